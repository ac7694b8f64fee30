/*
 * A data-bound RecyclerView adapter meant to be subclassed, with an optional header and footer
 * around a content list. onBindHeader and onBindContent are empty hooks that receive each row's
 * ViewDataBinding. setContent copies the list into mData, and when given an ObservableList it
 * listens so later changes flow into mData through ListChangeCallback. Row positions are mData
 * indexes plus one while a header is shown. The footer, when its layout is set, is always the last
 * row and is never bound. setHeaderLayout, setFooterLayout, setContentLayout and removeFooter do
 * not notify, so their effect shows at the next refresh.
 */
package com.talsavia.ptmobile2.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout resource id doubles as the view type, so onCreateViewHolder inflates viewType
 * directly. A header row appears once both a header layout and header data are set.
 */
public class ObservableAdapter<T> extends RecyclerView.Adapter<ObservableAdapter.BindingViewHolder> {

    /**
     * Layout and view type of content rows; it stays 0 until setContentLayout is called.
     */
    private int mContentResId;
    /**
     * -1 means no header layout; a header row also needs non-null mHeaderData.
     */
    private int mHeaderResId = -1;
    /**
     * -1 means no footer row.
     */
    private int mFooterResId = -1;
    protected Object mHeaderData;
    /**
     * Filled by copying in setContent and by the list callbacks, never by holding the caller's
     * list itself.
     */
    protected List<T> mData = new ArrayList<>();
    private ListChangeCallback mListener;
    /**
     * The ObservableList currently observed, kept so the next setContent can detach from it.
     */
    private ObservableList mObservedList;

    private boolean hasHeader() {
        return mHeaderResId != -1 && mHeaderData != null;
    }

    private int headerRows() {
        return hasHeader() ? 1 : 0;
    }

    private boolean isHeader(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooter(int position) {
        // Measured from getItemCount, so the footer is the last row whether or not a header is
        // shown.
        return mFooterResId != -1 && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items, a header, footer layout set gives 7 rows.
        return mData.size() + headerRows() + (mFooterResId == -1 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first. Example: with no content, a header and a footer, row 0 is
        // the header and row 1 is the footer.
        if (isHeader(position)) {
            return mHeaderResId;
        } else if (isFooter(position)) {
            return mFooterResId;
        } else {
            return mContentResId;
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Footer rows are created but never bound.
        if (isHeader(position)) {
            onBindHeader(holder.binding, mHeaderData);
        } else if (!isFooter(position)) {
            // Shifts the position by one past the header row when there is one.
            onBindContent(holder.binding, hasHeader() ? mData.get(position - 1) : mData
                    .get(position));
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it is inflated directly with
        // no lookup.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BindingViewHolder(v);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

    public void removeFooter() {
        // Does not notify; the footer row disappears at the next refresh.
        mFooterResId = -1;
    }

    public void setFooterLayout(int mFooterResId) {
        this.mFooterResId = mFooterResId;
    }

    public void setHeader(Object mHeaderData) {
        // Non-null data together with a header layout adds row 0, and null removes it. Every
        // position shifts either way, hence the full refresh.
        this.mHeaderData = mHeaderData;
        notifyDataSetChanged();
    }

    /**
     * The callback is added each time an ObservableList is passed; the previously passed list
     * is unregistered first.
     */
    public void setContent(List<T> datas) {
        // Detaches from the old list so its later changes stop reaching mData.
        if (mObservedList != null && mListener != null) {
            mObservedList.removeOnListChangedCallback(mListener);
            mObservedList = null;
        }
        if (datas instanceof ObservableList) {
            // One callback instance is created lazily and reused for every observed list.
            if (mListener == null) mListener = new ListChangeCallback();
            mObservedList = (ObservableList) datas;
            mObservedList.addOnListChangedCallback(mListener);
        }
        // A plain List is copied once, so later changes need another setContent; an ObservableList
        // reports them through the callback instead.
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void onBindHeader(ViewDataBinding binding, Object datas) {

    }

    public void onBindContent(ViewDataBinding binding, T data) {

    }

    public void setHeaderLayout(int mHeaderResId) {
        this.mHeaderResId = mHeaderResId;
    }

    public void setContentLayout(int mContentResId) {
        this.mContentResId = mContentResId;
    }

    public int indexOf(T o) {
        // Example: o at mData index 2 with a header shown gives adapter position 3.
        return mData.indexOf(o) + headerRows();
    }

    /**
     * Changes are posted to the main thread, so list events from any thread update mData and
     * notify on the UI thread. Notified positions are shifted past a header row, as in indexOf.
     */
    private class ListChangeCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        /**
         * Bound to the main looper, so posted runnables run on the UI thread whatever thread
         * posted them.
         */
        private android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());

        @Override
        public void onChanged(final ObservableList<T> list) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Copies the list as it is when the runnable runs, not as it was when the
                    // change was reported.
                    mData.clear();
                    mData.addAll(list);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onItemRangeChanged(final ObservableList<T> list, final int
                positionStart, final int itemCount) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reads list items at run time. Example: positionStart 2 and itemCount 3 copy
                    // indexes 2 to 4 and, with a header, notify rows 3 to 5.
                    for (int i = positionStart; i < positionStart + itemCount; i++) {
                        mData.set(i, list.get(i));
                    }
                    notifyItemRangeChanged(positionStart + headerRows(), itemCount);
                }
            });
        }

        @Override
        public void onItemRangeInserted(final ObservableList<T> list, final int
                positionStart, final int itemCount) {
            // Copied now, before posting, so changes to the list before the runnable runs do not
            // alter what gets inserted.
            final List<T> inserted = new ArrayList<>(list.subList(positionStart, positionStart + itemCount));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!inserted.isEmpty()) {
                        for (int i = positionStart; i < positionStart + itemCount; i++) {
                            // Example: positionStart 1 and itemCount 2 put inserted[0] at 1 and
                            // inserted[1] at 2, keeping their order.
                            mData.add(i, inserted.get(i - positionStart));
                        }
                        notifyItemRangeInserted(positionStart + headerRows(), itemCount);
                    }
                }
            });
        }

        @Override
        public void onItemRangeMoved(final ObservableList<T> list, final int
                fromPosition, final int toPosition, final int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(final ObservableList<T> list, final int
                positionStart, final int itemCount) {
            handler.post(new Runnable() {
                // Countdown held in the runnable, one step per reported removal.
                int remaining = itemCount;

                @Override
                public void run() {
                    // Each step removes at positionStart because later items shift down into it,
                    // and steps on an empty mData do nothing. Example: positionStart 1 and
                    // itemCount 2 on [a, b, c, d] leave [a, d].
                    while (remaining-- > 0) {
                        if (mData.size() == 0) {
                            continue;
                        }
                        mData.remove(positionStart);
                    }
                    notifyItemRangeRemoved(positionStart + headerRows(), itemCount);
                }
            });
        }

    }

}
