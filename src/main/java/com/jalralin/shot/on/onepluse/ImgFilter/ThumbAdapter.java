/*
 * Binds each ItemThumbnail's image into a row_thumbnail cell and passes taps to the
 * CallbackThumbnail given at construction. The adapter reads the list it was handed, not a copy of
 * it, so a caller that changes that list must notify the adapter itself.
 */
package com.jalralin.shot.on.onepluse.ImgFilter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalralin.shot.on.onepluse.R;

import java.util.List;

/**
 * A row per filter thumbnail; a tap reports that thumbnail's filter and position.
 */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbHolder> {
    /**
     * Kept by reference, because getItemCount and onBindViewHolder read it live.
     */
    private final List<ItemThumbnail> thumbs;
    private final CallbackThumbnail callback;

    public ThumbAdapter(List<ItemThumbnail> thumbs, CallbackThumbnail callback) {
        this.thumbs = thumbs;
        this.callback = callback;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_thumbnail, parent, false);
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, final int position) {
        // The thumbnail and position are captured at bind time, so a click reports the filter and
        // index this row showed when it was bound.
        final ItemThumbnail thumb = thumbs.get(position);
        holder.thumbnail.setImageBitmap(thumb.image);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onThumbnailClick(thumb.filter, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbs.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        ThumbHolder(View view) {
            super(view);
            // Looked up once per holder, so rebinding a recycled row skips the search.
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }
}
