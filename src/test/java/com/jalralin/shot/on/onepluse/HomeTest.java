/*
 * Exercises the home screen's chooser round trips: a click on a home view must start a chooser for
 * a result, the test builds that chooser from the intent, works it, then feeds its result code and
 * intent back to home. open stores the request intent in a field and back replays it, so each back
 * must follow the open for the same chooser. setUp resets the static ActivityHome choices before
 * building home, and idle here only runs tasks already due on the main looper.
 */
package com.jalralin.shot.on.onepluse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.activity.ActivityDevicesList;
import com.jalralin.shot.on.onepluse.activity.ActivityDevicesLogo;
import com.jalralin.shot.on.onepluse.activity.ActivityFont;
import com.jalralin.shot.on.onepluse.activity.ActivityFontColor;
import com.jalralin.shot.on.onepluse.activity.ActivityHome;
import com.jalralin.shot.on.onepluse.activity.ActivityShotonName;
import com.jalralin.shot.on.onepluse.activity.ActivityStampEditorEditor;
import com.jalralin.shot.on.onepluse.activity.ActivityStampPosition;
import com.jalralin.shot.on.onepluse.view.Showpopup;
import com.mlsdev.rximagepicker.HiddenActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's choosers, each a round trip through ActivityHome.onActivityResult. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityHome home;
    private Intent request;

    @Before
    public void setUp() {
        // Starting values the assertions compare against; for example, the name stays Your name
        // when an empty one is refused.
        ActivityHome.devicename = "OnePlus 8";
        ActivityHome.type = 8;
        ActivityHome.COLOR = Color.WHITE;
        ActivityHome.position = 4;
        ActivityHome.textname = "Your name";
        ActivityHome.positionFont = 0;
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    @Test
    public void deviceAndLogoChoicesShowOnHome() {
        ActivityDevicesList list = open(R.id.tvDevicesName, ActivityDevicesList.class);
        // Picks row 3, so home must then show entry 3 of the devices_name array.
        click(row(list, R.id.rvDevices, 3));
        back(list);
        String name = home.getResources().getStringArray(R.array.devices_name)[3];
        assertEquals(name, ((TextView) home.findViewById(R.id.tvDevicesName)).getText().toString());

        ActivityDevicesLogo logos = open(R.id.ivLogo, ActivityDevicesLogo.class);
        click(row(logos, R.id.rvLogo, 2).findViewById(R.id.cvMainLick));
        back(logos);
        ImageView logo = home.findViewById(R.id.ivLogo);
        // The logo shown must come from the resource at index 2 of ActivityHome.logo, matching the
        // picked row.
        assertEquals(ActivityHome.logo[2], shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nameIsShownAndAnEmptyOneRefused() {
        ActivityShotonName screen = open(R.id.tvShotBy, ActivityShotonName.class);
        // Done with an empty field shows a toast, keeps the screen open and leaves the static name
        // unchanged.
        click(screen.findViewById(R.id.btndone));
        assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("Your name", ActivityHome.textname);

        ((EditText) screen.findViewById(R.id.edtname)).setText("Ann Lee");
        click(screen.findViewById(R.id.btndone));
        back(screen);
        assertEquals("Ann Lee", ((TextView) home.findViewById(R.id.tvShotBy)).getText().toString());
    }

    @Test
    public void fontColourAndStyleNeedAPick() {
        ActivityFontColor colours = open(R.id.tvFontColor, ActivityFontColor.class);
        // Confirming with nothing picked is refused with a toast, as it is on the font screen
        // below.
        click(colours.findViewById(R.id.ivRight));
        assertEquals("Please Select color", ShadowToast.getTextOfLatestToast());
        assertFalse(colours.isFinishing());
        // Row 4 of the colour list is red; home then shows its colour label in red at full
        // opacity.
        click(row(colours, R.id.rvLogo, 4).findViewById(R.id.cardfont));
        click(colours.findViewById(R.id.ivRight));
        back(colours);
        TextView colour = home.findViewById(R.id.tvFontColor);
        assertEquals(Color.RED, colour.getCurrentTextColor());
        assertEquals(1f, colour.getAlpha(), 0f);

        ActivityFont fonts = open(R.id.tvFontStyle, ActivityFont.class);
        click(fonts.findViewById(R.id.ivRight));
        assertEquals("Please Select Font", ShadowToast.getTextOfLatestToast());
        assertFalse(fonts.isFinishing());
        click(row(fonts, R.id.rvLogo, 1));
        click(fonts.findViewById(R.id.ivRight));
        back(fonts);
        // The font file list from Showpopup gives the expected family: picking row 1 must set
        // home's typeface to fonts/ plus entry 1.
        String[] list = Showpopup.getInstance().getfont(home);
        Typeface shown = ((TextView) home.findViewById(R.id.tvFontStyle)).getTypeface();
        assertEquals("fonts/" + list[1], shadowOf(shown).getFontDescription().getFamilyName());
    }

    @Test
    public void positionCentreSetsTwoAndCloses() {
        // The position screen is started without a result; picking the centre entry writes 2 to
        // the static position and closes the screen.
        click(button("Position"));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityStampPosition.class.getName(), started.getComponent().getClassName());
        ActivityStampPosition screen = Robolectric.buildActivity(ActivityStampPosition.class, started).setup().get();
        click(screen.findViewById(R.id.Tv2));
        assertEquals(2, ActivityHome.position);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickedImageOpensTheEditor() {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Intent pick = pick("Gallery", Intent.ACTION_GET_CONTENT, new Intent().setData(picked));
        assertEquals(picked.toString(), editorUri());
        assertEquals("image/*", pick.getType());

        // Camera returns no data; the editor gets the URI the capture intent named as its output.
        pick = pick("Camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        Uri output = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(output.toString(), editorUri());
    }

    /**
     * Clicks the labelled button, runs the picker's hidden activity, checks the action of the
     * intent it starts and answers it with result as an OK result.
     */
    private Intent pick(String label, String action, Intent result) {
        click(button(label));
        Intent started = shadowOf(home).getNextStartedActivity();
        HiddenActivity hidden = Robolectric.buildActivity(HiddenActivity.class, started).setup().get();
        Intent pick = shadowOf(hidden).getNextStartedActivityForResult().intent;
        assertEquals(action, pick.getAction());
        shadowOf(hidden).receiveResult(pick, Activity.RESULT_OK, result);
        idle();
        return pick;
    }

    private String editorUri() {
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityStampEditorEditor.class.getName(), editor.getComponent().getClassName());
        return editor.getStringExtra("imageUri");
    }

    /**
     * Opens the chooser behind a home view, checks its class and stores the request for back.
     */
    private <T extends Activity> T open(int id, Class<T> chooser) {
        click(home.findViewById(id));
        request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(chooser.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(chooser, request).setup().get();
    }

    /**
     * The chooser must already be finishing; its result is delivered to home under the stored
     * request.
     */
    private void back(Activity chooser) {
        assertTrue(chooser.isFinishing());
        shadowOf(home).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    /**
     * Forcing a 1080 by 1920 measure and layout creates the view holders; without them the lookup
     * returns null.
     */
    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * findViewsWithText matches on contained text regardless of case; the first match is used, and
     * no match at all throws.
     */
    private View button(String text) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * performClick returns true only when a click listener ran, so a view without one fails here.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
