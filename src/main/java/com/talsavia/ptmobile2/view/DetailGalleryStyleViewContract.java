/*
 * Supplies the content view for a gallery-style item: a vertical RecyclerView list of boards.
 * createView must run before setData, because setData uses the binding that createView creates.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.GalleryStyleAdapter;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.DetailGalleryStyleBinding;

import java.util.ArrayList;
import java.util.List;

public class DetailGalleryStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {
    private static final String TAG = "DetailStyleViewContract";
    private List<FrontBean.Board> mData = new ArrayList<>();
    private FrontBean.App mApp;
    private View mView;
    private DetailGalleryStyleBinding mBinding;
    private Context mContext;
    private ViewGroup mParent;
    private List<FrontBean.App> mApps = new ArrayList<>();
    private int index = 0;

    @Override
    public View createView(Context context, ViewGroup parent) {
        mContext = context;
        mParent = parent;
        // The view is built once and reused. Later calls still update mContext and mParent, but
        // the new parent does not affect the view that is returned.
        if (mView != null) {
            return mView;
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_detail_gallery_style, parent, false);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the RecyclerView size itself to its items when placed inside a
        // wrapping parent.
        manager.setAutoMeasureEnabled(true);
        mBinding.recyclerView.setLayoutManager(manager);
        mView = mBinding.getRoot();
        return mView;
    }

    @Override
    public void setData(List<FrontBean.Board> data) {
        // An empty list keeps the previous adapter, while a non-empty one replaces it with a fresh
        // GalleryStyleAdapter.
        if (data.size() == 0) {
            return;
        }
        mData = data;
        mBinding.recyclerView.setAdapter(new GalleryStyleAdapter(data));
    }
}
