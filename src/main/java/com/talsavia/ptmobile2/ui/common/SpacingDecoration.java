/*
 * Gives each item a leading and trailing offset from its adapter position: head before the first
 * item, between before the others, and tail after the last one only. The offsets go top and bottom
 * for a vertical LinearLayoutManager and left and right otherwise.
 */
package com.talsavia.ptmobile2.ui.common;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a linear list: head before the first item, tail after the last, between
 * among the others; along the list's orientation.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int head;
    private final int tail;
    private final int between;

    public SpacingDecoration(int head, int tail, int between) {
        this.head = head;
        this.tail = tail;
        this.between = between;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With head 16, tail 8 and between 4 over three items: position 0 gets 16 before, position
        // 1 gets 4, and position 2 gets 4 before and 8 after; a one-item list gets head and tail.
        int before = position == 0 ? head : between;
        int after = position == count - 1 ? tail : 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // A horizontal LinearLayoutManager or any other layout manager takes the left and right
        // branch.
        boolean vertical = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
