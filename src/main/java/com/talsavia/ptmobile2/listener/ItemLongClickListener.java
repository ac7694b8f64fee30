/*
 * Forwards a long click to the callback with the position fixed at construction, and returns the
 * callback's boolean, which tells Android whether the long click was consumed.
 */
package com.talsavia.ptmobile2.listener;

import android.view.View;

/**
 * 给item设置长按事件
 */
public final class ItemLongClickListener implements View.OnLongClickListener{
    final int position;
    final ItemLongClickCallback callback;

    public ItemLongClickListener(ItemLongClickCallback callback,int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return this.callback.onItemLongClick(this.position,v);
    }

    public interface ItemLongClickCallback{
        boolean onItemLongClick(int position,View view);
    }
}
