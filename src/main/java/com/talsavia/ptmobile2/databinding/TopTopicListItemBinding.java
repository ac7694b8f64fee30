/*
 * Declares the abstract binding for the top-topic row layout. It holds the row's two text views
 * and the bound TopPostItem, and offers static factories that inflate or attach
 * layout_top_topic_list_item. Every inflate overload ends in DataBindingUtil.inflate, and both
 * bind overloads end in ViewDataBinding.bind; each fills in the default binding component when
 * none is passed. A concrete subclass must implement setTopTopic and store the value in mTopTopic,
 * because getTopTopic reads only that field.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;

public abstract class TopTopicListItemBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView title;
  /**
   * Stays null until a subclass's setTopTopic stores a value; getTopTopic hands back this same
   * reference.
   */
  @Bindable
  protected CommunityPresenter.TopPostItem mTopTopic;

  /**
   * localFieldCount is the number of observable fields the subclass tracks; the text views arrive
   * already looked up from the inflated layout.
   */
  protected TopTopicListItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , TextView subtitle, TextView title) {
    super(bindingComponent, root_, localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setTopTopic(@Nullable CommunityPresenter.TopPostItem topTopic);

  @Nullable
  public CommunityPresenter.TopPostItem getTopTopic() {
    return mTopTopic;
  }

  @NonNull
  public static TopTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false gives a detached row, so the caller must add the
    // returned root view to a container itself.
    return android.databinding.DataBindingUtil.<TopTopicListItemBinding>inflate(inflater, R.layout.layout_top_topic_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static TopTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent
      ) {
    return android.databinding.DataBindingUtil.<TopTopicListItemBinding>inflate(inflater, R.layout.layout_top_topic_list_item, root, attachToRoot, bindingComponent);
  }

  public static TopTopicListItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TopTopicListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from layout_top_topic_list_item, such as a recycled
    // item view, instead of inflating a new one.
    return (TopTopicListItemBinding)bind(bindingComponent, view, R.layout.layout_top_topic_list_item);
  }
}
