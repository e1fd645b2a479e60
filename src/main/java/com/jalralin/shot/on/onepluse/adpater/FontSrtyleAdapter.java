/*
 * Lists fonts from the assets "fonts/" folder, drawing each row in its own typeface, and reports
 * the tapped index to the hosting context. The context must implement AdapterCallback, otherwise
 * the constructor throws ClassCastException. When a non-empty current name is given, every row
 * shows that text as a preview in its font.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.R;

public class FontSrtyleAdapter extends RecyclerView.Adapter<FontSrtyleAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private String[] items;
    /**
     * Preview text; an empty string keeps whatever text the row layout already has.
     */
    String currentname = "";
    private AdapterCallback mAdapterCallback;

    public FontSrtyleAdapter(Context context, String[] items, String currentname) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.currentname = currentname;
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
        // An entry such as "a.ttf" is read from "fonts/a.ttf" in assets. The typeface is created
        // again on every bind.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.items[position]);
        holder.txtfont.setTypeface(typeface);

        // Skipped for the empty string so the layout's own text stays.
        if (!currentname.equals(""))
            holder.txtfont.setText(currentname);

        holder.txtfont.setVisibility(View.VISIBLE);
        // Visibility and color are set on each bind, so a recycled row never keeps settings from
        // an earlier item.
        holder.txtfont.setTextColor(ContextCompat.getColor(context, R.color.black));

        // Only the entry at index 1 is drawn at 13sp; every other row uses 25sp.
        if (position == 1)
            holder.txtfont.setTextSize(13);
        else
            holder.txtfont.setTextSize(25);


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
     * Receives the index into the items array of the tapped font.
     */
    public interface AdapterCallback {
        void onMethodCallback(int pos);
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView txtfont;

        private ReyclerViewHolder(View view) {
            super(view);
            this.txtfont = view.findViewById(R.id.app_name);
        }
    }
}
