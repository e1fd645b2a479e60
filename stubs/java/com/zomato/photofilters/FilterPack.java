// Stand-in for the photo filter library (com.zomato.photofilters): the ready-made filters.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {

    /**
     * The plain filter first, then brighter, more contrast, black and white, and a warm tint.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter());
        filters.add(new Filter(40, 1f, 1f, 0));
        filters.add(new Filter(0, 1.4f, 1f, 0));
        filters.add(new Filter(0, 1f, 0f, 0));
        filters.add(new Filter(0, 1f, 1.1f, Color.argb(70, 255, 150, 40)));
        return filters;
    }
}
