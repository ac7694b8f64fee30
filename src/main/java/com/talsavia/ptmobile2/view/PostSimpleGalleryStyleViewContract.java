/*
 * Supplies a horizontal list of post cards for a content area. createView inflates the layout on
 * its first call and returns that same root on every later call. setData picks out each board
 * whose addition is a CommunityBean.Post and hands those posts to the list.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.PostGalleryStyleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal gallery of post cards, one for each board whose addition is its post; the view is
 * created once and reused.
 */
public class PostSimpleGalleryStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {
    private PostGalleryStyleBinding mBinding;

    @Override
    public View createView(Context context, ViewGroup parent) {
        // After the first call, the context and parent passed in are ignored, and the cached root
        // is returned.
        if (mBinding != null) return mBinding.getRoot();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_simple_post_gallery_style, parent, false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setItemLayout(R.layout.layout_simple_post_gallery_item);
        return mBinding.getRoot();
    }

    @Override
    public void setData(List<FrontBean.Board> data) {
        // A null list leaves the posts already shown in place. createView must have run first,
        // since mBinding is set only there.
        if (data == null) return;
        List<CommunityBean.Post> posts = new ArrayList<>();
        for (FrontBean.Board board : data) {
            // A board with a null addition, or an addition of any other type, fails instanceof and
            // is skipped. Five boards with two posts among them give a list of two.
            if (board.addition instanceof CommunityBean.Post) {
                posts.add((CommunityBean.Post) board.addition);
            }
        }
        mBinding.recyclerView.setData(posts);
    }
}
