package com.jalralin.shot.on.onepluse.ImgFilter;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Receives clicks on filter thumbnails.
 */
public interface CallbackThumbnail {
    /**
     * Called when a filter thumbnail is clicked.
     *
     * @param filter the filter of the clicked thumbnail
     * @param pos    the position of the clicked thumbnail
     */
    public void onThumbnailClick(Filter filter, int pos);
}
