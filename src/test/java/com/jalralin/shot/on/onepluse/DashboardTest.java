/*
 * Robolectric tests for the dashboard against a local ShareAppServer that serves a JSON file the
 * tests rewrite per case. They check that the more-apps grid and the banner pager fill from the
 * reply, and that app and banner taps open view intents. They also check that update_status picks
 * the form of the update dialog, that an unusable reply still closes the progress dialog, and the
 * start and exit flows. Each case rewrites the file, then launches a fresh ActivityDashboard.
 */
package com.jalralin.shot.on.onepluse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.activity.ActivityHome;
import com.jalralin.shot.on.onepluse.activity.ExitActivity;
import com.jalralin.shot.on.onepluse.standin.ShareAppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Starts with a comma so write can append it right after the apps array. The second banner has
     * an empty url, which must open nothing.
     */
    private static final String BANNERS = ",\"banners\":[{\"banner\":\"banner_summer.png\",\"url\":\"https://x.example/summer\"},"
            + "{\"banner\":\"banner_night.png\",\"url\":\"\"}]";
    private File data;
    private ShareAppServer server;

    @Before
    public void setUp() throws Exception {
        data = File.createTempFile("data", ".json");
        data.deleteOnExit();
        write("0", BANNERS);
        // Set before any test launches the dashboard, which reads serverUrl when it starts.
        server = ShareAppServer.start(0, data.getPath());
        ActivityDashboard.serverUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fillsGridAndPagerAndTapsOpenTheirPages() throws Exception {
        ActivityDashboard dashboard = open();
        RecyclerView grid = dashboard.findViewById(R.id.rvMoreapp);
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        layout(dashboard);
        assertEquals(2, grid.getChildCount());
        assertEquals("App A", ((TextView) grid.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        ImageView icon = grid.getChildAt(1).findViewById(R.id.ivIcon);
        // Icons load asynchronously, so the test waits until the drawable is set.
        assertTrue(Host.idleUntil(() -> icon.getDrawable() != null));
        // Two banners give four pager pages here.
        assertEquals(4, pager.getAdapter().getCount());

        grid.getChildAt(1).performClick();
        assertView(dashboard, "market://details?id=com.example.b");

        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.ivBannner).performClick();
            // Drains every intent a tap started, so a tap that starts several still counts each
            // one.
            for (Intent in; (in = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
                assertEquals(Intent.ACTION_VIEW, in.getAction());
                opened.add(in.getDataString());
            }
        }
        // Only the summer banner's link is ever opened, and at least one tap opened nothing: that
        // is the empty-url banner.
        assertEquals(Collections.singleton("https://x.example/summer"), new HashSet<>(opened));
        assertTrue(opened.size() < pager.getChildCount());

        // With activity checking on, starting an intent no installed app resolves throws, so this
        // loop passes only if the banner taps survive that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.ivBannner).performClick();
        }
    }

    @Test
    public void updateDialogFollowsStatusAndNoBannersLeavesGridEmpty() throws Exception {
        write("1", BANNERS);
        ActivityDashboard dashboard = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Status 1: back does not close the dialog, and "Try Later" is offered.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        TextView later = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, later.getVisibility());
        assertEquals("Try Later", later.getText().toString());
        // The positive button opens the redirect package's store page and finishes the dashboard.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertView(dashboard, "market://details?id=com.example.newer");
        assertTrue(dashboard.isFinishing());

        write("2", BANNERS);
        dashboard = open();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Status 2: there is no "Try Later" button, and back closes the dialog while the dashboard
        // stays open.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(dashboard.isFinishing());

        // Without a banners key, the apps still load, but neither the grid nor the pager gets an
        // adapter.
        write("0", "");
        dashboard = open();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(2, ActivityDashboard.arrayMore.size());
        assertNull(((RecyclerView) dashboard.findViewById(R.id.rvMoreapp)).getAdapter());
        assertNull(((ViewPager) dashboard.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void plainTextAnswerClosesTheDialog() throws Exception {
        server.stop();
        // A path with no file behind it, so the reply is not the JSON document; the progress
        // dialog must still close.
        server = ShareAppServer.start(0, data.getPath() + ".missing");
        ActivityDashboard.serverUrl = server.url();
        Robolectric.buildActivity(ActivityDashboard.class).setup();
        assertTrue(Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void startOpensHomeAndBackAsksExit() throws Exception {
        ActivityDashboard dashboard = open();
        dashboard.findViewById(R.id.cvStart).performClick();
        idle();
        assertEquals(ActivityHome.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        assertFalse(exit(dashboard, R.id.tvNo).isFinishing());
        assertTrue(exit(dashboard, R.id.tvYes).isFinishing());
    }

    /** Presses back on the dashboard, answers the exit screen with the given view, returns the dashboard. */
    private Activity exit(ActivityDashboard dashboard, int answer) {
        dashboard.onBackPressed();
        // Back starts ExitActivity for a result. The test builds it from that intent and feeds its
        // result code back by hand.
        Intent started = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(ExitActivity.class.getName(), started.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started).setup().get();
        layout(exit);
        assertEquals(2, ((RecyclerView) exit.findViewById(R.id.rvMoreapp)).getChildCount());
        exit.findViewById(answer).performClick();
        assertTrue(exit.isFinishing());
        shadowOf(dashboard).receiveResult(started, shadowOf(exit).getResultCode(), null);
        idle();
        return dashboard;
    }

    private ActivityDashboard open() throws Exception {
        // arrayMore is static, so it is cleared first; otherwise the wait below would pass on the
        // previous launch's entries.
        ActivityDashboard.arrayMore.clear();
        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        assertTrue(Host.idleUntil(() -> !ActivityDashboard.arrayMore.isEmpty()));
        return dashboard;
    }

    private void write(String status, String banners) throws Exception {
        // %S upper-cases its argument, so package com.example.a gets the name "App A".
        String app = "{\"package\":\"com.example.%s\",\"name\":\"App %S\",\"icon\":\"icon_%s.png\"}";
        // The first entry carries update_status and the redirect package; the grid shows only the
        // other two entries.
        String json = "{\"default_api_url\":\"https://x.example/api/\",\"apps\":["
                + "{\"package\":\"com.lovephoto.animationeffect.naturephotoeffect\",\"redirect_url\":\"com.example.newer\","
                + "\"update_status\":\"" + status + "\",\"api_url\":\"https://x.example/api/\"},"
                + String.format(app, "a", "a", "sunset") + "," + String.format(app, "b", "b", "forest") + "]" + banners + "}";
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static void assertView(Activity activity, String uri) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Lays out the window at a fixed 1080 by 1920 so the lists create their child views before
        // a test counts them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void idle() {
        // Runs everything queued on the main looper, such as posted clicks and result handling.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
