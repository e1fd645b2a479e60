/*
 * Drives the app in Robolectric from the dashboard to home and then settings, checking the share
 * chooser and the more-apps list served by a ShareAppServer. The server's address goes into
 * ActivityDashboard.serverUrl before the dashboard is built. Each later screen is built by start
 * from the intent its predecessor recorded, and those intents are consumed in order. clickText
 * finds a button by its visible text, and the server is stopped in finally whatever fails.
 */
package com.jalralin.shot.on.onepluse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.activity.ActivityHome;
import com.jalralin.shot.on.onepluse.activity.ActivitySetting;
import com.jalralin.shot.on.onepluse.activity.MoreAppActivity;
import com.jalralin.shot.on.onepluse.standin.ShareAppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalralin.shot.on.onepluse.DashboardTest.idle;
import static com.jalralin.shot.on.onepluse.DashboardTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Test
    public void homeShareButtonOpensSettingsThatShareAndShowMoreApps() throws Exception {
        ShareAppServer server = ShareAppServer.start(0);
        try {
            // arrayMore is static, so entries left by an earlier run would let the wait below pass
            // before this server has answered.
            ActivityDashboard.arrayMore.clear();
            ActivityDashboard.serverUrl = server.url();
            ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
            // Polls the main looper for up to ten seconds until the more-apps list is filled.
            assertTrue(Host.idleUntil(() -> !ActivityDashboard.arrayMore.isEmpty()));
            dashboard.findViewById(R.id.cvStart).performClick();
            idle();
            ActivityHome home = start(dashboard, ActivityHome.class);
            // performClick returns false when no listener ran, so this fails both when the text is
            // missing and when it is not clickable.
            assertTrue(clickText(home.getWindow().getDecorView(), "Share & more"));
            ActivitySetting setting = start(home, ActivitySetting.class);

            setting.findViewById(R.id.tvShareApp).performClick();
            Intent chooser = shadowOf(setting).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.jalralin.shot.on.onepluse",
                    share.getStringExtra(Intent.EXTRA_TEXT));

            // The chooser intent was already taken off the queue, so start now reads the more-apps
            // intent.
            setting.findViewById(R.id.tvMoreApps).performClick();
            MoreAppActivity more = start(setting, MoreAppActivity.class);
            layout(more);
            RecyclerView grid = more.findViewById(R.id.rvMoreapp);
            List<String> names = new ArrayList<>();
            // Only laid-out rows are children, so all three names appear only if the list fits the
            // screen; they must come in the server's order.
            for (int i = 0; i < grid.getChildCount(); i++) {
                names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
            }
            assertEquals(Arrays.asList("Sunset Frames", "Forest Blur", "Ocean Text"), names);
            more.findViewById(R.id.ivBack).performClick();
            assertTrue(more.isFinishing());
            setting.findViewById(R.id.ivBack).performClick();
            assertTrue(setting.isFinishing());
        } finally {
            server.stop();
        }
    }

    /**
     * Takes the oldest started intent not yet read from the activity, checks that it names the
     * expected class, and builds that class with it. When nothing was started, the intent is null
     * and getComponent throws a NullPointerException.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Searches depth-first for a TextView whose whole text equals the given one. A match whose
     * click runs no listener returns false, so the search goes on to later views.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
