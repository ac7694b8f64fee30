/*
 * Shows a horizontally scrolling row of images from a list of URLs and opens a full gallery when
 * one is tapped. setData turns the URLs into Item objects, each holding its position, its URL and
 * the portrait flag current at that moment, then rebinds the whole list. Each row receives its
 * Item and an EventHandler through data binding. A tap collects every URL from the adapter's items
 * and opens the gallery at the tapped index. The portrait flag is copied into items during
 * setData, so setPortrait must come before setData to affect them.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.databinding.SimpleImageGalleryItemBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单图片浏览View
 */

public class SimpleImageGalleryView extends RecyclerView {

    private Adapter mAdapter;
    private boolean mPortrait;

    public SimpleImageGalleryView(Context context) {
        super(context);
        init();
    }

    public SimpleImageGalleryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleImageGalleryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Horizontal and not reversed, so the first URL sits at the left.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new Adapter();
        setAdapter(mAdapter);
    }

    public void setData(List<String> urls) {
        // A null list is only reported as a warning and the current items stay on screen; an empty
        // list clears the row.
        if (urls == null) {
            UmengEventTracker.getInstance().trackWarning(UmengEventTracker.SCREENSHOTS_NULL);
            return;
        }
        mAdapter.setData(urls);
        // A full refresh is needed because Adapter.setData only rewrites the backing list.
        mAdapter.notifyDataSetChanged();
    }

    public void setPortrait(boolean portrait) {
        this.mPortrait = portrait;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleImageGalleryItemBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding for the inflated item layout so onBindViewHolder can
            // set variables on it.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public class Item {
        /**
         * Equals the URL's position in the list last passed to setData.
         */
        public int mIndex;
        public String mUrl;
        public boolean mPortrait;

        public Item(int index, String url) {
            this.mIndex = index;
            this.mUrl = url;
        }

        public Item(int index, String url, boolean portrait) {
            this.mIndex = index;
            this.mUrl = url;
            this.mPortrait = portrait;
        }
    }

    public class EventHandler {
        /**
         * Rebuilds the URL list from the adapter on every tap, so it matches the latest setData,
         * and index is read as a position in that list.
         */
        public void onClick(int index) {
            ArrayList<String> urls = new ArrayList<>();
            List<Item> items = mAdapter.getItems();
            for (Item item : items) {
                urls.add(item.mUrl);
            }
            PageNavigator.openImageGallery(urls, index);
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        private List<Item> mItems = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_image_gallery_item_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A new EventHandler is bound for every item. executePendingBindings applies the
            // values immediately, so a recycled row does not briefly show old data.
            holder.mBinding.setItem(mItems.get(position));
            holder.mBinding.setEventHandler(new EventHandler());
            holder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(List<String> urls) {
            // Clearing first makes each call replace the items instead of appending; for example,
            // three URLs give items with indexes 0, 1 and 2.
            mItems.clear();
            for (int i = 0; i < urls.size(); i++) {
                mItems.add(new Item(i, urls.get(i), mPortrait));
            }
        }

        public List<Item> getItems() {
            return mItems;
        }
    }
}
