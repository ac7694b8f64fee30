/*
 * Turns BaseQuickAdapter's load-more request into a callback carrying the position given at
 * construction, so a callback shared by several listeners can tell which one fired.
 */
package com.talsavia.ptmobile2.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BaseQuickAdapter 的加载更多监听器
 */
public final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final LoadMoreCallback callback;
    final int position;

    public LoadMoreListener(LoadMoreCallback callback,int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onLoadMoreRequested() {
        callback.onLoadMore(this.position);
    }


    public interface LoadMoreCallback{
        void onLoadMore(int position);
    }
}
