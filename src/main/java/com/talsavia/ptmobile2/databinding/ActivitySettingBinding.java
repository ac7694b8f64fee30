/*
 * Declares the views of activity_setting that callers use directly: four RelativeLayout rows
 * (layoutAccount, layoutClearCache, layoutUpgrade, layoutAbout) and the TextView
 * textViewCacheSize. The fields are final and set once by the protected constructor, which a
 * subclass calls with views taken from its bindings array. The static inflate and bind methods all
 * go through DataBindingUtil with the activity_setting layout id, so the object they return is the
 * subclass bound to that layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

/**
 * Base binding for activity_setting: the account, cache, upgrade and about rows.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutAccount;

    @NonNull
    public final RelativeLayout layoutClearCache;

    @NonNull
    public final TextView textViewCacheSize;

    @NonNull
    public final RelativeLayout layoutUpgrade;

    @NonNull
    public final RelativeLayout layoutAbout;

    /**
     * localFieldCount passes through to ViewDataBinding unchanged; ActivitySettingBindingImpl
     * sends 0 because nothing in the layout is observed. The view arguments must arrive in field
     * order: four of them share the RelativeLayout type, so a swap would compile and still bind
     * the wrong rows.
     */
    protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout layoutAccount,
            RelativeLayout layoutClearCache,
            TextView textViewCacheSize,
            RelativeLayout layoutUpgrade,
            RelativeLayout layoutAbout) {
        super(bindingComponent, root, localFieldCount);
        this.layoutAccount = layoutAccount;
        this.layoutClearCache = layoutClearCache;
        this.textViewCacheSize = textViewCacheSize;
        this.layoutUpgrade = layoutUpgrade;
        this.layoutAbout = layoutAbout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view; with
     * true, the view is also added to root.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form below, but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout parameters and is not
        // attached anywhere.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that is already inflated. The layout id picks the binding class, and the
     * result is cast to this base type.
     */
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from activity_setting.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
