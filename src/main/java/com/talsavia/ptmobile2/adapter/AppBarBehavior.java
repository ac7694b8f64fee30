/*
 * Limits how far the app bar can scroll up, using the heights of the header, the parent, the
 * comment list and the comment radio group. Each layout pass first recomputes the limit in
 * updateHeaderLimits and then runs the base layout. Every offset the base behavior applies goes
 * through setTopAndBottomOffset, which clamps it to that limit. The measure, nested-scroll and
 * touch overrides only forward to the base class.
 */
package com.talsavia.ptmobile2.adapter;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.tabs.CommentFragment;

public class AppBarBehavior extends AppBarLayout.Behavior {

    private ViewPager viewPager;
    private RadioGroup commentRadioGroup;

    /**
     * Largest upward offset in pixels. It is 0 until the first layout and is clamped so it is
     * never negative after one.
     */
    private int maxOffset = 0;
    /**
     * Keeps the value from the last layout where the comment list existed; when getRecyclerView()
     * returns null, the previous height stays.
     */
    private int commentHeight = 0;

    public AppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBarBehavior() {

    }

    /**
     * Runs on every layout. Assumes the pager adapter is a FragmentsPagerAdapter whose page 0 is
     * a CommentFragment; any other setup fails the cast.
     */
    private void updateHeaderLimits(CoordinatorLayout parent, AppBarLayout header) {
        viewPager = (ViewPager) parent.findViewById(R.id.vp_content);
        commentRadioGroup = (RadioGroup) header.findViewById(R.id.rg_comment);
        int headerHeight = header.getTotalScrollRange();
        int pageHeight = parent.getMeasuredHeight();
        CommentFragment commentFragment =
                (CommentFragment) ((FragmentsPagerAdapter) viewPager.getAdapter()).getItem(0);
        if(commentFragment.getRecyclerView() != null){
            commentHeight = commentFragment.getRecyclerView().getMeasuredHeight();
        }
        // Example: header scroll range 300, parent 1000, comment list 800 and radio group 100 give
        // 300 - 1000 + 800 + 100 = 200.
        maxOffset = headerHeight - pageHeight + commentHeight + commentRadioGroup.getMeasuredHeight();
        if (maxOffset < 0) {
            maxOffset = 0;
        }
    }

    /**
     * Passes touch events straight to the base behavior; onTouchEvent routes through here.
     */
    public boolean handleTouch(CoordinatorLayout parent, AppBarLayout header, MotionEvent event) {
        return super.onTouchEvent(parent, header, event);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        updateHeaderLimits(parent, abl);
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int
            widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec,
                widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View
            directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild,
                target, nestedScrollAxes, type);
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // Any offset whose magnitude reaches maxOffset becomes -maxOffset. Example: with maxOffset
        // 200, an offset of -250 is set as -200 and -150 passes through. With maxOffset 0, every
        // offset becomes 0.
        @SuppressWarnings("UnnecessaryLocalVariable")
        boolean stopHere = maxOffset <= Math.abs(offset);
        return super.setTopAndBottomOffset(stopHere ? -maxOffset : offset);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent event) {
        return handleTouch(parent, child, event);
    }
}
