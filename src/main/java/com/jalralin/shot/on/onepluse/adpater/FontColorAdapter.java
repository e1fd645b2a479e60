/*
 * Shows a row of color swatches backed by ColorModel items and keeps a single selection among
 * them. Tapping a swatch clears every item's flag, marks the tapped one, redraws the list and
 * tells the hosting context through AdapterCallback. The context passed in must implement
 * AdapterCallback, or the constructor throws ClassCastException. Selection flags are written into
 * the caller's own model objects, so the caller sees the same state.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.model.ColorModel;

import java.util.ArrayList;

public class FontColorAdapter extends RecyclerView.Adapter<FontColorAdapter.ReyclerViewHolder> {
    private Context context;
    /**
     * The caller's list reference, stored as is; selection flags are written into these objects.
     */
    ArrayList<ColorModel> arryColor;
    private  AdapterCallback mAdapterCallback;
    public FontColorAdapter(Context context, ArrayList<ColorModel> arryColor) {

        this.context = context;
        this.arryColor = arryColor;
        try {
            this.mAdapterCallback = (AdapterCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout parameters are not applied.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_font_color,null);

        return new ReyclerViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {


        // The selection overlay is shown only for an item whose flag is set.
        if (arryColor.get(position).isColorSelect())
            holder.rlSelelet.setVisibility(View.VISIBLE);
        else
            holder.rlSelelet.setVisibility(View.GONE);

        // The row background must be a GradientDrawable. Only its fill color is replaced with the
        // model's color value, so the shape defined in the layout stays.
        Drawable drawable = holder.cardfont.getBackground();
        ((GradientDrawable) drawable).setColor(arryColor.get(position).getColorName());
        holder.cardfont.setBackground(drawable);

            holder.cardfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears all flags first so that at most one item ends up selected.
                    for (int i = 0; i < arryColor.size(); i++) {
                        arryColor.get(i).setColorSelect(false);
                    }
                    arryColor.get(position).setColorSelect(true);
                    // Rebinds every row, so the old overlay hides and the new one shows.
                    notifyDataSetChanged();
                    try {
                        mAdapterCallback.oncolorCallback(position);
                    } catch (ClassCastException e) {
                    }
                 }
            });


    }

    @Override
    public int getItemCount() {
        return arryColor.size();
    }


    class ReyclerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cardfont,rlSelelet;
         private ReyclerViewHolder(View view) {
            super(view);

            cardfont = view.findViewById(R.id.cardfont);
            rlSelelet = view.findViewById(R.id.rlSelelet);

         }
    }
    /**
     * Receives the index of the chosen color in the list.
     */
    public interface AdapterCallback {
        void oncolorCallback(int pos);
    }
}
