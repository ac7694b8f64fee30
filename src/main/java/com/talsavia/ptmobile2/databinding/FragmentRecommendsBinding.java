/*
 * Gives typed access to the fragment_recommends layout: a GameGalleryView and a bindable
 * RecommendViewModel named mRecommend. getRecommend reads the model back, while the abstract
 * setRecommend leaves storing it and refreshing the gallery to the concrete subclass. The inflate
 * overloads produce a binding by inflating the layout, and the bind overloads wrap an existing
 * view from it. Each overload without a component forwards DataBindingUtil's default component to
 * the fuller overload.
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
import com.talsavia.ptmobile2.ui.recommend.RecommendViewModel;
import com.talsavia.ptmobile2.view.GameGalleryView;

/**
 * Base binding for fragment_recommends: the gallery of recommended board walls.
 */
public abstract class FragmentRecommendsBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor from the gallery view the subclass located.
     */
    @NonNull
    public final GameGalleryView galleryView;

    /**
     * Null until setRecommend runs, and getRecommend returns it without change.
     */
    @Bindable
    protected RecommendViewModel mRecommend;

    protected FragmentRecommendsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            GameGalleryView galleryView) {
        super(bindingComponent, root, localFieldCount);
        this.galleryView = galleryView;
    }

    /**
     * The subclass implements how the model is stored and when the gallery is refreshed.
     */
    public abstract void setRecommend(@Nullable RecommendViewModel recommend);

    @Nullable
    public RecommendViewModel getRecommend() {
        return mRecommend;
    }

    @NonNull
    public static FragmentRecommendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecommendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only lends layout parameters, and the caller attaches
        // the returned root itself.
        return DataBindingUtil.<FragmentRecommendsBinding>inflate(inflater, R.layout.fragment_recommends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecommendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets layout parameters only once the caller adds
        // it to a container.
        return DataBindingUtil.<FragmentRecommendsBinding>inflate(inflater, R.layout.fragment_recommends, null, false, bindingComponent);
    }

    public static FragmentRecommendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to the base class's bind, which reuses a binding already stored on the view or
     * makes one for fragment_recommends.
     */
    public static FragmentRecommendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from fragment_recommends.
        return (FragmentRecommendsBinding)bind(bindingComponent, view, R.layout.fragment_recommends);
    }
}
