/*
 * Gives typed access to the views of the layout_test_download_item layout, which are three buttons
 * and three text views. It also declares two bindable variables: an ObservableDownloadTask and a
 * TestActivity.TaskActions callback. Subclasses implement the setters so that a new value marks
 * the binding dirty and refreshes the views. The getters only return the protected fields. The
 * static factories either inflate the layout or bind an existing view, and use the default binding
 * component when none is given.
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
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.model.download.ObservableDownloadTask;
import com.talsavia.ptmobile2.test.TestActivity;

/**
 * LayoutBinding for {@code layout_test_download_item.xml}.
 */
public abstract class LayoutTestDownloadItemBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Button thirdButton;
    @Bindable
    protected ObservableDownloadTask mDownloadItem;
    /**
     * The callback may be null. The concrete binding's click handler then skips the action.
     */
    @Bindable
    protected TestActivity.TaskActions mCallback;

    /**
     * Views arrive in a different order from the field declarations and are assigned by name.
     * localFieldCount sizes the base class's observable slots.
     */
    protected LayoutTestDownloadItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button firstButton
        , Button secondButton
        , Button thirdButton
        , TextView progressText
        , TextView sizeText
        , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.progressText = progressText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.thirdButton = thirdButton;
    }
    /**
     * An implementation must do more than store the field. It also has to mark itself dirty and
     * request a rebind, or the views keep showing the old task.
     */
    public abstract void setDownloadItem(@Nullable ObservableDownloadTask downloadItem);
    @Nullable
    public ObservableDownloadTask getDownloadItem() {
        return mDownloadItem;
    }
    /**
     * Implementations store the callback that button clicks invoke.
     */
    public abstract void setCallback(@Nullable TestActivity.TaskActions callback);
    @Nullable
    public TestActivity.TaskActions getCallback() {
        return mCallback;
    }

    /**
     * The view is inflated without a parent and is not attached. The caller adds it to a
     * container.
     */
    @NonNull
    public static LayoutTestDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTestDownloadItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_test_download_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutTestDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTestDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static LayoutTestDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTestDownloadItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_test_download_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutTestDownloadItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This returns the binding already stored on the view if there is one, otherwise a new one for
     * this layout id.
     */
    public static LayoutTestDownloadItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTestDownloadItemBinding)bind(bindingComponent, view, R.layout.layout_test_download_item);
    }
}
