/*
 * Gives typed access to the fragment_web layout by exposing its WebView and its ProgressBar as
 * final fields. No bindable variable is declared, so callers drive both views directly. The
 * inflate overloads create the binding by inflating the layout, and the bind overloads attach one
 * to a view already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component to its fuller sibling.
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
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.talsavia.ptmobile2.R;

/**
 * Base binding for fragment_web: the web view and its loading bar.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    /**
     * Set once by the protected constructor from the view the subclass located.
     */
    @NonNull
    public final WebView webView;

    /**
     * Also assigned only in the constructor and never reassigned.
     */
    @NonNull
    public final ProgressBar progressBar;

    protected FragmentWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            WebView webView,
            ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // the returned root view itself.
        return DataBindingUtil.<FragmentWebBinding>inflate(inflater, R.layout.fragment_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root receives layout parameters only when the caller
        // places it in a container.
        return DataBindingUtil.<FragmentWebBinding>inflate(inflater, R.layout.fragment_web, null, false, bindingComponent);
    }

    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the base class's bind, which returns a binding already stored on the view or creates
     * one for fragment_web.
     */
    public static FragmentWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from fragment_web.
        return (FragmentWebBinding)bind(bindingComponent, view, R.layout.fragment_web);
    }
}
