/*
 * Shows the devices_name string array in a vertical list through DevicesNameAdapter. A tap stores
 * the chosen name in the static ActivityHome.devicename and closes with RESULT_OK and no extras,
 * so the caller reads the name from that field.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.adpater.DevicesNameAdapter;

/**
 * Lists the device names; a tap puts it in ActivityHome.devicename and returns RESULT_OK.
 */
public class ActivityDevicesList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_list);
        // The same array goes to the adapter and to the listener, so the tapped position indexes
        // the name that was shown.
        final String[] names = getResources().getStringArray(R.array.devices_name);
        RecyclerView rvDevices = findViewById(R.id.rvDevices);
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        DevicesNameAdapter adapter = new DevicesNameAdapter(this, names);
        adapter.RegisterInterface(new DevicesNameAdapter.ClickDevices() {
            @Override
            public void Click(int pos) {
                // Set before setResult and finish, so the value is in place when the caller
                // resumes.
                ActivityHome.devicename = names[pos];
                setResult(RESULT_OK);
                finish();
            }
        });
        rvDevices.setAdapter(adapter);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
