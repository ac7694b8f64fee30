/*
 * Adapts a View click to a callback that also receives the position fixed at construction, so each
 * item's listener reports which item was clicked.
 */
package com.talsavia.ptmobile2.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position,v);
    }

    public interface ItemClickCallback{
        void onItemClick(int position,View view);
    }
}
