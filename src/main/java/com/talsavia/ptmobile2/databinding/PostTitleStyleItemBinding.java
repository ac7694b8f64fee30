/*
 * Declares the binding base for a board title row of layout_post_title_style_item. It holds final
 * references to two image views and the title text, plus the bound board. The inflate overloads
 * create the row through DataBindingUtil, using the default component when none is passed, and
 * bindView wraps an already inflated root. setBoard is abstract; the subclass stores the board and
 * schedules the text update.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

abstract public class PostTitleStyleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView pointIcon;
    @NonNull
    public final ImageView spaceIcon;
    @NonNull
    public final TextView titleText;
    /**
     * getBoard reads this field, and only the subclass's setBoard assigns it.
     */
    @Bindable
    protected FrontBean.Board mBoard;

    protected PostTitleStyleItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , ImageView pointIcon
        , ImageView spaceIcon
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointIcon = pointIcon;
        this.spaceIcon = spaceIcon;
        this.titleText = titleText;
    }
    public abstract void setBoard(@Nullable FrontBean.Board board);
    @Nullable
    public FrontBean.Board getBoard() {
        return mBoard;
    }
    @NonNull
    public static PostTitleStyleItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostTitleStyleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root.
        return android.databinding.DataBindingUtil.<PostTitleStyleItemBinding>inflate(inflater, R.layout.layout_post_title_style_item, null, false, bindingComponent);
    }
    @NonNull
    public static PostTitleStyleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostTitleStyleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params for the inflated row.
        return android.databinding.DataBindingUtil.<PostTitleStyleItemBinding>inflate(inflater, R.layout.layout_post_title_style_item, root, attachToRoot, bindingComponent);
    }
    public static PostTitleStyleItemBinding bindView(@NonNull android.view.View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PostTitleStyleItemBinding bindView(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of this layout for the cast to hold.
        return (PostTitleStyleItemBinding)bind(bindingComponent, view, R.layout.layout_post_title_style_item);
    }

}
