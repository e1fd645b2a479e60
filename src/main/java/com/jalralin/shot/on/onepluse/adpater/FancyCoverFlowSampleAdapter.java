/*
 * Supplies a cover-flow view with circular images taken from an array of drawable resource IDs,
 * one item per entry. getCoverFlowItem reuses a recycled CustomViewGroup when it is given one.
 * Otherwise it builds a new one that fills its parent, then sets the image for the index.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {

    /**
     * Drawable resource IDs; getCount, getItem and getItemId all follow this array's indexes.
     */
    private int[] images = {
    };


    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Integer getItem(int i) {
        return images[i];
    }

    @Override
    public long getItemId(int i) {
        // The index itself serves as the item ID.
        return i;
    }


    @Override
    public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
        CustomViewGroup customViewGroup = null;

        if (reuseableView != null) {
            // The cast holds because this method only ever hands out CustomViewGroup instances for
            // reuse.
            customViewGroup = (CustomViewGroup) reuseableView;
        } else {
            customViewGroup = new CustomViewGroup(viewGroup.getContext());
            customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        customViewGroup.getImageView().setImageResource(getItem(i));

        return customViewGroup;
    }

    /**
     * Vertical LinearLayout holding a single CircleImageView that fills it.
     */
    private static class CustomViewGroup extends LinearLayout {

        private CircleImageView imageView;

        private CustomViewGroup(Context context) {
            super(context);
            this.setOrientation(LinearLayout.VERTICAL);

            imageView = new CircleImageView(context);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);

            this.addView(imageView);
        }

        private ImageView getImageView() {
            return imageView;
        }
    }
}
