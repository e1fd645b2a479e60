/*
 * Previews the bitmap the editor left in Constant and lets the user save or share it. Save writes
 * a JPEG to the public Pictures/PhotoStamp folder and records the file in Constant.file. Share
 * needs that file, so it saves first when none is recorded, then hands the file to other apps
 * through a FileProvider content URI.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.model.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the editor's capture (Constant.bitmap); save writes it as a JPEG in Pictures/PhotoStamp, and
 * share sends that file through the FileProvider.
 */
public class ActivityStampPriview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stamp_priview);
        ImageView ivPreview = findViewById(R.id.ivPreview);
        // Constant.bitmap must be set before this screen opens, because it is both shown here and
        // compressed by saveImage.
        ivPreview.setImageBitmap(Constant.getInstance().bitmap);

        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });

        findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once Constant.file is set, share sends that file without writing again. The tap
                // stops here only when there is no file and saving fails.
                if (Constant.getInstance().file == null && !saveImage()) {
                    return;
                }
                // The authority is the package name plus ".provider" and must match the
                // FileProvider authority the app declares, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(ActivityStampPriview.this,
                        getPackageName() + ".provider", Constant.getInstance().file);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the content URI without a storage permission of its
                // own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share image"));
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Writes the capture to a time-named JPEG, records it in Constant.file and has the media
     * scanner index it. Returns false when it could not be written.
     */
    boolean saveImage() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoStamp");
        // Names have one-second resolution, so two saves in the same second share a name and the
        // second write replaces the first file.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        // The result is ignored; a missing folder shows up as an exception when the stream opens,
        // and that exception is caught below.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Constant.getInstance().bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Recorded only after a successful write, so share never sends a file whose write failed.
        Constant.getInstance().file = file;
        // Asks the media scanner to index the new file so galleries list it; no completion
        // callback is needed.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        return true;
    }
}
