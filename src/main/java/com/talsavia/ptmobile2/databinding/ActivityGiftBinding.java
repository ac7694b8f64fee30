/*
 * Declares the binding for the activity_gift layout: it exposes the ViewPager and TabLayout taken
 * from the inflated views and a bindable GiftViewModel slot whose setter the subclass supplies.
 * The inflate overloads without a DataBindingComponent pass DataBindingUtil's default component to
 * the fuller overloads, which inflate R.layout.activity_gift through DataBindingUtil. bind instead
 * wraps a view that was already inflated from that layout.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.ui.discovery.gift.GiftViewModel;

public abstract class ActivityGiftBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Holds the view model last passed to setGiftViewModel; it is null until then, as the getter's
     * annotation allows.
     */
    @Bindable
    protected GiftViewModel giftViewModel;

    /**
     * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityGiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false for attach give a root that is not added to any view group.
        return (ActivityGiftBinding)DataBindingUtil.<ActivityGiftBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.activity_gift, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is not null, the inflated layout is added to root.
        return (ActivityGiftBinding)DataBindingUtil.<ActivityGiftBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.activity_gift, root, attachToRoot, bindingComponent);
    }

    public static ActivityGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGiftBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's bind with the activity_gift layout id, so the view must have been
        // inflated from that layout.
        return (ActivityGiftBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.activity_gift);
    }

    @Nullable
    public GiftViewModel getGiftViewModel() {
        return giftViewModel;
    }

    public abstract void setGiftViewModel(@Nullable GiftViewModel giftViewModel);
}
