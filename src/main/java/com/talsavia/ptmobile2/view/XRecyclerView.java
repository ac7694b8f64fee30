/*
 * A RecyclerView that binds each item to a data-binding layout and can follow an
 * ObservableArrayList. An adapter must be installed with setItemLayout or setCustomAdapter before
 * setData, setHeader or setOnLoadMoreListener, since all of them use it. For an observable list, a
 * Listener turns list change events into adapter notifications, offset by the header count. The
 * callback is removed on detach and registered again, with a full refresh, on attach.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class XRecyclerView<T> extends RecyclerView {
    private Adapter<T> mAdapter;
    /**
     * Set once an observable list has been attached; any later observable list passed to setData
     * is ignored, while plain lists still replace the data.
     */
    private boolean mObserverListenerAttached = false;
    private ObservableArrayList<T> mObservedList;
    private Listener mListener;

    public XRecyclerView(Context context) {
        super(context);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A vertical list unless the user of the view sets another layout manager.
     */
    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Replaces whatever adapter setItemLayout created.
     */
    public void setCustomAdapter(Adapter adapter) {
        this.mAdapter = adapter;
        setAdapter(mAdapter);
    }

    public void setData(List<T> data) {
        if (data instanceof ObservableArrayList) {
            // Only the first observable list is stored and observed, and the adapter then shows
            // that list.
            if (!mObserverListenerAttached) {
                mObservedList = (ObservableArrayList<T>) data;
                mListener = new Listener();
                mObservedList.addOnListChangedCallback(mListener);
                mAdapter.setNewData(data);
                mObserverListenerAttached = true;
            }
        } else if (data != null) {
            mAdapter.setNewData(data);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mObservedList != null) {
            // Removing the callback first keeps it from being registered twice; the full refresh
            // covers changes made while the view was detached and nothing was listening.
            mObservedList.removeOnListChangedCallback(mListener);
            mObservedList.addOnListChangedCallback(mListener);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mObservedList != null) {
            // Removed on detach so the list no longer notifies this view while it is off screen.
            mObservedList.removeOnListChangedCallback(mListener);
        }
        super.onDetachedFromWindow();
    }

    public void setHeader(View headerView) {
        mAdapter.setHeaderView(headerView);
    }

    /**
     * A layout id of 0 is ignored. Each call builds a new adapter, which drops any header or
     * load-more listener set on the previous one, so this call must come first.
     */
    public void setItemLayout(@LayoutRes int layoutRes) {
        if (layoutRes == 0) return;
        mAdapter = new Adapter<>(layoutRes);
        setAdapter(mAdapter);
    }

    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        mAdapter.setOnLoadMoreListener(listener, this);
    }

    private class Listener extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onChanged(ObservableList<T> sender) {
            // A general change replaces the adapter's data with the sender list.
            XRecyclerView.this.mAdapter.setNewData(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            // Positions are shifted by the header count, e.g. with one header, a change at list
            // index 0 becomes adapter position 1.
            XRecyclerView.this.mAdapter.notifyItemRangeChanged(XRecyclerView.this.mAdapter.getHeaderLayoutCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            XRecyclerView.this.mAdapter.notifyItemRangeInserted(XRecyclerView.this.mAdapter.getHeaderLayoutCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            // A move is answered with a full refresh rather than move notifications.
            XRecyclerView.this.mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            XRecyclerView.this.mAdapter.notifyItemRangeRemoved(XRecyclerView.this.mAdapter.getHeaderLayoutCount() + positionStart, itemCount);
        }
    }

    public static class Adapter<T> extends BaseQuickAdapter<T, ViewHolder> {
        public Adapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(ViewHolder helper, T item) {
            // 23 is the generated binding id of the item variable
            helper.mBinding.setVariable(23, item);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        public ViewDataBinding mBinding;

        public ViewHolder(View view) {
            super(view);
            // Binds the item's root view so convert can set the item variable on the binding.
            mBinding = DataBindingUtil.bind(view);
        }
    }
}
