/*
 * A Fresco GenericDraweeView with no behaviour of its own. Only the attribute-set constructors
 * exist, so it is created by layout inflation.
 */
package com.jalralin.shot.on.onepluse.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * The Fresco drawee view that the editor places as its added image.
 */
public class ShapedDraweeView extends GenericDraweeView {

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
