/*
 * Declares the abstract binding for one board tile in layout_topic_title_style_item. It exposes no
 * view fields, only the bound FrontBean.Board through getBoard, so callers reach the row's content
 * only by setting a board. As in the other bindings here, the inflate and bind overloads all
 * target that layout id, and those without a component argument use the default binding component.
 * Subclasses must implement setBoard and keep the value in mBoard.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class TopicTitleStyleItemBinding extends android.databinding.ViewDataBinding {
  @Bindable
  protected FrontBean.Board mBoard;

  protected TopicTitleStyleItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    ) {
    // The views stay private to the subclass, which is why the only argument passed up besides the
    // root and component is the field count.
    super(bindingComponent, root_, localFieldCount);
  }

  public abstract void setBoard(@Nullable FrontBean.Board board);

  @Nullable
  public FrontBean.Board getBoard() {
    return mBoard;
  }

  @NonNull
  public static TopicTitleStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicTitleStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates a detached tile; the caller is responsible for adding its root to a container.
    return android.databinding.DataBindingUtil.<TopicTitleStyleItemBinding>inflate(inflater, R.layout.layout_topic_title_style_item, null, false, bindingComponent);
  }

  @NonNull
  public static TopicTitleStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicTitleStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent
      ) {
    return android.databinding.DataBindingUtil.<TopicTitleStyleItemBinding>inflate(inflater, R.layout.layout_topic_title_style_item, root, attachToRoot, bindingComponent);
  }

  public static TopicTitleStyleItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TopicTitleStyleItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Makes a binding for an existing view of layout_topic_title_style_item, for example one being
    // reused by an adapter.
    return (TopicTitleStyleItemBinding)bind(bindingComponent, view, R.layout.layout_topic_title_style_item);
  }
}
