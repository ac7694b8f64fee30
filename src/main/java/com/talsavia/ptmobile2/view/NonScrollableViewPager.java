/*
 * A ViewPager that ignores all touch input, so only code can change its page.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages change only through code (tabs, setCurrentItem), never by a swipe.
 */
public class NonScrollableViewPager extends ViewPager {
    public NonScrollableViewPager(Context context) {
        super(context);
    }

    public NonScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here means the pager never takes a drag from its children. Returning
        // false in onTouchEvent below means it never consumes one, so no swipe reaches paging.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
