/*
 * A settings screen with three taps: one shares a store link to this app as plain text, one opens
 * MoreAppActivity, and the back icon acts like the system back.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalralin.shot.on.onepluse.R;

/**
 * Settings: share this app's store address, or open the more-apps list.
 */
public class ActivitySetting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        findViewById(R.id.tvShareApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain lets any app that accepts shared text take the link.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Built from getPackageName, so the link follows whatever application ID the app
                // is installed under.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser shows the app list on every share instead of reusing a remembered
                // default.
                startActivity(Intent.createChooser(share, "Share app"));
            }
        });

        findViewById(R.id.tvMoreApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivitySetting.this, MoreAppActivity.class));
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
