/*
 * Gives typed access to the views of the activity_about_us layout. The constructor stores ten
 * views that the caller has already found in public final fields. The static factories either
 * inflate that layout or wrap a view tree already built from it, and each one ends in
 * DataBindingUtil or ViewDataBinding's bind, which pick the concrete binding class for the layout.
 * The class declares no bindable variables, so callers only read the view fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public abstract class AboutUsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final RelativeLayout layoutFooter;
    @NonNull
    public final TextView textViewCopyright;
    @NonNull
    public final TextView textViewVersion;
    @NonNull
    public final TextView textViewFeedback;
    @NonNull
    public final TextView textViewPhone;
    @NonNull
    public final TextView textViewWebsite;
    @NonNull
    public final TextView textViewEmail;
    @NonNull
    public final TextView textViewSlogan;
    @NonNull
    public final TextView textViewTitle;
    /**
     * Fields are assigned in parameter order, so a subclass must pass each view in the slot that
     * matches its name; swapping two arguments of the same type, such as two TextViews, still
     * compiles but points each field at the wrong view.
     */
    protected AboutUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout layoutHeader, RelativeLayout layoutFooter, TextView textViewCopyright,
            TextView textViewVersion, TextView textViewFeedback, TextView textViewPhone, TextView textViewWebsite,
            TextView textViewEmail, TextView textViewSlogan, TextView textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.textViewCopyright = textViewCopyright;
        this.textViewVersion = textViewVersion;
        this.textViewFeedback = textViewFeedback;
        this.textViewPhone = textViewPhone;
        this.textViewWebsite = textViewWebsite;
        this.textViewEmail = textViewEmail;
        this.textViewSlogan = textViewSlogan;
        this.textViewTitle = textViewTitle;
    }
    
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the process-wide default component kept by DataBindingUtil, which may be null,
        // so that the two-argument overload is the only place this inflation happens.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view, so the caller must
        // add getRoot() to a window or container itself.
        return DataBindingUtil.<AboutUsBinding>inflate(inflater, R.layout.activity_about_us, null, false, bindingComponent);
    }
    
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, just as the one-argument
        // form does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies the layout parameters for the inflated root view; attachToRoot
        // decides whether the new tree is also added to that root.
        return DataBindingUtil.<AboutUsBinding>inflate(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }

  public static AboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutUsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from activity_about_us instead of inflating a new one,
    // and casts the result to this type.
    return (AboutUsBinding)bind(bindingComponent, view, R.layout.activity_about_us);
  }
}
