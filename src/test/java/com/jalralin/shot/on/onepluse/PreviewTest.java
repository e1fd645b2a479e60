/*
 * Follows a capture from the editor's done button into the preview screen, then checks saving and
 * sharing. Save must write the capture as a JPEG under Pictures/PhotoStamp, record it in Constant,
 * toast its path and pass it to the media scanner. Share must wrap a send intent in a chooser with
 * a readable content URI, reusing the saved file or, when none is recorded, writing a new one.
 */
package com.jalralin.shot.on.onepluse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.jalralin.shot.on.onepluse.activity.ActivityHome;
import com.jalralin.shot.on.onepluse.activity.ActivityStampEditorEditor;
import com.jalralin.shot.on.onepluse.activity.ActivityStampPriview;
import com.jalralin.shot.on.onepluse.model.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Test
    public void saveWritesCaptureAndShareSendsIt() throws Exception {
        // Type 0 and font 0 choose the stamp the editor draws; the stale file lets the test prove
        // done clears the recorded file.
        ActivityHome.type = 0;
        ActivityHome.positionFont = 0;
        Constant.getInstance().file = new File("stale.jpg");
        ActivityStampEditorEditor editor = Editors.open(Color.BLUE).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.imgdone).performClick();
        assertNull(Constant.getInstance().file);
        Bitmap capture = Constant.getInstance().bitmap;
        Intent started = shadowOf(editor).getNextStartedActivity();
        ActivityStampPriview preview = Robolectric.buildActivity(ActivityStampPriview.class, started).setup().get();
        // The preview displays the same bitmap object the editor captured.
        assertSame(capture, ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.ivPreview)).getDrawable()).getBitmap());

        preview.findViewById(R.id.tvSave).performClick();
        File saved = Constant.getInstance().file;
        // The file is saved in a PhotoStamp folder inside the public Pictures directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoStamp"), saved.getParentFile());
        assertEquals("Saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // Every JPEG file starts with FF D8 FF, so the capture was written as JPEG; its decoded
        // bounds must equal the capture's size.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, Arrays.copyOf(jpeg, 3));
        assertEquals(capture.getWidth(), size.outWidth);
        assertEquals(capture.getHeight(), size.outHeight);

        preview.findViewById(R.id.tvShare).performClick();
        assertShared(preview, saved);
        // With no saved file recorded, share must write one first and send that.
        Constant.getInstance().file = null;
        preview.findViewById(R.id.tvShare).performClick();
        assertNotNull(Constant.getInstance().file);
        assertShared(preview, Constant.getInstance().file);
        preview.findViewById(R.id.ivBack).performClick();
        assertTrue(preview.isFinishing());
    }

    /**
     * Checks that the last started intent is a chooser around ACTION_SEND whose stream is a
     * content URI with a read grant, and that reading it yields the file's bytes; a single read
     * call must return the whole file.
     */
    private static void assertShared(ActivityStampPriview preview, File file) throws Exception {
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = preview.getContentResolver().openInputStream(uri)) {
            byte[] bytes = new byte[(int) file.length()];
            assertEquals(bytes.length, in.read(bytes));
            assertArrayEquals(Files.readAllBytes(file.toPath()), bytes);
        }
    }
}
