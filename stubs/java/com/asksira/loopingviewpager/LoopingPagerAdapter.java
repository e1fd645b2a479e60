// Stand-in for the looping pager library (com.asksira.loopingviewpager): pages the items; when
// infinite, a copy of the last item comes first and a copy of the first item comes last.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected ArrayList<T> itemList;
    private final boolean isInfinite;

    /**
     * The context is dropped here, unlike the library's adapter, which keeps it in a protected
     * field for subclasses.
     */
    public LoopingPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    /**
     * A new page for one item; bindView fills it.
     */
    protected abstract View inflateView();

    protected abstract void bindView(View convertView, int listPosition);

    /**
     * Whether the pages are wrapped by the two copies.
     */
    boolean isWrapped() {
        return isInfinite && itemList.size() > 1;
    }

    private int listPosition(int page) {
        if (!isWrapped()) {
            return page;
        }
        if (page == 0) {
            return itemList.size() - 1;
        }
        return page == itemList.size() + 1 ? 0 : page - 1;
    }

    @Override
    public int getCount() {
        return isWrapped() ? itemList.size() + 2 : itemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is made for every page; the library reuses destroyed pages from a view
        // cache.
        View view = inflateView();
        bindView(view, listPosition(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
