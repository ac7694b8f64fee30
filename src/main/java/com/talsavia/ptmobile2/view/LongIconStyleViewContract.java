/*
 * Builds a horizontally scrolling RecyclerView of boards with head, tail and between spacing, and
 * fills it through a LongIconStyleAdapter. createView caches the view and must run before setData.
 * The first setData creates and attaches the adapter, and later calls pass the new boards to
 * setItems.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.LongIconStyleAdapter;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.util.ResUtils;
import com.talsavia.ptmobile2.ui.common.SpacingDecoration;

import java.util.List;

public class LongIconStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {
    private RecyclerView mView;
    private LongIconStyleAdapter mAdapter;
    @Override
    public View createView(Context context, ViewGroup parent) {
        // Further calls return the same RecyclerView, so the decoration and layout manager are
        // added only once.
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
            mAdapter = new LongIconStyleAdapter(boards);
            mView.setAdapter(mAdapter);
        } else {
            // The adapter instance is kept, so data updates leave the scroll position in place.
            mAdapter.setItems(boards);
        }
    }
}
