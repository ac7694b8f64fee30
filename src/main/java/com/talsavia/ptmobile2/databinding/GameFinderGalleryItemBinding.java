/*
 * Keeps typed references to the views of game_finder_gallery_item and the bound board wall, and
 * offers static factories that inflate or attach that layout through DataBindingUtil. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() and forwards to the
 * matching overload that takes one. setBoardWall is abstract, so an implementing subclass decides
 * how a wall reaches the views.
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
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

/**
 * Base binding for game_finder_gallery_item: a board wall's title and subtitle over the frame
 * that the adapter fills with the wall's gallery.
 */
public abstract class GameFinderGalleryItemBinding extends ViewDataBinding {
    /**
     * The views are final and are handed in through the protected constructor, so they stay fixed
     * for the life of the binding.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View view2;

    /**
     * getBoardWall only reads this field, so it returns whatever an implementation last stored, or
     * null before that.
     */
    @Bindable
    protected FrontBean.BoardWall boardWall;

    /**
     * localFieldCount goes on to ViewDataBinding, which uses it to size its slots for observed
     * fields; the four views are kept exactly as given.
     */
    protected GameFinderGalleryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout rootFrame,
            TextView title,
            TextView subtitle,
            View view2) {
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.title = title;
        this.subtitle = subtitle;
        this.view2 = view2;
    }

    /**
     * Abstract, with null allowed by the annotation; how a wall is copied into the title and
     * subtitle is left to the implementing class.
     */
    public abstract void setBoardWall(@Nullable FrontBean.BoardWall boardWall);

    @Nullable
    public FrontBean.BoardWall getBoardWall() {
        return boardWall;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with root null there is no
     * parent to attach to.
     */
    @NonNull
    public static GameFinderGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameFinderGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameFinderGalleryItemBinding>inflate(inflater, R.layout.game_finder_gallery_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameFinderGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a container itself.
     */
    @NonNull
    public static GameFinderGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameFinderGalleryItemBinding>inflate(inflater, R.layout.game_finder_gallery_item, null, false, bindingComponent);
    }

    public static GameFinderGalleryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameFinderGalleryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from game_finder_gallery_item.
        return (GameFinderGalleryItemBinding)bind(bindingComponent, view, R.layout.game_finder_gallery_item);
    }
}
