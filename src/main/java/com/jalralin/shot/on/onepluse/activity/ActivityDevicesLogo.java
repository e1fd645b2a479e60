/*
 * Shows ActivityHome.logo in a three-column grid through LogoAdapter. A tap stores the tapped
 * index in the static ActivityHome.type and closes with RESULT_OK, leaving the caller to read that
 * index back.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.adpater.LogoAdapter;

/**
 * A grid of the logos; a tap puts its index in ActivityHome.type and returns RESULT_OK.
 */
public class ActivityDevicesLogo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_logo);
        RecyclerView rvLogo = findViewById(R.id.rvLogo);
        rvLogo.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets ActivityHome.logo itself, so the index a tap reports is a position in
        // that array.
        LogoAdapter adapter = new LogoAdapter(this, ActivityHome.logo);
        adapter.RegisterInterface(new LogoAdapter.ClickLogo() {
            @Override
            public void Click(int pos) {
                // Stores the index, not the logo.
                ActivityHome.type = pos;
                setResult(RESULT_OK);
                finish();
            }
        });
        rvLogo.setAdapter(adapter);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
