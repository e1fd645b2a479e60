/*
 * Shows a strip of color swatches from an array of color ints and reports the tapped index to the
 * hosting context. That context must implement AdapterCallback, or the constructor throws
 * ClassCastException. Index 0 is drawn with a transparency image instead of its color value. Every
 * other index paints its ARGB int as the background.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalralin.shot.on.onepluse.R;

public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Color ints. The value at index 0 is never drawn, because that slot shows the transparency
     * image.
     */
    private int[] items;
    private AdapterCallback mAdapterCallback;

    public HorizontalcolorRecyclerAdapter(Context context, int[] items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        try {
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.layoutInflater.inflate(R.layout.colorlistitem, parent, false);
        return new ReyclerViewHolder(view);

    }

    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {

        // The first entry stands for "no color" and shows a transparency pattern.
        if (position == 0) {
            holder.cardfont.setBackgroundResource(R.mipmap.transparentimg);
        } else {
            // The int is taken as an ARGB color; for example, 0xFFFF0000 gives opaque red.
            holder.cardfont.setBackgroundColor(items[position]);
        }

        // Every swatch, index 0 included, reports its position; the receiver decides what index 0
        // means.
        holder.cardfont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    mAdapterCallback.oncolorCallback(position);
                } catch (ClassCastException e) {
                }
            }
        });
    }

    public int getItemCount() {
        return this.items.length;
    }


    /**
     * Receives the index into the items array of the tapped swatch.
     */
    public interface AdapterCallback {
        void oncolorCallback(int pos);
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView cardfont;

        private ReyclerViewHolder(View view) {
            super(view);
            cardfont = view.findViewById(R.id.cardfont);
        }
    }
}
