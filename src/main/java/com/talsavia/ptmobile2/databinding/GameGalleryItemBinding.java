/*
 * Exposes the six views of game_gallery_item and one bindable board-wall bean: a block view, a
 * title container, a more container, title text, a more button and a divider. setBoardWall is left
 * abstract so the subclass can mark a rebind, and it must store into boardWall for getBoardWall to
 * return it. The inflate and bind overloads all use game_gallery_item, and they use the default
 * component when none is given.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class GameGalleryItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View blockView;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleContainer;
    @NonNull
    public final android.widget.FrameLayout moreContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView moreButton;
    @NonNull
    public final android.view.View divider;
    // variables
    @Bindable
    protected FrontBean.BoardWall boardWall;

    /**
     * The views arrive in this order from the subclass's mapped bindings array. localFieldCount is
     * the number of observable fields that subclass tracks, which is zero for the shown subclass.
     */
    protected GameGalleryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View blockView
        , android.support.constraint.ConstraintLayout titleContainer
        , android.widget.FrameLayout moreContainer
        , android.widget.TextView titleText
        , android.widget.TextView moreButton
        , android.view.View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.blockView = blockView;
        this.titleContainer = titleContainer;
        this.moreContainer = moreContainer;
        this.titleText = titleText;
        this.moreButton = moreButton;
        this.divider = divider;
    }
    public abstract void setBoardWall(@Nullable FrontBean.BoardWall boardWall);
    @Nullable
    public FrontBean.BoardWall getBoardWall() {
        return boardWall;
    }

    @NonNull
    public static GameGalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root
     * itself.
     */
    @NonNull
    public static GameGalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GameGalleryItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.game_gallery_item, null, false, bindingComponent);
    }
    @NonNull
    public static GameGalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * In this full form, root supplies the layout params and attachToRoot decides whether the view
     * is added to it.
     */
    @NonNull
    public static GameGalleryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GameGalleryItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.game_gallery_item, root, attachToRoot, bindingComponent);
    }
    public static GameGalleryItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from game_gallery_item.
     */
    public static GameGalleryItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GameGalleryItemBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.game_gallery_item);
    }
}
