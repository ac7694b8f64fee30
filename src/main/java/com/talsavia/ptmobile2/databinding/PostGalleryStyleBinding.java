/*
 * Gives typed access to the single XRecyclerView in the layout_simple_post_gallery_style layout.
 * The inflate overloads create the layout by calling DataBindingUtil with this layout id, and the
 * bind overloads wrap a view that was already inflated. The shorter overloads supply
 * DataBindingUtil's default component and forward to the longer ones. The layout declares no
 * bindable variables, so callers configure recyclerView directly once the binding exists.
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

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class PostGalleryStyleBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * recyclerView is handed in already cast, taken from the view array that the concrete binding
   * builds.
   */
  protected PostGalleryStyleBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      XRecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PostGalleryStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostGalleryStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PostGalleryStyleBinding>inflate(inflater, R.layout.layout_simple_post_gallery_style, null, false, bindingComponent);
  }

  @NonNull
  public static PostGalleryStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostGalleryStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.<PostGalleryStyleBinding>inflate(inflater, R.layout.layout_simple_post_gallery_style, root, attachToRoot, bindingComponent);
  }

  public static PostGalleryStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostGalleryStyleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PostGalleryStyleBinding)bind(bindingComponent, view, R.layout.layout_simple_post_gallery_style);
  }
}
