/*
 * Drives the stamp editor activity under Robolectric with native graphics, opening it on a
 * one-colour picture and checking the stamp overlay, text tools, filters, cropping, pattern
 * overlay, done capture and text suggestions. Each test first calls open, which waits for the
 * background photo to load and lays the window out so views have real sizes; click and idle then
 * advance the main looper by one second after each action. setUp resets the static ActivityHome
 * fields and the Constant singleton that the editor reads, so no test inherits state from another.
 */
package com.jalralin.shot.on.onepluse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.activity.ActivityHome;
import com.jalralin.shot.on.onepluse.activity.ActivityStampEditorEditor;
import com.jalralin.shot.on.onepluse.activity.ActivityStampPriview;
import com.jalralin.shot.on.onepluse.model.Constant;
import com.mlsdev.rximagepicker.HiddenActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo editor, opened on a picture file as the home screen opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Solid colour of every test photo; pixel checks compare against it or against values derived
     * from it.
     */
    private static final int PHOTO = Color.rgb(100, 50, 20);
    /**
     * Kept so a test can drive the lifecycle itself, as the suggestion test does when it destroys
     * the first editor before opening a second.
     */
    private ActivityController<ActivityStampEditorEditor> controller;
    private ActivityStampEditorEditor editor;

    @Before
    public void setUp() throws Exception {
        // The editor reads these statics: with these values the stamp reads SHOT ON PIXEL 9 and By
        // ANN in yellow, and position 3 puts it at the bottom-right corner.
        ActivityHome.devicename = "Pixel 9";
        ActivityHome.textname = "Ann";
        ActivityHome.COLOR = Color.YELLOW;
        ActivityHome.type = 2;
        ActivityHome.positionFont = 1;
        ActivityHome.position = 3;
        // Clearing the capture and planting a dummy file lets the done test prove the editor
        // stores a new bitmap and nulls the file.
        Constant.getInstance().bitmap = null;
        Constant.getInstance().file = new File("old");
    }

    @Test
    public void stampShowsAndTextToolsStyleTheText() throws Exception {
        open();
        View stamp = view(R.id.Lllogo);
        View card = view(R.id.cardScreen);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) stamp.getLayoutParams();
        assertEquals(View.VISIBLE, stamp.getVisibility());
        // Device name and user name are upper-cased, with two spaces after By.
        assertEquals("SHOT ON PIXEL 9\nBy  ANN", this.<TextView>view(R.id.Tvlbl).getText().toString());
        assertEquals(Color.YELLOW, this.<TextView>view(R.id.Tvlbl).getCurrentTextColor());
        // Bottom-right placement: the stamp's right and bottom edges sit exactly one margin inside
        // the card.
        assertEquals(card.getWidth() - lp.rightMargin, stamp.getRight());
        assertEquals(card.getHeight() - lp.bottomMargin, stamp.getBottom());

        click(R.id.llAddText);
        assertEquals(View.VISIBLE, view(R.id.Cardtext).getVisibility());
        this.<TextView>view(R.id.edttext).setText("Hello");
        TextView text = view(R.id.tvText);
        assertEquals("Hello", text.getText().toString());
        click(R.id.llTextColor);
        // Opening the colour tool hides the text input card.
        assertEquals(View.GONE, view(R.id.Cardtext).getVisibility());
        // Row 4 of the colour list maps to red; the click lands on the row's inner card, not on
        // the row itself.
        row(R.id.Rvcolorlist, 4).findViewById(R.id.cardfont).performClick();
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void textDoneAndBackSwapTheToolbars() throws Exception {
        open();
        // Confirming the text adds it as one sticker and switches from the text toolbar back to
        // the main one.
        click(R.id.imgtextdone);
        assertEquals(1, this.<StickerView>view(R.id.sticker_view).getStickerCount());
        assertToolbarsSwapped();

        // A second open starts a fresh editor so the back path can be checked from text mode.
        open();
        click(R.id.llAddText);
        // The first back only closes the text card; no dialog may appear yet.
        click(R.id.Imgback);
        assertEquals(View.GONE, view(R.id.Cardtext).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        // The second back asks for confirmation, and the negative button leaves text mode without
        // adding a sticker.
        click(R.id.Imgback);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, this.<StickerView>view(R.id.sticker_view).getStickerCount());
        assertToolbarsSwapped();

        // Back with a tool panel open closes the panel and keeps the editor; only a back with no
        // panel open finishes the activity.
        click(R.id.llFilter);
        assertEquals(View.VISIBLE, view(R.id.Rvthumbnails).getVisibility());
        click(R.id.Imgback);
        assertEquals(View.GONE, view(R.id.Rvthumbnails).getVisibility());
        assertFalse(editor.isFinishing());
        click(R.id.Imgback);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void filterThumbnailsFilterThePhoto() throws Exception {
        open();
        click(R.id.imgtextdone);
        click(R.id.llFilter);
        RecyclerView thumbs = view(R.id.Rvthumbnails);
        // Five filter thumbnails, of which thumbnail 0 shows the unfiltered photo.
        assertEquals(5, thumbs.getAdapter().getItemCount());
        assertEquals(PHOTO, pixel(row(R.id.Rvthumbnails, 0).findViewById(R.id.thumbnail)));
        ImageView photo = view(R.id.imgBg);
        row(R.id.Rvthumbnails, 1).performClick();
        idle();
        // Filter 1 raises each channel of PHOTO by 40: 100 to 140, 50 to 90, 20 to 60.
        assertEquals(Color.rgb(140, 90, 60), pixel(photo));
        row(R.id.Rvthumbnails, 3).performClick();
        idle();
        // Filter 3 is a greyscale: all three channels are equal, and the result is not black.
        int grey = pixel(photo);
        assertEquals(Color.rgb(Color.red(grey), Color.red(grey), Color.red(grey)), grey);
        assertNotEquals(Color.BLACK, grey);
        // Choosing thumbnail 0 restores the original colour exactly.
        row(R.id.Rvthumbnails, 0).performClick();
        idle();
        assertEquals(PHOTO, pixel(photo));

        // With the source picture gone from the cache, applying a filter again must still finish
        // without throwing; nothing else is checked here.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png").delete());
        click(R.id.llFilter);
        row(R.id.Rvthumbnails, 1).performClick();
        idle();
    }

    @Test
    public void croppedPickBecomesTheBackground() throws Exception {
        open();
        click(R.id.imgtextdone);
        // Crop first goes through the image picker's hidden activity, whose pick result the test
        // supplies as a green picture.
        click(R.id.llcrop);
        Intent started = shadowOf(editor).getNextStartedActivity();
        HiddenActivity hidden = Robolectric.buildActivity(HiddenActivity.class, started).setup().get();
        Intent pick = shadowOf(hidden).getNextStartedActivityForResult().intent;
        File picked = Editors.picture("picked.png", Color.GREEN);
        shadowOf(hidden).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        // The editor then starts the uCrop activity for a result; the test runs it, presses its
        // crop menu item and hands the result back to the editor.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        UCropView area = cropper.findViewById(com.yalantis.ucrop.R.id.ucrop);
        assertTrue(Host.idleUntil(() -> area.getCropImageView().getDrawable() != null));
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        assertTrue(Host.idleUntil(cropper::isFinishing));
        shadowOf(editor).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ImageView photo = view(R.id.imgBg);
        // The new background is the green pick, checked with thresholds rather than an exact
        // colour.
        assertTrue(Host.idleUntil(() -> Color.green(pixel(photo)) > 200 && Color.red(pixel(photo)) < 50));
    }

    @Test
    public void patternOverlayComesGoesAndFades() throws Exception {
        open();
        click(R.id.imgtextdone);
        click(R.id.llpattern);
        // The pattern tool shows the frame list; row 1 loads an overlay and row 0 hides it again.
        assertEquals(View.VISIBLE, view(R.id.llframelist).getVisibility());
        ImageView overlay = view(R.id.imgBgblur);
        row(R.id.RvFramlist, 1).findViewById(R.id.imgShape).performClick();
        assertTrue(Host.idleUntil(() -> overlay.getDrawable() != null));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Opacity step 4 gives the overlay an image alpha of 100.
        this.<SeekBar>view(R.id.sbOpacitybar).setProgress(4);
        assertEquals(100, overlay.getImageAlpha());
        row(R.id.RvFramlist, 0).findViewById(R.id.imgShape).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void doneLocksStickersAndOpensThePreviewOfTheCapture() throws Exception {
        open();
        click(R.id.imgtextdone);
        StickerView stickers = view(R.id.sticker_view);
        // Before done, a touch in the middle of the sticker view is consumed.
        assertTrue(touch(stickers));
        click(R.id.imgdone);
        // After done, the sticker view no longer consumes touches, so the stickers are locked.
        assertFalse(touch(stickers));
        Bitmap capture = Constant.getInstance().bitmap;
        assertNull(Constant.getInstance().file);
        // The capture spans the whole card width, and a pixel near its corner still shows the
        // photo colour.
        assertEquals(view(R.id.cardScreen).getWidth(), capture.getWidth());
        assertEquals(PHOTO, capture.getPixel(2, 2));
        // Done then starts the preview screen.
        assertEquals(ActivityStampPriview.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textLeftInTheFieldIsSuggestedNextTime() throws Exception {
        open();
        this.<TextView>view(R.id.edttext).setText("Hello there");
        // The text is still in the field when the first editor is destroyed; the second editor
        // must list it among the field's suggestions.
        controller.pause().stop().destroy();
        // Position 4 places the stamp at its left margin, which is checked below.
        ActivityHome.position = 4;
        open();
        ListAdapter adapter = this.<AutoCompleteTextView>view(R.id.edttext).getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        assertTrue(items.toString(), items.contains("Hello there"));
        View stamp = view(R.id.Lllogo);
        assertEquals(((FrameLayout.LayoutParams) stamp.getLayoutParams()).leftMargin, stamp.getLeft());
    }

    /**
     * Builds an editor on a fresh PHOTO picture, waits until the background has a drawable, then
     * runs the delayed screen setup and one more layout pass so views have their final sizes.
     */
    private void open() throws Exception {
        controller = Editors.open(PHOTO);
        editor = controller.get();
        ImageView bg = view(R.id.imgBg);
        assertTrue(Host.idleUntil(() -> bg.getDrawable() != null));
        idle();
        // the next frame after setscreen's 500 ms wait: its pre-draw measures the photo
        editor.getWindow().getDecorView().requestLayout();
        idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) editor.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Advances the main looper by one second, so delayed posts due within that time run as well as
     * immediate ones.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Only rows already laid out have view holders; a row that is not laid out makes this throw
     * NullPointerException.
     */
    private View row(int list, int position) {
        return this.<RecyclerView>view(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * State after leaving text mode: the text toolbar and text area are gone, and the main toolbar
     * and done button are shown.
     */
    private void assertToolbarsSwapped() {
        assertEquals(View.GONE, view(R.id.txtscrollView).getVisibility());
        assertEquals(View.GONE, view(R.id.Rltextview).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.scrollView).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.imgdone).getVisibility());
    }

    /**
     * Renders the view into a new bitmap and reads its centre pixel; a view with zero width or
     * height would make createBitmap throw.
     */
    private static int pixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Sends a single down event at the centre and returns whether the view consumed it; no up
     * event follows.
     */
    private static boolean touch(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        return view.dispatchTouchEvent(down);
    }
}
