/*
 * Supplies a gallery item view with a content view holding a two-column vertical grid of board
 * items, and feeds it data. createView inflates once and caches the root. setData hands the boards
 * to the grid and needs createView to have run first, because the binding is created there.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.TopicTitleStyleBinding;

import java.util.List;

public class TopicTitleStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {
    private TopicTitleStyleBinding mBinding;
    private View mRoot;

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Later calls return the same view and ignore the new context and parent.
        if (mRoot != null) return mRoot;

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_topic_title_style, parent, false);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // setItemLayout installs a new adapter for this row layout, so it has to run before any
        // setData reaches the list.
        mBinding.recyclerView.setItemLayout(R.layout.layout_topic_title_style_item);
        mRoot = mBinding.getRoot();

        return mRoot;
    }

    @Override
    public void setData(List<FrontBean.Board> data) {
        // Null leaves the boards already shown unchanged.
        if (data == null) return;

        mBinding.recyclerView.setData(data);
    }
}
