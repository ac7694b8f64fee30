/*
 * Declares the abstract binding for the topic row layout. It exposes the icon image view, the
 * description and name text views, and the bound PostTopic. Its static inflate and bind overloads
 * all target layout_topic_list_item; those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setPostTopic and must store the value
 * in mPostTopic, which getPostTopic returns.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;

public abstract class TopicListItemBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView desc;
  @NonNull
  public final TextView name;
  @Bindable
  protected CommunityBean.PostTopic mPostTopic;

  /**
   * The three views are passed in already resolved from the inflated layout; localFieldCount tells
   * the base class how many observable fields the subclass watches.
   */
  protected TopicListItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , ImageView icon, TextView desc, TextView name) {
    super(bindingComponent, root_, localFieldCount);
    this.icon = icon;
    this.desc = desc;
    this.name = name;
  }

  public abstract void setPostTopic(@Nullable CommunityBean.PostTopic postTopic);

  @Nullable
  public CommunityBean.PostTopic getPostTopic() {
    return mPostTopic;
  }

  @NonNull
  public static TopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned row is not in any view tree, and the
    // caller adds binding.getRoot() where it is needed.
    return android.databinding.DataBindingUtil.<TopicListItemBinding>inflate(inflater, R.layout.layout_topic_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static TopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent
      ) {
    return android.databinding.DataBindingUtil.<TopicListItemBinding>inflate(inflater, R.layout.layout_topic_list_item, root, attachToRoot, bindingComponent);
  }

  public static TopicListItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TopicListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the layout id to build this binding over an existing view from layout_topic_list_item
    // rather than inflating a new one.
    return (TopicListItemBinding)bind(bindingComponent, view, R.layout.layout_topic_list_item);
  }
}
