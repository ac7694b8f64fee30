/*
 * Describes a games list row inflated from R.layout.layout_mygames_item. It holds eight non-null
 * view fields and one bindable FrontBean.App named app. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout, and uses DataBindingUtil.getDefaultComponent() when no
 * component is passed. The bind overloads wrap a view that was inflated elsewhere. Copying the App
 * into the views is left to the abstract setApp, which MyGamesItemBindingImpl implements.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.view.TagsView;
import com.talsavia.ptmobile2.view.XRatingBar;

public abstract class MyGamesItemBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TagsView tagsView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final XRatingBar ratingBar;

  /**
   * The App currently shown by the row. It is null until setApp is first called, and getApp
   * returns it as stored.
   */
  @Bindable
  protected FrontBean.App app;

  /**
   * Receives views that the subclass has already located and keeps them in final fields.
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
   * watches.
   */
  protected MyGamesItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button deleteButton, Button playButton, ImageView iconView,
      LinearLayout infoLayout, TagsView tagsView, TextView titleText, TextView authorText,
      XRatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.playButton = playButton;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.tagsView = tagsView;
    this.titleText = titleText;
    this.authorText = authorText;
    this.ratingBar = ratingBar;
  }

  /**
   * MyGamesItemBindingImpl stores the value, marks it dirty and requests a rebind. A null App
   * leaves title, author and tags null and the rating at 0.
   */
  public abstract void setApp(@Nullable FrontBean.App app);

  @Nullable
  public FrontBean.App getApp() {
    return app;
  }

  @NonNull
  public static MyGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the row comes back detached. The cast
    // throws ClassCastException if the layout resolves to a different binding type.
    return (MyGamesItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_mygames_item, null, false, bindingComponent);
  }

  @NonNull
  public static MyGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Same inflation, but the caller picks the parent and whether the row is attached to it.
    return (MyGamesItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_mygames_item, root, attachToRoot, bindingComponent);
  }

  public static MyGamesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MyGamesItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding.bind to wrap a view already inflated from this same layout id.
    return (MyGamesItemBinding)bind(bindingComponent, view, R.layout.layout_mygames_item);
  }
}
