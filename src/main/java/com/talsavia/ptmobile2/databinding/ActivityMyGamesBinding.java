/*
 * Abstract binding for the my-games layout. It exposes the recycler view and holds a bindable
 * list-config view model, while a concrete subclass supplies setViewModel and the binding passes.
 * Every inflate overload ends in DataBindingUtil.inflate with the activity_my_games layout, and
 * the overloads without a component fill in the default component. The bind overloads wrap a view
 * that has already been inflated from that layout.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.discovery.mygames.MyGamesListConfig;

public abstract class ActivityMyGamesBinding extends ViewDataBinding {

    // views
    @NonNull public final RecyclerView recyclerView;

    // variables
    @Bindable protected MyGamesListConfig viewModel;

    // constructor
    protected ActivityMyGamesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     RecyclerView recyclerView) {
        // localFieldCount is the number of observable fields the subclass will register; the
        // implementation in this document passes 0.
        super(bindingComponent, root, localFieldCount);
        // The view is supplied by the subclass from its mapped views and never changes afterwards.
        this.recyclerView = recyclerView;
    }


    // inflate
    @NonNull
    public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // With a null parent, LayoutInflater has no parent to resolve the root's layout params
        // against, so the caller must attach the returned root view itself.
        return (ActivityMyGamesBinding)DataBindingUtil.<ActivityMyGamesBinding>inflate(inflater, R.layout.activity_my_games, null, false, component);
    }
    @NonNull
    public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent component) {
        // The cast is needed because DataBindingUtil.inflate returns the generic binding type.
        return (ActivityMyGamesBinding)DataBindingUtil.<ActivityMyGamesBinding>inflate(inflater, R.layout.activity_my_games, root, attachToRoot, component);
    }

    // bind
    public static ActivityMyGamesBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from activity_my_games.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyGamesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an activity_my_games layout, because the layout id passed
        // here selects the binding class.
        return (ActivityMyGamesBinding)bind(component, view, R.layout.activity_my_games);
    }

    // variables setter and getter
    @Nullable
    public MyGamesListConfig getViewModel() {
        // May return null until setViewModel is called.
        return viewModel;
    }
    /**
     * The subclass decides whether setting the model also marks flags and triggers a rebind.
     */
    public abstract void setViewModel(@Nullable MyGamesListConfig viewModel);
}
