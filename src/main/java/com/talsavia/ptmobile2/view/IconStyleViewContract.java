/*
 * Builds a horizontally scrolling RecyclerView of boards with head, tail and between spacing, and
 * feeds the boards to an IconStyleAdapter. createView must run before setData, which uses the
 * cached RecyclerView. The first setData creates and attaches the adapter, and later calls update
 * that adapter in place.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.IconStyleAdapter;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.util.ResUtils;
import com.talsavia.ptmobile2.ui.common.SpacingDecoration;

import java.util.List;

public class IconStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {
    private RecyclerView mView;
    private IconStyleAdapter mAdapter;
    @Override
    public View createView(Context context, ViewGroup parent) {
        // The RecyclerView is built once and reused on later calls, so the decoration and layout
        // manager are added only once.
        if (mView != null) return mView;
        mView = new RecyclerView(context);
        mView.addItemDecoration(new SpacingDecoration(
                ResUtils.getDimensionPixelSize2(R.dimen.game_gallery_view_item_head_space),
                ResUtils.getDimensionPixelSize2(R.dimen.game_gallery_view_item_tail_space),
                ResUtils.getDimensionPixelSize2(R.dimen.game_gallery_view_item_between_space)
        ));
        mView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return mView;
    }

    @Override
    public void setData(List<FrontBean.Board> boards) {
        if (mAdapter == null) {
            mAdapter = new IconStyleAdapter(boards);
            mView.setAdapter(mAdapter);
        } else {
            // The same adapter instance is kept, so new data does not reset the list's scroll
            // position.
            mAdapter.setItems(boards);
            mView.scrollBy(0, 0);
        }
    }
}
