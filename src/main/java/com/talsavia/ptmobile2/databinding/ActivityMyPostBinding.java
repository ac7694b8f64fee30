/*
 * Abstract binding for the my-post layout. It exposes the recycler view, the swipe refresh layout
 * and the toolbar, plus a bindable community list presenter whose setter is left to the subclass.
 * Each inflate overload resolves to DataBindingUtil.inflate with activity_my_post, using the
 * default component when none is passed. The bind overloads wrap a view that is already inflated
 * from that layout.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.CommunityListPresenter;
import com.talsavia.ptmobile2.view.XRecyclerView;

/**
 * The view fields are final and are assigned exactly once, from the views the subclass has mapped.
 */
public abstract class ActivityMyPostBinding extends ViewDataBinding {
    // views
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;

    // variables
    @Bindable
    protected CommunityListPresenter viewModel;

    // constructor
    protected ActivityMyPostBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    XRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar
    ) {
        // localFieldCount is chosen by the subclass; the implementation passes 1 so it can observe
        // the presenter's posts list.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }


    // inflate
    @NonNull
    public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the default component is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // A null parent and attachToRoot false make the caller responsible for adding the returned
        // root view to a container.
        return (ActivityMyPostBinding)DataBindingUtil.<ActivityMyPostBinding>inflate(inflater, R.layout.activity_my_post, null, false, component);
    }
    @NonNull
    public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent component) {
        // The cast narrows the generic result of DataBindingUtil.inflate to this binding type.
        return (ActivityMyPostBinding)DataBindingUtil.<ActivityMyPostBinding>inflate(inflater, R.layout.activity_my_post, root, attachToRoot, component);
    }

    // bind
    public static ActivityMyPostBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyPostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id passed here must match the layout the view was inflated from.
        return (ActivityMyPostBinding)bind(component, view, R.layout.activity_my_post);
    }

    // variables setter and getter
    @Nullable
    public CommunityListPresenter getViewModel() {
        // Null until setViewModel has been called.
        return viewModel;
    }
    /**
     * The implementation marks the view model dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable CommunityListPresenter viewModel);

}
