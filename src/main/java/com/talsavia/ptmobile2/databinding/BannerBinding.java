/*
 * Declares the binding for the banner layout: the Banner view as a public field and a bindable
 * ToolsViewModel whose setter subclasses implement. The static inflate and bindView overloads
 * create a binding for layout_banner or attach one to an existing view. The overloads without a
 * DataBindingComponent delegate with DataBindingUtil.getDefaultComponent().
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
import com.talsavia.ptmobile2.ui.discovery.tools.ToolsViewModel;
import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @Bindable
    protected ToolsViewModel viewModel;

    protected BannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Banner banner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    public abstract void setViewModel(@Nullable ToolsViewModel viewModel);

    @Nullable
    public ToolsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    ;

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root view.
        return DataBindingUtil.<BannerBinding>inflate(inflater, R.layout.layout_banner, null, false, bindingComponent);
    }

    ;

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    ;

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the root is added to the given parent during inflation.
        return DataBindingUtil.<BannerBinding>inflate(inflater, R.layout.layout_banner, root, attachToRoot, bindingComponent);
    }

    ;

    public static BannerBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    ;

    public static BannerBinding bindView(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from layout_banner and casts the result to this type.
        return (BannerBinding) bind(bindingComponent, root, R.layout.layout_banner);
    }

    ;
}
