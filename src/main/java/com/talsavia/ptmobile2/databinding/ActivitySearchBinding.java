/*
 * Typed base binding for activity_search and the static ways to get one. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, and those inflate or bind against R.layout.activity_search. A subclass supplies the
 * content FrameLayout through the protected constructor.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talsavia.ptmobile2.R;

/**
 * Base binding for activity_search: the frame that holds the search guide or the results.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, from the view the subclass found in the layout.
     */
    @NonNull
    public final FrameLayout content;

    protected ActivitySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout content) {
        // localFieldCount is how many observed fields the subclass tracks; the implementation for
        // this layout passes 0.
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id fixes which generated binding DataBindingUtil creates for the inflated
        // view.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout params in the XML are not applied and the view
        // comes back unattached.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from activity_search.
        return (ActivitySearchBinding)bind(bindingComponent, view, R.layout.activity_search);
    }
}
