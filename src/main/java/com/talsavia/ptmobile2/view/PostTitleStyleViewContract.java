/*
 * Builds one vertical XRecyclerView of boards on the first createView call and reuses it
 * afterwards. setData passes the boards through unfiltered.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

import java.util.List;

/**
 * A list of post titles, one board per line; the view is created once and reused.
 */
public class PostTitleStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {
    private XRecyclerView<FrontBean.Board> mView;

    @Override
    public View createView(Context context, ViewGroup parent) {
        if (mView != null) return mView;
        mView = new XRecyclerView<>(context);
        mView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Turned off so the list does not scroll on its own inside an enclosing scrolling parent.
        mView.setNestedScrollingEnabled(false);
        mView.setItemLayout(R.layout.layout_post_title_style_item);
        return mView;
    }

    @Override
    public void setData(List<FrontBean.Board> data) {
        // A null list keeps the boards already shown. createView must have run first, or mView is
        // still null.
        if (data == null) return;
        mView.setData(data);
    }
}
