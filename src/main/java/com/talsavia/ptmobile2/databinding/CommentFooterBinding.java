/*
 * Typed handle for the comment list footer layout, exposing only its loading progress bar. It has
 * no bindable variables. Instances come from the static inflate or bind methods, which resolve
 * layout_comment_footer through DataBindingUtil and cast the result to this type.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public abstract class CommentFooterBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The only view passed up is the progress bar; the root container is kept privately by the
   * subclass.
   */
  protected CommentFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflate overloads all end in the four-argument form, which fills in the default binding
    // component, a null parent and no attachment when these are omitted.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (CommentFooterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_comment_footer, root, attachToRoot, bindingComponent);
  }

  public static CommentFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommentFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind wraps an existing view instead of inflating; the cast requires the layout to be bound
    // by a subclass of this type.
    return (CommentFooterBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_comment_footer);
  }
}
