/*
 * Declares the binding for the unzip progress view. It holds the progress bar, the status text and
 * the task variable. It also provides static factories that inflate
 * layout_downloaded_unzip_progress or bind an existing view through DataBindingUtil. A concrete
 * subclass supplies setTask and the update pass, and callers receive that subclass typed as this
 * class.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;

public abstract class DownloadedUnzipProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    // variables
    @Bindable
    protected InstallableDownloadTask mTask;

    /**
     * The subclass passes in the views after mapping them by their binding tags; _localFieldCount
     * sizes the observable slots.
     */
    protected DownloadedUnzipProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
    /**
     * The implementation must store the task, mark the binding dirty and request a rebind.
     */
    public abstract void setTask(@Nullable InstallableDownloadTask task);
    @Nullable
    public InstallableDownloadTask getTask() {
        return mTask;
    }

    @NonNull
    public static DownloadedUnzipProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DownloadedUnzipProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DownloadedUnzipProgressBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_downloaded_unzip_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DownloadedUnzipProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DownloadedUnzipProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This form inflates with no parent and does not attach, so the caller adds the root view
        // itself.
        return android.databinding.DataBindingUtil.<DownloadedUnzipProgressBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_downloaded_unzip_progress, null, false, bindingComponent);
    }
    public static DownloadedUnzipProgressBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DownloadedUnzipProgressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The general bind result is cast to this binding type.
        return (DownloadedUnzipProgressBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_downloaded_unzip_progress);
    }
}
