/*
 * Abstract binding for the download progress layout: it exposes the layout's progress bar, status
 * text and speed text, and keeps the InstallableDownloadTask being shown. The static inflate
 * overloads create the views from layout_download_progress through DataBindingUtil, with or
 * without a parent. The bind overloads attach to views that are already inflated. Overloads
 * without a component use the default one. The concrete subclass passes in the views through the
 * constructor and implements setDownload.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;

public abstract class DownloadProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected InstallableDownloadTask mDownload;

    /**
     * _localFieldCount is the number of observable slots the subclass may register.
     */
    protected DownloadProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, TextView statusText, TextView speedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.speedText = speedText;
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the caller must add the returned root view to a
        // parent itself.
        return android.databinding.DataBindingUtil.<DownloadProgressBinding>inflate(inflater, R.layout.layout_download_progress, null, false, bindingComponent);
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DownloadProgressBinding>inflate(inflater, R.layout.layout_download_progress, root, attachToRoot, bindingComponent);
    }

    public static DownloadProgressBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DownloadProgressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding that DataBindingUtil resolves for this view and layout id.
        return (DownloadProgressBinding)bind(bindingComponent, view, R.layout.layout_download_progress);
    }

    public abstract void setDownload(@Nullable InstallableDownloadTask download);

    @Nullable
    public InstallableDownloadTask getDownload() {
        return mDownload;
    }
}
