/*
 * Declares the binding type for the nine-image layout: nine public image views, three row layouts
 * and the root layout, plus static bind and inflate helpers. Each helper fills in the default
 * component, or a null parent with no attach, where the caller omits them. It then delegates to
 * the data binding library with R.layout.layout_community_nine_image and casts the result to this
 * type. The constructor only stores the views a subclass picks out of its mapped bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talsavia.ptmobile2.R;

public abstract class CommunityNineImageBinding
  extends ViewDataBinding
{
  /**
   * CommunityNineImageBindingImpl assigns ivImage1 to ivImage9 from the views with ids iv1 to iv9,
   * in that order.
   */
  @NonNull
  public final ImageView ivImage1;
  @NonNull
  public final ImageView ivImage2;
  @NonNull
  public final ImageView ivImage3;
  @NonNull
  public final ImageView ivImage4;
  @NonNull
  public final ImageView ivImage5;
  @NonNull
  public final ImageView ivImage6;
  @NonNull
  public final ImageView ivImage7;
  @NonNull
  public final ImageView ivImage8;
  @NonNull
  public final ImageView ivImage9;
  /**
   * The root view of the layout, from slot 0 of the mapped bindings.
   */
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout llImage1;
  @NonNull
  public final LinearLayout llImage2;
  @NonNull
  public final LinearLayout llImage3;
  
  /**
   * localFieldCount is how many observables the subclass tracks; row1 to row3 become llImage1 to
   * llImage3.
   */
  protected CommunityNineImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, ImageView image7, ImageView image8, ImageView image9, LinearLayout rootLayout, LinearLayout row1, LinearLayout row2, LinearLayout row3)
  {
    super(bindingComponent, root, localFieldCount);
    this.ivImage1 = image1;
    this.ivImage2 = image2;
    this.ivImage3 = image3;
    this.ivImage4 = image4;
    this.ivImage5 = image5;
    this.ivImage6 = image6;
    this.ivImage7 = image7;
    this.ivImage8 = image8;
    this.ivImage9 = image9;
    this.rootLayout = rootLayout;
    this.llImage1 = row1;
    this.llImage2 = row2;
    this.llImage3 = row3;
  }
  
  /**
   * Uses the default component set on DataBindingUtil, which may be null.
   */
  public static CommunityNineImageBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static CommunityNineImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Delegates to the library's bind for this layout id and casts the returned binding to this
    // type.
    return (CommunityNineImageBinding)bind(bindingComponent, view, R.layout.layout_community_nine_image);
  }
  
  @NonNull
  public static CommunityNineImageBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static CommunityNineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // No parent and no attach, so the inflater applies no parent layout params to the root.
    return (CommunityNineImageBinding)DataBindingUtil.inflate(inflater, R.layout.layout_community_nine_image, null, false, bindingComponent);
  }
  
  @NonNull
  public static CommunityNineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static CommunityNineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    // With attachToRoot true the inflated layout is added to root.
    return (CommunityNineImageBinding)DataBindingUtil.inflate(inflater, R.layout.layout_community_nine_image, root, attachToRoot, bindingComponent);
  }
}
