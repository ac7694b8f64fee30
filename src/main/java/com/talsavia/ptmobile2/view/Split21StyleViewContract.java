/*
 * Supplies the two-board split layout for StyleGameGalleryItemView. createView inflates the layout
 * once and caches it, and setData binds the first board as primary and the second as secondary.
 * setData uses the binding that createView creates, so createView must run first.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.Split21StyleBinding;

import java.util.List;

/**
 * 左右分屏，布局id R.layout.layout_split21_style
 */

public class Split21StyleViewContract implements StyleGameGalleryItemView.ContentViewContract {

    private Split21StyleBinding mBinding;
    private View mView;

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Returning the cached view prevents a second inflation; on repeat calls the context and
        // parent arguments are ignored.
        if (mView != null) {
            return mView;
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_split21_style, parent, false);
        mView = mBinding.getRoot();
        return mView;
    }

    @Override
    public void setData(List<FrontBean.Board> boards) {
        // Boards past the second are ignored. With fewer than two, the missing slot keeps whatever
        // it was bound to before, and an empty list changes nothing.
        if (boards.size() > 0) {
            FrontBean.Board primaryBoard = boards.get(0);
            mBinding.setPrimaryBoard(primaryBoard);
        }
        if (boards.size() > 1) {
            FrontBean.Board secondaryBoard = boards.get(1);
            mBinding.setSecondaryBoard(secondaryBoard);
        }
    }
}
