/*
 * Renders one TextView per font file name in items, each drawn in the typeface loaded from assets
 * under "fonts/", and reports taps to the hosting Context by position. The Context is cast to
 * AdapterCallback in the constructor, so it must implement that interface. A non-empty currentname
 * replaces each row's text; otherwise the layout's own text stays.
 */
package com.jalralin.shot.on.onepluse;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder> {
    private String[] items;
    private Context context;
    /**
     * An empty string means rows keep the text set by the fontlistitem layout.
     */
    String currentname = "";
    private LayoutInflater layoutInflater;
    public interface AdapterCallback {
        void onMethodCallback(int position);
    }
    private AdapterCallback mAdapterCallback;

    public HorizontalRecyclerAdapter(Context context, String[] items,String currentname) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.currentname = currentname;
        try {
            // The cast happens at construction, so a Context that does not implement
            // AdapterCallback fails immediately with a ClassCastException carrying this message,
            // rather than failing on the first tap.
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.layoutInflater.inflate(R.layout.fontlistitem, parent, false);
        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
        // The typeface is loaded from assets on every bind; for example, items[2] = "b.ttf" loads
        // "fonts/b.ttf", and a missing file fails here.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + items[position]);
        holder.txtfont.setTypeface(typeface);
        if (!currentname.equals("")) {
            holder.txtfont.setText(currentname);
        }
        holder.txtfont.setVisibility(View.VISIBLE);
        // Only the row at position 1 gets size 13; every other row gets 25, which bind resets each
        // time because holders are reused.
        if(position == 1){
            holder.txtfont.setTextSize(13);
        } else  {
            holder.txtfont.setTextSize(25);
        }

        // The listener is replaced on each bind and captures this bind's position, which is passed
        // unchanged to onMethodCallback.
        holder.txtfont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    mAdapterCallback.onMethodCallback(position);
                } catch (ClassCastException e) {
                }
            }
        });
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView txtfont;

        private ReyclerViewHolder(View view) {
            super(view);
            this.txtfont = view.findViewById(R.id.app_name);
        }
    }

    public int getItemCount() {
        // The count always equals the number of font names passed to the constructor.
        return this.items.length;
    }
}
