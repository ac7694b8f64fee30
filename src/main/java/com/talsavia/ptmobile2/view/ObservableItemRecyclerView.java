/*
 * Generic RecyclerView that hands a list of items to a private ObservableAdapter subclass, which
 * binds each item into its row's data binding. setItemLayout chooses the row layout and setData
 * passes the list on; both delegate to the adapter created in init.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.talsavia.ptmobile2.adapter.ObservableAdapter;

import java.util.List;

public class ObservableItemRecyclerView<DT> extends RecyclerView{

    private Adapter mAdapter;

    public ObservableItemRecyclerView(Context context) {
        super(context);
        init();
    }

    public ObservableItemRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableItemRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mAdapter = new Adapter();
        setAdapter(mAdapter);
    }

    public void setData(List<DT> content) {
        // A null list is ignored and the adapter keeps its current content.
        if (content == null) return;
        mAdapter.setContent(content);
    }

    public void setItemLayout(int layoutId) {
        mAdapter.setContentLayout(layoutId);
    }

    /**
     * An inner, non-static class, so it can use the view's type parameter DT.
     */
    private class Adapter extends ObservableAdapter<DT> {

        @Override
        public void onBindContent(ViewDataBinding binding, DT item) {
            // 23 is the generated binding variable id for the item content
            binding.setVariable(23, item);
        }
    }
}
