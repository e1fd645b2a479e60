/*
 * Runs the launcher against a ShareAppServer set in serverUrl, then prints the texts of the
 * more-apps tiles and the banners.
 */
package com.jalralin.shot.on.onepluse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.model.BannerModelAd;
import com.jalralin.shot.on.onepluse.standin.ShareAppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its users do, in its host: the stand-in server on 127.0.0.1, the server
 * setting pointed at it, then the launcher activity, and prints what the dashboard shows.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShareAppServer server = ShareAppServer.start(0);
        try {
            ActivityDashboard.serverUrl = server.url();
            Host.prepare();
            ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
            RecyclerView grid = dashboard.findViewById(R.id.rvMoreapp);
            if (!Host.idleUntil(() -> grid.getAdapter() != null)) {
                throw new AssertionError("the dashboard got no answer from " + server.url());
            }
            View root = dashboard.getWindow().getDecorView();
            // Laying out at 1080 by 1920 makes the grid create its tile views.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            System.out.println("Dashboard, filled from " + server.url());
            System.out.println("More-apps tiles:");
            for (int i = 0; i < grid.getChildCount(); i++) {
                System.out.println("  " + firstText(grid.getChildAt(i)));
            }
            System.out.println("Banners:");
            for (BannerModelAd banner : dashboard.arrayBanner) {
                System.out.println("  " + banner.getBanner());
            }
        } finally {
            server.stop();
        }
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
