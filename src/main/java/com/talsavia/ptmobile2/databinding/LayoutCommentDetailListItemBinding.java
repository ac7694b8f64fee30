/*
 * Holds typed references to the views of one comment row: content, like, name, reply and date
 * texts. It also holds a bindable CommentItemViewModel. setViewModel is abstract so the concrete
 * binding can record the change and schedule a rebind, and getViewModel returns the stored model.
 * The inflate and bindView overloads that omit a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). All of them create or attach to the
 * layout_comment_detail_list_item layout.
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
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel.CommentItemViewModel;

public abstract class LayoutCommentDetailListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView dateText;
    /**
     * Null is allowed; the value stays until setViewModel runs again, and the subclass reads it on
     * each rebind.
     */
    @Bindable
    protected CommentItemViewModel viewModel;

    /**
     * The views arrive already located by the subclass, so these final fields hold them for the
     * binding's whole life.
     */
    protected LayoutCommentDetailListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView contentText, TextView likeText, TextView nameText, TextView replyText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.likeText = likeText;
        this.nameText = nameText;
        this.replyText = replyText;
        this.dateText = dateText;
    }
    public abstract void setViewModel(@Nullable CommentItemViewModel viewModel);
    @Nullable
    public CommentItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LayoutCommentDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommentDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, which suits callers such as list adapters
        // that add the root themselves.
        return (LayoutCommentDetailListItemBinding)DataBindingUtil.<LayoutCommentDetailListItemBinding>inflate(inflater, R.layout.layout_comment_detail_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutCommentDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommentDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutCommentDetailListItemBinding)DataBindingUtil.<LayoutCommentDetailListItemBinding>inflate(inflater, R.layout.layout_comment_detail_list_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutCommentDetailListItemBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCommentDetailListItemBinding bindView(@NonNull View root, @Nullable DataBindingComponent component) {
        // No new views are created: root must already be an inflated comment row layout.
        return (LayoutCommentDetailListItemBinding)bind(component, root, R.layout.layout_comment_detail_list_item);
    }
}
