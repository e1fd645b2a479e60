/*
 * Full-screen list of the same ActivityDashboard.arrayMore entries in a three-column grid, with a
 * back icon that runs the normal back handling.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalralin.shot.on.onepluse.ActivityDashboard;
import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.adpater.MoreAppAdapter;

public class MoreAppActivity extends AppCompatActivity {
    RecyclerView rvMoreapp;
    MoreAppAdapter moreAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        rvMoreapp = findViewById(R.id.rvMoreapp);
        rvMoreapp.setLayoutManager(new GridLayoutManager(this, 3));
        moreAppAdapter = new MoreAppAdapter(this, ActivityDashboard.arrayMore);
        rvMoreapp.setAdapter(moreAppAdapter);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed instead of finish puts the icon and the system back
                // key on one path, so any change to back handling applies to both.
                onBackPressed();
            }
        });
    }
}
