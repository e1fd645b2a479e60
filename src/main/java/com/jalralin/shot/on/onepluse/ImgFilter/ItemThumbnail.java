package com.jalralin.shot.on.onepluse.ImgFilter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Holds a thumbnail image together with its filter.
 */
public class ItemThumbnail {
    /**
     * Null until a bitmap is assigned. The filter starts as a new Filter.
     */
    public Bitmap image = null;
    public Filter filter = new Filter();
}
