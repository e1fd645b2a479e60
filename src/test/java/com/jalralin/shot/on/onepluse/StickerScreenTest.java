/*
 * Tests the sticker picker reached from the stamp editor against a ShareAppServer. Setup opens the
 * editor and keeps the for-result intent recorded by its sticker button. Each test builds
 * ActivityCategorySticker from that intent and hands results back with receiveResult on the same
 * intent, so the editor treats them as answers to its own request. The checks cover the picked
 * URL, the loading dialog, the saved file and the sticker count, and each test ends with a
 * download that fails.
 */
package com.jalralin.shot.on.onepluse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.activity.ActivityCategorySticker;
import com.jalralin.shot.on.onepluse.activity.ActivityHome;
import com.jalralin.shot.on.onepluse.activity.ActivityStampEditorEditor;
import com.jalralin.shot.on.onepluse.standin.ShareAppServer;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerScreenTest {
    private ShareAppServer server;
    private ActivityStampEditorEditor editor;
    private StickerView stickers;
    /**
     * Reused for every receiveResult, including the hand-made result in
     * assertFailedDownloadAddsNothing.
     */
    private Intent started;
    private ActivityCategorySticker screen;

    @Before
    public void openFromEditor() throws Exception {
        server = ShareAppServer.start(0);
        // Set before any screen is built, so the category requests go to this server.
        ActivityDashboard.serverUrl = server.url();
        ActivityHome.type = 0;
        ActivityHome.positionFont = 0;
        editor = Editors.open(Color.BLUE).get();
        stickers = editor.findViewById(R.id.sticker_view);
        editor.findViewById(R.id.llsticker).performClick();
        started = shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pickedStickerIsDownloadedOntoThePhoto() throws Exception {
        screen = Robolectric.buildActivity(ActivityCategorySticker.class, started).setup().get();
        RecyclerView categories = screen.findViewById(R.id.rvCategory);
        RecyclerView grid = screen.findViewById(R.id.rvSticker);
        // The sticker grid fills with the first category's three stickers once the answer arrives.
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 3));
        idle(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Hearts", ((TextView) categories.getChildAt(0)).getText().toString());
        TextView stars = (TextView) categories.getChildAt(1);
        assertEquals("Stars", stars.getText().toString());
        stars.performClick();
        idle(100);
        // Stars holds four stickers; the first is sticker_star_gold.png, as the result URL shows.
        assertEquals(4, grid.getChildCount());
        ImageView first = (ImageView) grid.getChildAt(0);
        assertTrue(Host.idleUntil(() -> first.getDrawable() != null));
        first.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(server.url() + "images/sticker_star_gold.png", shadowOf(screen).getResultIntent().getStringExtra("stickerurl"));

        int count = stickers.getStickerCount();
        // Delivers the picker's result to the editor, which shows a dialog while it downloads the
        // picture.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        File saved = new File(Environment.getExternalStorageDirectory(), "Share Images/sent/tempImg.jpg");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // idleFor inside the poll moves the looper clock forward, so delayed tasks run too; idle
        // alone runs only tasks already due.
        assertTrue(Host.idleUntil(() -> {
            idle(100);
            return stickers.getStickerCount() == count + 1;
        }));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The path is relative to the working directory, so the test must run from the folder that
        // holds stubs/server. The saved file must equal the server's picture byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/images/sticker_star_gold.png")), Files.readAllBytes(saved.toPath()));

        assertFailedDownloadAddsNothing();
    }

    @Test
    public void failedAnswersCloseTheDialogAndBackAddsNothing() throws Exception {
        // With the server down the request fails; the screen must still close its dialog and show
        // no categories.
        server.stop();
        assertEmptyAnswer();
        // A fresh server started with missing.json, so serverUrl is pointed at its address again.
        server = ShareAppServer.start(0, "missing.json");
        ActivityDashboard.serverUrl = server.url();
        assertEmptyAnswer();
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
        int count = stickers.getStickerCount();
        Dialog last = ShadowDialog.getLatestDialog();
        // Hands back whatever result the back button left. The unchanged latest dialog and sticker
        // count show that the editor started no download.
        shadowOf(editor).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(3000);
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(count, stickers.getStickerCount());

        assertFailedDownloadAddsNothing();
    }

    /** A sticker address the server has no picture for: the popup closes and no sticker is added. */
    private void assertFailedDownloadAddsNothing() throws Exception {
        // Uses the running server's address, so only the picture is missing. After the dialog
        // closes, three more seconds let any late addition appear before the count is compared.
        int count = stickers.getStickerCount();
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("stickerurl", server.url() + "images/none.png"));
        assertTrue(Host.idleUntil(() -> {
            idle(100);
            return !ShadowDialog.getLatestDialog().isShowing();
        }));
        idle(3000);
        assertEquals(count, stickers.getStickerCount());
    }

    private void assertEmptyAnswer() throws Exception {
        // Rebuilds the screen from the same intent and keeps it in screen, which the failure
        // test's back click uses.
        screen = Robolectric.buildActivity(ActivityCategorySticker.class, started).setup().get();
        assertTrue(Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvCategory)).getAdapter().getItemCount());
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then, delayed posts
     * included.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
