/*
 * Gives typed access to the fragment_search_guide layout: a TextGridView, a TagFlowLayout from the
 * zhy flow-layout library, and a bindable SearchHistoryViewModel named mSearch. getSearch reads
 * the model back. The abstract setSearch lets the concrete subclass store it and schedule the grid
 * refresh. The inflate overloads create the binding by inflating the layout, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component forward
 * DataBindingUtil's default one.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.search.SearchHistoryViewModel;
import com.talsavia.ptmobile2.view.TextGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Base binding for fragment_search_guide: the hot words grid and the search history tags.
 */
public abstract class FragmentSearchGuideBinding extends ViewDataBinding {
    /**
     * Final and assigned once by the constructor from the view the subclass located.
     */
    @NonNull
    public final TextGridView textGrid;

    /**
     * Also set once in the constructor. The binding exposes it but does not fill it.
     */
    @NonNull
    public final TagFlowLayout tagFlow;

    /**
     * Null until setSearch is called, and getSearch returns it unchanged.
     */
    @Bindable
    protected SearchHistoryViewModel mSearch;

    protected FragmentSearchGuideBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextGridView textGrid,
            TagFlowLayout tagFlow) {
        super(bindingComponent, root, localFieldCount);
        this.textGrid = textGrid;
        this.tagFlow = tagFlow;
    }

    /**
     * The subclass implements storing the model and scheduling the refresh of the hot words grid.
     */
    public abstract void setSearch(@Nullable SearchHistoryViewModel search);

    @Nullable
    public SearchHistoryViewModel getSearch() {
        return mSearch;
    }

    @NonNull
    public static FragmentSearchGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is used only for layout parameters, and the caller must
        // attach the returned root.
        return DataBindingUtil.<FragmentSearchGuideBinding>inflate(inflater, R.layout.fragment_search_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSearchGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSearchGuideBinding>inflate(inflater, R.layout.fragment_search_guide, null, false, bindingComponent);
    }

    public static FragmentSearchGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the base class's bind, which reuses a binding kept on the view or builds one
     * for fragment_search_guide.
     */
    public static FragmentSearchGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from fragment_search_guide.
        return (FragmentSearchGuideBinding)bind(bindingComponent, view, R.layout.fragment_search_guide);
    }
}
