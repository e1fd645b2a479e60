/*
 * Shows the colours in loadpopup.COLORS as a four-column swatch grid and previews the tapped
 * colour on the label from the font screen's layout. Each tap reaches oncolorCallback, which
 * records the position and recolours the label. Confirming stores the colour value itself, not its
 * index, in ActivityHome.COLOR and returns RESULT_OK, so the home screen can recolour its preview.
 * If no swatch has been tapped, confirming only shows a toast.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.admodel.loadadsfullBanner;
import com.jalralin.shot.on.onepluse.adpater.FontColorAdapter;
import com.jalralin.shot.on.onepluse.model.ColorModel;
import com.jalralin.shot.on.onepluse.view.loadpopup;

import java.util.ArrayList;

public class ActivityFontColor extends AppCompatActivity implements FontColorAdapter.AdapterCallback {
    RecyclerView rvLogo;
    Context context;
    /**
     * Holds one ColorModel per entry of loadpopup.COLORS, in the same order, so an adapter
     * position also indexes COLORS.
     */
    ArrayList<ColorModel> arrayList = new ArrayList<>();
    /**
     * Position of the tapped swatch; -1 means nothing has been chosen yet.
     */
    int SelectPosition = -1;

    TextView Tvlbl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the font screen's layout, so the same rvLogo, Tvlbl, logo and button ids are
        // found here.
        setContentView(R.layout.activity_font);
        context = this;
        rvLogo = findViewById(R.id.rvLogo);
        Tvlbl = findViewById(R.id.Tvlbl);
        ImageView logo = findViewById(R.id.logo);
        ImageView ivRight = findViewById(R.id.ivRight);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SelectPosition >= 0) {
                    // The colour int is stored directly, and request 1001 in ActivityHome applies
                    // it without any further lookup.
                    ActivityHome.COLOR = loadpopup.COLORS[SelectPosition];
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(context, "Please Select color", Toast.LENGTH_SHORT).show();
                }

            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Tvlbl.setText("SHOT ON " + ActivityHome.devicename.toUpperCase() + "\nBy  " + ActivityHome.textname.toUpperCase());
        logo.setImageResource(ActivityHome.logo[ActivityHome.type]);
        // Four columns; for example, ten colours lay out as rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvLogo.setLayoutManager(gridLayoutManager);
        // Every swatch starts unselected, and the list is filled before the adapter is created so
        // it sees every entry.
        for (int i = 0; i < loadpopup.COLORS.length; i++) {
            arrayList.add(new ColorModel(loadpopup.COLORS[i], false));
        }
        FontColorAdapter fontColorAdapter = new FontColorAdapter(this, arrayList);
        rvLogo.setAdapter(fontColorAdapter);

    }

    void setbanner() {
        LinearLayout llBanner = findViewById(R.id.llBanner);
        View view = loadadsfullBanner.getInstance().addbanner(this);
        llBanner.addView(view);
    }


    @Override
    public void oncolorCallback(int position) {
        SelectPosition = position;
        // The preview uses the same array the confirm handler reads, so what is shown matches what
        // is saved.
        Tvlbl.setTextColor(loadpopup.COLORS[position]);
    }
}
