/*
 * Holds the fragment_community view hierarchy with its action button, recycler view and
 * SwipeRefreshLayout, plus a CommunityPresenter stored in mViewModel. Creation goes through the
 * inflate overloads, which all call DataBindingUtil.inflate with that layout, or through bind on
 * an already inflated root. A subclass supplies setViewModel and whatever binding of the presenter
 * to the views takes place.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;
import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class CommunityFragmentBinding extends ViewDataBinding {

    @Bindable
    protected CommunityPresenter mViewModel;

    @NonNull
    public final Button mActionButton;
    @NonNull
    public final XRecyclerView mRecyclerView;
    @NonNull
    public final SwipeRefreshLayout mRefreshLayout;

    /**
     * The three views arrive already resolved by the subclass and, being final, stay fixed for the
     * binding's life.
     */
    protected CommunityFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnAction
        , XRecyclerView rvRecyclerView
        , SwipeRefreshLayout swipeSwipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.mActionButton = btnAction;
        this.mRecyclerView = rvRecyclerView;
        this.mRefreshLayout = swipeSwipeRefresh;
    }
    /**
     * Must assign mViewModel and schedule a rebind; getViewModel returns null until it is first
     * called.
     */
    public abstract void setViewModel(@Nullable CommunityPresenter viewModel);
    @Nullable
    public CommunityPresenter getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CommunityFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_community, null, false, bindingComponent);
    }
    @NonNull
    public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The other inflate overloads funnel here or to the detached variant, filling in the default
     * DataBindingComponent when none is given.
     */
    @NonNull
    public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommunityFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_community, root, attachToRoot, bindingComponent);
    }
    public static CommunityFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view is the root of a fragment_community layout.
     */
    public static CommunityFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommunityFragmentBinding)bind(bindingComponent, view, R.layout.fragment_community);
    }
}
