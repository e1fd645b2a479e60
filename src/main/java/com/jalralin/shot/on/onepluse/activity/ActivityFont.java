/*
 * Lets the user pick a typeface for the stamp text and previews it on a label built from
 * ActivityHome's shared static device name, name text and logo. The adapter reports each tap
 * through onMethodCallback, which records the position and loads the matching asset font onto the
 * label. Confirming copies that position into ActivityHome.positionFont and returns RESULT_OK, so
 * the home screen rebuilds the same font path from the same list. If no font has been tapped,
 * confirming only shows a toast.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.admodel.loadadsfullBanner;
import com.jalralin.shot.on.onepluse.adpater.FontSrtyleAdapter;
import com.jalralin.shot.on.onepluse.view.Showpopup;

public class ActivityFont extends AppCompatActivity implements FontSrtyleAdapter.AdapterCallback {
    RecyclerView rvLogo;
    Context context;
    TextView Tvlbl;
    /**
     * Index into the list from Showpopup.getfont; -1 means no font has been tapped yet, and the
     * confirm handler checks for that.
     */
    int SelectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        context = this;
        rvLogo = findViewById(R.id.rvLogo);
        Tvlbl = findViewById(R.id.Tvlbl);
        ImageView logo = findViewById(R.id.logo);
        ImageView ivRight = findViewById(R.id.ivRight);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is handed back, because ActivityHome resolves it against the same
                // font list when it gets request 1002.
                if (SelectPosition >= 0) {
                    ActivityHome.positionFont = SelectPosition;
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(context, "Please Select Font", Toast.LENGTH_SHORT).show();
                }

            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Both parts are upper-cased only for the preview, so the shared static values stay
        // unchanged.
        Tvlbl.setText("SHOT ON " + ActivityHome.devicename.toUpperCase() + "\nBy  " + ActivityHome.textname.toUpperCase());
        // The type field indexes the logo array; with its default of 8 this shows the one_plus
        // drawable.
        logo.setImageResource(ActivityHome.logo[ActivityHome.type]);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLogo.setLayoutManager(layoutManager);
        // The activity is passed as the adapter's callback, along with the font names and the
        // current name text to render in each row.
        FontSrtyleAdapter fontStyleAdapter = new FontSrtyleAdapter(this, Showpopup.getInstance().getfont(this), ActivityHome.textname);
        rvLogo.setAdapter(fontStyleAdapter);

    }

    /**
     * Asks the shared banner loader for a view and appends it to the llBanner container.
     */
    void setbanner() {
        LinearLayout llBanner = findViewById(R.id.llBanner);
        View view = loadadsfullBanner.getInstance().addbanner(this);
        llBanner.addView(view);
    }


    @Override
    public void onMethodCallback(int position) {
        SelectPosition = position;
        // The list is fetched again on each tap, and the path is made relative to the app's assets
        // folder by prefixing "fonts/" to the chosen file name.
        String[] fontlist = Showpopup.getInstance().getfont(this);
        String path = "fonts/" + fontlist[position];
        Typeface tf = Typeface.createFromAsset(getAssets(), path);
        Tvlbl.setTypeface(tf);

    }
}
