/*
 * Keeps typed references to the six views of layout_upgrade_dialog and the bound Upgrader, with
 * static factories that inflate or attach that layout through DataBindingUtil. The constructor
 * only stores the views it is given. setUpgrader is abstract; UpgradeDialogBindingImpl implements
 * it by storing the upgrader and requesting a rebind, and that rebind writes the version, summary
 * and progress and wires both buttons. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.view.Upgrader;

/**
 * Base binding for layout_upgrade_dialog: the new version, its summary, the download bar and the
 * cancel and upgrade buttons.
 */
public abstract class UpgradeDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView summaryText;

    /**
     * UpgradeDialogBindingImpl sets this bar from read*100/total, so its value runs from 0 to 100
     * while the amount read does not exceed the total.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Both buttons get their click listeners from the implementation's full binding pass, not from
     * this constructor.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button upgradeButton;

    /**
     * Protected so the implementation can write it directly; getUpgrader returns it as is, which
     * is null before setUpgrader.
     */
    @Bindable
    protected Upgrader mUpgrader;

    /**
     * localFieldCount sizes ViewDataBinding's slots for observed fields; UpgradeDialogBindingImpl
     * passes 3, one each for the download task, the read size and the file size.
     */
    protected UpgradeDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText,
            TextView versionText,
            TextView summaryText,
            ProgressBar progressBar,
            Button cancelButton,
            Button upgradeButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.versionText = versionText;
        this.summaryText = summaryText;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.upgradeButton = upgradeButton;
    }

    /**
     * Null is allowed: in UpgradeDialogBindingImpl the next rebind then clears both texts and sets
     * the progress to 0.
     */
    public abstract void setUpgrader(@Nullable Upgrader upgrader);

    @Nullable
    public Upgrader getUpgrader() {
        return mUpgrader;
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root still supplies the layout params for the inflated view.
        return DataBindingUtil.<UpgradeDialogBinding>inflate(inflater, R.layout.layout_upgrade_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: the caller must place the returned view, for example as a dialog's
        // content.
        return DataBindingUtil.<UpgradeDialogBinding>inflate(inflater, R.layout.layout_upgrade_dialog, null, false, bindingComponent);
    }

    public static UpgradeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UpgradeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_upgrade_dialog.
        return (UpgradeDialogBinding)bind(bindingComponent, view, R.layout.layout_upgrade_dialog);
    }
}
