/*
 * Binds MoreAppModel entries into row_moreapp tiles, loading each icon with Glide from its
 * address. A tile tap opens the store page for that entry's package. The list is held by
 * reference, so its owner must notify the adapter after changing it.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.model.MoreAppModel;

import java.util.ArrayList;

/**
 * More-apps tiles (icon and name); a tap opens that app's store page.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {
    /**
     * Used both for Glide's lifecycle and for starting the store intents.
     */
    Context context;
    ArrayList<MoreAppModel> arrayList;

    public MoreAppAdapter(Context context, ArrayList<MoreAppModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_moreapp, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener reads the entry bound to this row.
        final MoreAppModel app = arrayList.get(position);
        holder.tvName.setText(app.getName());
        // Glide loads asynchronously and replaces a pending load when the view is bound to another
        // icon.
        Glide.with(context).load(app.getIcon()).into(holder.ivIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store app first; the web store page when no app takes market:// links.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + app.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding only sets content.
         */
        ImageView ivIcon;
        TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.ivIcon);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
