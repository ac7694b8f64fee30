/*
 * Declares the typed binding for the simple post gallery item layout. The author icon, the space
 * image and text views for title, content, author name and date are public final fields, and a
 * nullable CommunityBean.Post is the item's data. The abstract setPost is where a subclass stores
 * the post and triggers a refresh. All inflate overloads reach DataBindingUtil.inflate with
 * R.layout.layout_simple_post_gallery_item, and all bind overloads reach ViewDataBinding's bind
 * with that layout. The library's default component is used when none is passed.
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
import com.talsavia.ptmobile2.bean.CommunityBean;

public abstract class SimplePostGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authorIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected CommunityBean.Post mPost;

  @NonNull
  public final ImageView spaceImage;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive by position, so the subclass must pass them in exactly this order.
   */
  protected SimplePostGalleryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView authorIcon, ImageView spaceImage, TextView contentText,
      TextView dateText, TextView nameText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorIcon = authorIcon;
    this.spaceImage = spaceImage;
    this.contentText = contentText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Nullable
  public CommunityBean.Post getPost() {
    return mPost;
  }

  public abstract void setPost(@Nullable CommunityBean.Post post);

  @NonNull
  public static SimplePostGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimplePostGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the root is returned detached.
    return DataBindingUtil.<SimplePostGalleryItemBinding>inflate(inflater, R.layout.layout_simple_post_gallery_item, null, false, bindingComponent);
  }

  @NonNull
  public static SimplePostGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimplePostGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SimplePostGalleryItemBinding>inflate(inflater, R.layout.layout_simple_post_gallery_item, root, attachToRoot, bindingComponent);
  }

  public static SimplePostGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SimplePostGalleryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from layout_simple_post_gallery_item.
    return (SimplePostGalleryItemBinding)bind(bindingComponent, view, R.layout.layout_simple_post_gallery_item);
  }
}
