/*
 * Exposes the twelve views of layout R.layout.activity_publish_comment as typed, final fields. A
 * caller gets an instance either by inflating that layout with one of the inflate overloads or by
 * wrapping an already inflated view with bind. Both routes go through the data binding library,
 * which builds a concrete subclass such as PublishCommentBindingImpl and passes the views into the
 * protected constructor. Each field is set exactly once there, so a binding keeps the same view
 * objects for its whole life.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public abstract class PublishCommentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPublish;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clEdit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final FrameLayout flEmoji;
    @NonNull
    public final GridView gvPhoto;
    @NonNull
    public final LinearLayout llFunction;
    @NonNull
    public final LinearLayout llPoint;
    @NonNull
    public final TextView tvEmo;
    @NonNull
    public final TextView tvPhoto;
    @NonNull
    public final View vInfo;
    @NonNull
    public final ViewPager vpEmoji;
    /**
     * Each view is stored as passed, in parameter order. _localFieldCount goes to ViewDataBinding
     * so it knows how many observable fields to track, and the subclass in this package passes 0.
     */
    protected PublishCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnPublish, ConstraintLayout clContent, ConstraintLayout clEdit, EditText etContent
        , FrameLayout flEmoji, GridView gvPhoto, LinearLayout llFunction, LinearLayout llPoint
        , TextView tvEmo, TextView tvPhoto, View vInfo, ViewPager vpEmoji) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublish = btnPublish;
        this.clContent = clContent;
        this.clEdit = clEdit;
        this.etContent = etContent;
        this.flEmoji = flEmoji;
        this.gvPhoto = gvPhoto;
        this.llFunction = llFunction;
        this.llPoint = llPoint;
        this.tvEmo = tvEmo;
        this.tvPhoto = tvPhoto;
        this.vInfo = vInfo;
        this.vpEmoji = vpEmoji;
    }

    @NonNull
    public static PublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the library's default component, which stays null unless the app
        // registered one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false leaves the inflated root detached and without
        // parent layout params, so the caller must add it to a hierarchy itself.
        return (PublishCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_publish_comment, null, false, component);
    }
    @NonNull
    public static PublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated layout is added to root; either way the binding for
        // the layout's root view is returned.
        return (PublishCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_publish_comment, root, attachToRoot, component);
    }
    public static PublishCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from activity_publish_comment instead of inflating again;
        // the cast expects that layout id to map to this binding type.
        return (PublishCommentBinding)bind(component, view, R.layout.activity_publish_comment);
    }
}
