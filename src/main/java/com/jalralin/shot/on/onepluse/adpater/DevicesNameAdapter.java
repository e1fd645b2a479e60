package com.jalralin.shot.on.onepluse.adpater;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.R;

/**
 * Lists device names as text rows and reports taps by position.
 */
public class DevicesNameAdapter extends RecyclerView.Adapter<DevicesNameAdapter.MyViewHolder> {

    Activity context;
    String[] arraylogo;
    ClickDevices clickLogo;

    /**
     * Optional; while no listener is registered, taps are ignored. A later call replaces the
     * earlier listener.
     */
    public void RegisterInterface(ClickDevices clickLogo) {
        this.clickLogo = clickLogo;
    }

    public DevicesNameAdapter(Activity context, String[] arraylogo) {
        this.context = context;

        this.arraylogo = arraylogo;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.textView1.setText(arraylogo[position]);

        // A new listener is set on every bind, so a recycled row reports its current position.
        holder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLogo != null) {
                    clickLogo.Click(position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // The array must be non-null; the row count equals its length.
        return arraylogo.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;

        public MyViewHolder(View view) {
            super(view);
            textView1 = view.findViewById(R.id.textView1);

        }
    }

    public interface ClickDevices {
        public void Click(int pos);
    }
}
