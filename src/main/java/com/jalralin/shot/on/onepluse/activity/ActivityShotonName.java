/*
 * Collects the name shown on the stamp's "By" line. Done stores any non-empty text in
 * ActivityHome.textname and returns RESULT_OK, which makes request 1003 update tvShotBy; empty
 * input only shows a toast. A native ad view, when loaded, is placed into the llBanner container.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.admodel.NativeAdsView;

public class ActivityShotonName extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_name);
        EditText name = findViewById(R.id.edtname);
        ImageView btndone = findViewById(R.id.btndone);
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check is against an exact empty string, so text made only of spaces is
                // accepted and stored as it is.
                if (!name.getText().toString().equals("")) {
                    ActivityHome.textname = name.getText().toString();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(ActivityShotonName.this, "Please enter name.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Final so the anonymous callback below can use it.
        final LinearLayout fb_banner_ads = findViewById(R.id.llBanner);
        NativeAdsView.getInstance().NativeAds(ActivityShotonName.this, 1, getString(R.string.fb_native), new NativeAdsView.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                // Clearing first means a repeated success callback replaces the ad view instead of
                // stacking a second one.
                fb_banner_ads.removeAllViews();
                fb_banner_ads.addView(view);
            }

            @Override
            public void callbackCallFail(String isLoad) {
                // A failure is only logged, so the container keeps whatever it held.
                Log.d("error", isLoad);
            }

            @Override
            public void callbackCallClose() {

            }
        });
    }
}
