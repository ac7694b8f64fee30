/*
 * Abstract base for the binding of layout_finder_top_item_horizontal_left, the variant of the
 * board wall row that puts the title before the icon. It exposes the iconView and titleView found
 * by the subclass and keeps the current FrontBean.BoardWall in the bindable mBoardWall. The
 * subclass's setBoardWall writes that field and flags a rebind, and getBoardWall returns it
 * unchanged. The static inflate overloads go through DataBindingUtil with this layout id, filling
 * in the default DataBindingComponent when none is passed, and the bind overloads wrap a view
 * already inflated from it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

/**
 * Base binding for layout_finder_top_item_horizontal_left: a board wall of the finder top, title before the icon.
 */
public abstract class FinderTopItemHorizontalLeftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * Written by the subclass's setBoardWall; it starts null and null is an allowed value.
     */
    @Bindable
    protected FrontBean.BoardWall mBoardWall;

    protected FinderTopItemHorizontalLeftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView iconView,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        // Both views come from the subclass's id lookup and are fixed for the binding's life.
        this.titleView = titleView;
    }

    /**
     * The shown implementation stores the wall in mBoardWall, marks it dirty and requests a rebind
     * rather than touching the views at once.
     */
    public abstract void setBoardWall(@Nullable FrontBean.BoardWall boardWall);

    @Nullable
    public FrontBean.BoardWall getBoardWall() {
        // Gives back whatever setBoardWall last stored, which can be null.
        return mBoardWall;
    }

    @NonNull
    public static FinderTopItemHorizontalLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinderTopItemHorizontalLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FinderTopItemHorizontalLeftBinding>inflate(inflater, R.layout.layout_finder_top_item_horizontal_left, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FinderTopItemHorizontalLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinderTopItemHorizontalLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FinderTopItemHorizontalLeftBinding>inflate(inflater, R.layout.layout_finder_top_item_horizontal_left, null, false, bindingComponent);
    }

    public static FinderTopItemHorizontalLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FinderTopItemHorizontalLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_finder_top_item_horizontal_left.
        return (FinderTopItemHorizontalLeftBinding)bind(bindingComponent, view, R.layout.layout_finder_top_item_horizontal_left);
    }
}
