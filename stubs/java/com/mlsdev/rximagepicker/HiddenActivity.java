// Stand-in for the image picker library (com.mlsdev.rximagepicker): the invisible activity that
// starts the camera or gallery app and hands its answer to the waiting request.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import io.reactivex.ObservableEmitter;

public class HiddenActivity extends Activity {

    static final String EXTRA_SOURCE = "source";
    private static final int REQUEST_PICK = 1;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (Sources.CAMERA.name().equals(getIntent().getStringExtra(EXTRA_SOURCE))) {
            File file = new File(getCacheDir(), "picker_" + System.currentTimeMillis() + ".jpg");
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ObservableEmitter<Uri> emitter = RxImagePicker.pending;
        RxImagePicker.pending = null;
        if (emitter != null) {
            Uri uri = cameraUri != null ? cameraUri : (data == null ? null : data.getData());
            if (resultCode == RESULT_OK && uri != null) {
                emitter.onNext(uri);
            }
            emitter.onComplete();
        }
        finish();
    }
}
