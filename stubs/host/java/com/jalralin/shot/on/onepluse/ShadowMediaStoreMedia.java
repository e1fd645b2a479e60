/*
 * Shadow of MediaStore's getBitmap; try-with-resources closes the stream even when decoding fails.
 */
package com.jalralin.shot.on.onepluse;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the device's MediaStore picture reading, which Robolectric, the host here, fakes
 * with a blank bitmap: getBitmap decodes what the Uri holds, as on a device.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreMedia {

    /** Throws FileNotFoundException when the Uri can't be opened, IOException when it isn't a picture. */
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream input = resolver.openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + uri);
            }
            return bitmap;
        }
    }
}
