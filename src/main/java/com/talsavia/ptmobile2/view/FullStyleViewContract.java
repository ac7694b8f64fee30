/*
 * Supplies one data-bound view that shows a single board for a styled gallery item. createView
 * inflates and caches the layout binding, and setData binds the first board to it, so createView
 * must run before setData.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.FullStyleBinding;

import java.util.List;

public class FullStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {
    private View mView;
    private FullStyleBinding mBinding;
    @Override
    public View createView(Context context, ViewGroup parent) {
        // Repeated calls return the same cached view, so the layout is inflated at most once per
        // instance.
        if (mView != null) return mView;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_full_style,
                parent,
                false);
        mView = mBinding.getRoot();
        return mView;
    }

    @Override
    public void setData(List<FrontBean.Board> boards) {
        // The list must be non-null. An empty list leaves the previous board bound, and only
        // element 0 is ever shown.
        if (boards.size() == 0) return;
        FrontBean.Board item = boards.get(0);
        mBinding.setBoard(item);
    }
}
