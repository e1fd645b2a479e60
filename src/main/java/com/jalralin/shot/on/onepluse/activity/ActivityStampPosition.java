/*
 * Shows a screen with three text choices; tapping one stores 1, 2 or 3 in the static
 * ActivityHome.position and closes the screen. The choice is handed back only through that shared
 * static field, not through an activity result. A back button leaves without changing the value,
 * and a banner is added when the screen is created.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.admodel.loadadsfullBanner;

public class ActivityStampPosition extends AppCompatActivity {

    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stamp_position);
        setbanner();


        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView tv1 = findViewById(R.id.Tv1);
        TextView tv2 = findViewById(R.id.Tv2);
        TextView tv3 = findViewById(R.id.Tv3);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static field is written before finish(), so it already holds the new value
                // when the previous screen resumes.
                ActivityHome.position = 1;
                finish();

            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHome.position = 2;
                finish();

            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHome.position = 3;
                finish();

            }
        });
    }


    /**
     * Shows the interstitial only once it has finished loading. interstitial is not assigned in
     * this class, so it must be set before this is called.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Adds the view built by the shared loadadsfullBanner instance to the llBanner container.
     * onCreate calls this right after setContentView, so the container already exists.
     */
    void setbanner() {

        LinearLayout llbanner = findViewById(R.id.llBanner);
        llbanner.addView(loadadsfullBanner.getInstance().addbanner(this));
    }
}
