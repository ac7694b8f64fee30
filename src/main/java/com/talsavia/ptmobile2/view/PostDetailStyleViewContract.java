/*
 * Shows a single community post in the stand-style list item layout, taking the post from the
 * first board's addition field and binding it through a PostItem view model. createView inflates
 * and caches the binding and must run before setData, which reads the root view's context.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.CommunityListItemStandBinding;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;

import java.util.List;

public class PostDetailStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {

    private View mRoot;
    private CommunityListItemStandBinding mBinding;
    @Override
    public View createView(Context context, ViewGroup parent) {
        if (mRoot != null) return mRoot;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_community_list_item_stand,
                parent,
                false
                );
        mRoot = mBinding.getRoot();
        return mRoot;
    }

    @Override
    public void setData(List<FrontBean.Board> boards) {
        // Null or empty input leaves the previous post bound.
        if (boards == null || boards.size() == 0) return;
        FrontBean.Board board = boards.get(0);
        // The addition must hold a CommunityBean.Post, or this cast throws.
        CommunityBean.Post post = (CommunityBean.Post) board.addition;
        CommunityPresenter.PostItem postItem = new CommunityPresenter.PostItem(mRoot.getContext(), post);
        mBinding.setViewModel(postItem);
    }
}
