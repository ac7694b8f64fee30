/*
 * Binding type for the community top layout, which holds an XRecyclerView and a CommunityPresenter
 * view model. Static bind and inflate helpers fill in the default component, or a null parent with
 * no attach, where omitted. They delegate to the data binding library with
 * R.layout.layout_community_top. Subclasses implement setViewModel to store the presenter and
 * request a rebind, and getViewModel returns whatever was last stored.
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

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;
import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class CommunityTopBinding
  extends ViewDataBinding
{
  @NonNull
  public final XRecyclerView recyclerView;
  /**
   * Marked bindable so a notifyPropertyChanged for it reaches this binding's observers; it is
   * written through setViewModel.
   */
  @Bindable
  protected CommunityPresenter viewModel;
  
  protected CommunityTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, XRecyclerView recyclerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
  
  public static CommunityTopBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static CommunityTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Delegates to the library's bind for this layout id and casts the result to this type.
    return (CommunityTopBinding)bind(bindingComponent, view, R.layout.layout_community_top);
  }
  
  @NonNull
  public static CommunityTopBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static CommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // No parent and no attach, so the inflater applies no parent layout params to the root.
    return (CommunityTopBinding)DataBindingUtil.inflate(inflater, R.layout.layout_community_top, null, false, bindingComponent);
  }
  
  @NonNull
  public static CommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static CommunityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (CommunityTopBinding)DataBindingUtil.inflate(inflater, R.layout.layout_community_top, root, attachToRoot, bindingComponent);
  }
  
  @Nullable
  public CommunityPresenter getViewModel()
  {
    return this.viewModel;
  }
  
  /**
   * An implementation must store the presenter in viewModel so that getViewModel and the binding
   * pass see it.
   */
  public abstract void setViewModel(@Nullable CommunityPresenter presenter);
}
