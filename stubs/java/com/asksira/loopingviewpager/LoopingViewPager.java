// Stand-in for the looping pager library (com.asksira.loopingviewpager): a ViewPager that, once
// it settles on a wrap page of a LoopingPagerAdapter, jumps to the real page it copies.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LoopingViewPager extends ViewPager {

    private int scrollState = SCROLL_STATE_IDLE;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        // The attributes are passed on but never read, so XML settings such as auto-scroll and its
        // interval do nothing here, unlike in the library's view.
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A jump without scrolling (setCurrentItem with no animation) settles at once.
                if (scrollState == SCROLL_STATE_IDLE) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            jumpFromWrapPage();
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromWrapPage();
                }
            }
        });
    }

    /**
     * Shows the first real page of a wrapped adapter.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter) adapter).isWrapped()) {
            setCurrentItem(1, false);
        }
    }

    private void jumpFromWrapPage() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof LoopingPagerAdapter) || !((LoopingPagerAdapter) adapter).isWrapped()) {
            return;
        }
        int count = adapter.getCount();
        if (getCurrentItem() == 0) {
            setCurrentItem(count - 2, false);
        } else if (getCurrentItem() == count - 1) {
            setCurrentItem(1, false);
        }
    }
}
