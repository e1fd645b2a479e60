/*
 * Builds the stamp editor the way the home screen launches it: Host.prepare runs first, then
 * picture writes a solid 300 by 200 PNG into the app cache, and its file URI goes in as the
 * imageUri string extra.
 */
package com.jalralin.shot.on.onepluse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.jalralin.shot.on.onepluse.activity.ActivityStampEditorEditor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** Opens the photo editor as the home screen does, on a one-colour picture file the test makes. */
final class Editors {
    private Editors() {
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned controller
     * holds a visible editor; each call overwrites photo.png.
     */
    static ActivityController<ActivityStampEditorEditor> open(int color) throws Exception {
        Host.prepare();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityStampEditorEditor.class)
                .putExtra("imageUri", Uri.fromFile(picture("photo.png", color)).toString());
        return Robolectric.buildActivity(ActivityStampEditorEditor.class, intent).setup();
    }

    /**
     * The name selects the file in the cache dir, so reusing a name replaces the earlier picture;
     * PNG is lossless, so the quality of 100 has no effect.
     */
    static File picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
