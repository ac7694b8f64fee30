/*
 * Declares the typed handle for the fragment_detail layout. It holds fourteen views as final
 * public fields and one bindable AppDetailViewModel in mViewModel, whose setter a subclass
 * supplies. The inflate and bind factories pass R.layout.fragment_detail to the data binding
 * utility and cast the result. Forms without a component fall back to the default one.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.detail.AppDetailViewModel;
import com.talsavia.ptmobile2.view.ExpandablePutaoTextView;
import com.talsavia.ptmobile2.view.IconGridView;
import com.talsavia.ptmobile2.view.SimpleImageGalleryView;

public abstract class DetailFragmentBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ExpandablePutaoTextView introduction;

    @NonNull
    public final ExpandablePutaoTextView detailText;

    @NonNull
    public final IconGridView relatedGrid;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final SimpleImageGalleryView galleryView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView editorHintView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView relativesView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    // variables
    @Nullable
    @Bindable
    protected AppDetailViewModel mViewModel;

    /**
     * Each view arrives already found and cast by the subclass, and this constructor only stores
     * it. localFieldCount tells the base class how many observables the subclass may register.
     */
    protected DetailFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ExpandablePutaoTextView introduction
        , ExpandablePutaoTextView detailText
        , IconGridView relatedGrid
        , LinearLayout containerLayout
        , RelativeLayout container
        , SimpleImageGalleryView galleryView
        , TextView titleView
        , TextView editorHintView
        , TextView detailView
        , TextView contentView
        , TextView relativesView
        , View divider1
        , View divider2
        , View divider3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.introduction = introduction;
        this.detailText = detailText;
        this.relatedGrid = relatedGrid;
        this.containerLayout = containerLayout;
        this.container = container;
        this.galleryView = galleryView;
        this.titleView = titleView;
        this.editorHintView = editorHintView;
        this.detailView = detailView;
        this.contentView = contentView;
        this.relativesView = relativesView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }
    /**
     * Left abstract. getViewModel returns the protected mViewModel, which is null until a subclass
     * setter stores a value.
     */
    public abstract void setViewModel(@Nullable AppDetailViewModel viewModel);
    @Nullable
    public AppDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Builds a detached tree, with no parent and attachToRoot false, using the default component.
     */
    @NonNull
    public static DetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If the binding made for fragment_detail is not a DetailFragmentBinding, the cast throws
        // ClassCastException.
        return (DetailFragmentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_detail, null, false, bindingComponent);
    }
    /**
     * A given root supplies layout parameters. With attachToRoot true the tree is also added to
     * it.
     */
    @NonNull
    public static DetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DetailFragmentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from fragment_detail instead of inflating a new one.
     */
    public static DetailFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inherited bind receives the layout id, and the result is cast to this type.
        return (DetailFragmentBinding)bind(bindingComponent, view, R.layout.fragment_detail);
    }
}
