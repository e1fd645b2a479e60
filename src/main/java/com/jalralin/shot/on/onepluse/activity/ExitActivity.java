/*
 * Confirmation screen for leaving the app. It lists the entries of ActivityDashboard.arrayMore in
 * a three-column grid and finishes with RESULT_OK on the yes button or RESULT_CANCELED on the no
 * button, so a caller that started it for a result can act on the choice.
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

public class ExitActivity extends AppCompatActivity {
    RecyclerView rvMoreapp;
    MoreAppAdapter moreAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        this.rvMoreapp = findViewById(R.id.rvMoreapp);
        this.rvMoreapp.setLayoutManager(new GridLayoutManager(this, 3));
        // The list comes straight from a static field on ActivityDashboard, so the grid shows
        // whatever that list holds when this screen is created; nothing here refreshes it.
        this.moreAppAdapter = new MoreAppAdapter(this, ActivityDashboard.arrayMore);
        this.rvMoreapp.setAdapter(this.moreAppAdapter);
        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // RESULT_OK marks a confirmed exit.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // RESULT_CANCELED is the same code a system back press yields, so the caller
                // cannot tell the two apart.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
