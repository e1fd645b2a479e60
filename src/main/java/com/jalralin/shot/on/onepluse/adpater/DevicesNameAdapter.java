/*
 * Lists device names as text rows in a RecyclerView and reports the tapped row's index through
 * ClickDevices. The listener is optional and can be set at any time with RegisterInterface; taps
 * before that are ignored.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.R;

public class DevicesNameAdapter extends RecyclerView.Adapter<DevicesNameAdapter.MyViewHolder> {

    Activity context;
    String[] arrayDevices;
    ClickDevices clickDevices;

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void RegisterInterface(ClickDevices clickDevices) {
        this.clickDevices = clickDevices;
    }

    public DevicesNameAdapter(Activity context, String[] arrayDevices) {
        this.context = context;

        this.arrayDevices = arrayDevices;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.textView1.setText(arrayDevices[position]);

        // position is captured when the row is bound, so the index reported is the one from this
        // holder's latest bind.
        holder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickDevices != null) {
                    clickDevices.Click(position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per array entry, so the array must be non-null.
        return arrayDevices.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;

        public MyViewHolder(View view) {
            super(view);
            textView1 = view.findViewById(R.id.textView1);

        }
    }

    /**
     * Receives the zero-based index into the array given to the constructor.
     */
    public interface ClickDevices {
        public void Click(int pos);
    }
}
