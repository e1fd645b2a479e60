/*
 * Shows each font as a sample row in its own typeface and sends the tapped index to the hosting
 * context. Each entry in items is used directly as an asset path. The constructor throws
 * ClassCastException if the context does not implement AdapterCallback.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.R;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private String[] items;
    private AdapterCallback mAdapterCallback;

    public HorizontalRecyclerAdapter(Context context, String[] items) {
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
        View view = this.layoutInflater.inflate(R.layout.fontlistitem, parent, false);
        return new ReyclerViewHolder(view);
    }

    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
        // Each entry is a full path inside assets with no folder prefix added, so every entry must
        // name an existing font file.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), this.items[position]);
        holder.txtfont.setTypeface(typeface);
        holder.txtfont.setVisibility(View.VISIBLE);
        // Index 1 uses 13sp text and every other row 25sp. The size is set on each bind, so
        // recycled rows pick up the right one.
        if( position == 1)
            holder.txtfont.setTextSize(13);
        else
            holder.txtfont.setTextSize(25);
        // The position is fixed when bound, so a tap reports the index from this holder's latest
        // bind.
        holder.txtfont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    mAdapterCallback.onMethodCallback(position);
                } catch (ClassCastException e) {
                }
            }
        });
    }

    public int getItemCount() {

        return this.items.length;
    }

    /**
     * Receives the index into items of the tapped font.
     */
    public interface AdapterCallback {
        void onMethodCallback(int pos);
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView txtfont;

        private ReyclerViewHolder(View view) {
            super(view);
            // The fontlistitem layout is also inflated by FontSrtyleAdapter, which looks up the
            // same view id.
            this.txtfont = view.findViewById(R.id.app_name);
        }
    }
}
