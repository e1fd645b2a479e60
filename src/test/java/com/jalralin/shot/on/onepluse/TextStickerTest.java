/*
 * Tests the text sticker editor opened from the stamp editor. Setup resets ActivityHome's statics
 * and Showpopup's bitmaptext, opens the editor, keeps the for-result intent of its text button and
 * builds ActivityTextStickerEditor from that intent. One test styles the preview through the
 * panels and checks each property. It then taps done, which leaves a bitmap of the preview in
 * Showpopup, and the editor gains one sticker once it is given the result. The other test checks
 * that back closes an open panel before it closes the screen.
 */
package com.jalralin.shot.on.onepluse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.activity.ActivityHome;
import com.jalralin.shot.on.onepluse.activity.ActivityStampEditorEditor;
import com.jalralin.shot.on.onepluse.activity.ActivityTextStickerEditor;
import com.jalralin.shot.on.onepluse.view.Showpopup;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    private ActivityStampEditorEditor editor;
    private Intent started;
    private ActivityTextStickerEditor text;
    private TextView preview;

    @Before
    public void openFromEditor() throws Exception {
        ActivityHome.type = 0;
        ActivityHome.positionFont = 0;
        // Cleared so that the bitmap checked after done is the one made by this run, not one left
        // on the singleton.
        Showpopup.getInstance().bitmaptext = null;
        editor = Editors.open(Color.BLUE).get();
        editor.findViewById(R.id.lltexteditor).performClick();
        started = shadowOf(editor).getNextStartedActivityForResult().intent;
        text = Robolectric.buildActivity(ActivityTextStickerEditor.class, started).setup().get();
        idle(100);
        preview = text.findViewById(R.id.tvText);
    }

    @Test
    public void styledTextComesBackAsSticker() {
        assertEquals("Your text here", preview.getText().toString());
        Typeface font = preview.getTypeface();
        click(R.id.llTextstyle);
        row(R.id.RvFontlist, 1, R.id.app_name);
        assertNotSame(font, preview.getTypeface());
        click(R.id.llTextColor);
        // Row 4 of the colour list gives Color.RED.
        row(R.id.Rvcolorlist, 4, R.id.cardfont);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        click(R.id.imgbold);
        assertEquals(Typeface.BOLD, preview.getTypeface().getStyle());
        click(R.id.imgaligncenter);
        assertEquals(Gravity.CENTER, preview.getGravity());
        int flags = preview.getPaintFlags();
        click(R.id.imgunder);
        // The first tap sets only the underline bit; the second clears it again, restoring the
        // exact original flags.
        assertEquals(flags | Paint.UNDERLINE_TEXT_FLAG, preview.getPaintFlags());
        click(R.id.imgunder);
        assertEquals(flags, preview.getPaintFlags());

        StickerView stickers = editor.findViewById(R.id.sticker_view);
        int count = stickers.getStickerCount();
        click(R.id.imgdone);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap made = Showpopup.getInstance().bitmaptext;
        // The sticker bitmap has the preview's laid-out width and height.
        assertEquals(preview.getWidth(), made.getWidth());
        assertEquals(preview.getHeight(), made.getHeight());
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        idle(100);
        assertEquals(count + 1, stickers.getStickerCount());
    }

    @Test
    public void backClosesOpenPanelFirst() {
        click(R.id.llAddText);
        View card = text.findViewById(R.id.Cardtext);
        assertEquals(View.VISIBLE, card.getVisibility());
        text.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(text.isFinishing());
        click(R.id.Imgback);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
    }

    /**
     * One second of looper time lets delayed UI updates after the tap finish before anything is
     * asserted.
     */
    private void click(int id) {
        text.findViewById(id).performClick();
        idle(1000);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so position must
     * be on screen.
     */
    private void row(int list, int position, int target) {
        RecyclerView.ViewHolder row = ((RecyclerView) text.findViewById(list)).findViewHolderForAdapterPosition(position);
        row.itemView.findViewById(target).performClick();
        idle(100);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
