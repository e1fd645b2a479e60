/*
 * Gathers ItemThumbnail entries in one static list through addThumb. processThumbs then shrinks
 * and filters each entry in place and returns the batch. It empties the list so the next batch
 * starts clean, while clearThumbs drops a batch without processing it.
 */
package com.jalralin.shot.on.onepluse.ImgFilter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects filter thumbnails and turns each into a small filtered preview.
 */
public class ThumbManager {
    private static final int THUMB_SIZE = 100;
    private static final List<ItemThumbnail> thumbs = new ArrayList<>();

    public static void clearThumbs() {
        thumbs.clear();
    }

    public static void addThumb(ItemThumbnail thumb) {
        thumbs.add(thumb);
    }

    /**
     * Scales each added thumbnail's image down and runs it through its filter. The added list is
     * emptied and the processed thumbnails are returned.
     */
    public static List<ItemThumbnail> processThumbs(Context context) {
        List<ItemThumbnail> processed = new ArrayList<>();
        for (ItemThumbnail thumb : thumbs) {
            Bitmap src = thumb.image;
            // The longer side becomes THUMB_SIZE: a 400 by 200 image gives scale 0.25 and a 100 by
            // 50 thumbnail.
            float scale = (float) THUMB_SIZE / Math.max(src.getWidth(), src.getHeight());
            // Keeps both sides at least 1, which createScaledBitmap requires: a 1000 by 4 image
            // scales to 100 by 0.4, which rounds to 0 and is raised to 1.
            int w = Math.max(1, Math.round(src.getWidth() * scale));
            int h = Math.max(1, Math.round(src.getHeight() * scale));
            thumb.image = thumb.filter.processFilter(Bitmap.createScaledBitmap(src, w, h, false));
            processed.add(thumb);
        }
        thumbs.clear();
        return processed;
    }
}
