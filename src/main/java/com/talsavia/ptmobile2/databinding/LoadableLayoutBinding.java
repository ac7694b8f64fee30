/*
 * Declares the binding for layout_base_loadable. It has public fields for a content FrameLayout,
 * loading and error RelativeLayouts and a message TextView, plus a bindable LoadingViewModel whose
 * setter subclasses implement. The static inflate and bindView overloads create a binding for that
 * layout or attach one to an existing view. The overloads without a DataBindingComponent use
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;

public abstract class LoadableLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RelativeLayout loadingContainer;
    @NonNull
    public final RelativeLayout errorContainer;
    @NonNull
    public final TextView messageView;
    @Bindable
    protected LoadingViewModel baseModel;

    /**
     * localFieldCount is the number of observable slots the concrete subclass registers; the four
     * views come from its mapped slot array.
     */
    protected LoadableLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout contentContainer
            , RelativeLayout loadingContainer
            , RelativeLayout errorContainer
            , TextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.loadingContainer = loadingContainer;
        this.errorContainer = errorContainer;
        this.messageView = messageView;
    }

    public abstract void setBaseModel(@Nullable LoadingViewModel baseModel);

    @Nullable
    public LoadingViewModel getBaseModel() {
        return baseModel;
    }

    @NonNull
    public static LoadableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    ;

    @NonNull
    public static LoadableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller adds the returned root.
        return DataBindingUtil.<LoadableLayoutBinding>inflate(inflater, R.layout.layout_base_loadable, null, false, bindingComponent);
    }

    ;

    @NonNull
    public static LoadableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    ;

    @NonNull
    public static LoadableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the root is added to the given parent during inflation.
        return DataBindingUtil.<LoadableLayoutBinding>inflate(inflater, R.layout.layout_base_loadable, root, attachToRoot, bindingComponent);
    }

    ;

    public static LoadableLayoutBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    ;

    public static LoadableLayoutBinding bindView(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from layout_base_loadable and casts the result to this
        // type.
        return (LoadableLayoutBinding) bind(bindingComponent, root, R.layout.layout_base_loadable);
    }

    ;
}
