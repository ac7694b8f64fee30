/*
 * Holds typed references to the thirteen views of R.layout.activity_publish_post, among them a
 * support Toolbar, a title EditText and a RichTextEditor from the xrichtext library. The static
 * inflate and bind methods pass that layout id to DataBindingUtil or ViewDataBinding.bind and cast
 * the result. The library builds a concrete subclass, PublishPostBindingImpl in this package,
 * which feeds the views into the protected constructor. The fields are final, so each binding
 * keeps the same views from construction on.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.sendtion.xrichtext.RichTextEditor;

public abstract class PublishPostBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottomBar;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final FrameLayout flEmoji;
    @NonNull
    public final LinearLayout llLockInfo;
    @NonNull
    public final LinearLayout llPoint;
    @NonNull
    public final RichTextEditor rteContent;
    @NonNull
    public final Toolbar tToolbar;
    @NonNull
    public final TextView tagTopic;
    @NonNull
    public final TextView tvEmo;
    @NonNull
    public final TextView tvPhoto;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final ViewPager vpEmoji;
    /**
     * Assigns the views in parameter order. Swapping two parameters of the same type, such as the
     * four TextViews, would still compile but put the wrong view in a field.
     */
    protected PublishPostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clBottomBar, View divider, EditText etTitle, FrameLayout flEmoji
        , LinearLayout llLockInfo, LinearLayout llPoint, RichTextEditor rteContent
        , Toolbar tToolbar, TextView tagTopic, TextView tvEmo, TextView tvPhoto
        , TextView tvPublish, ViewPager vpEmoji) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomBar = clBottomBar;
        this.divider = divider;
        this.etTitle = etTitle;
        this.flEmoji = flEmoji;
        this.llLockInfo = llLockInfo;
        this.llPoint = llPoint;
        this.rteContent = rteContent;
        this.tToolbar = tToolbar;
        this.tagTopic = tagTopic;
        this.tvEmo = tvEmo;
        this.tvPhoto = tvPhoto;
        this.tvPublish = tvPublish;
        this.vpEmoji = vpEmoji;
    }

    @NonNull
    public static PublishPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default component, which is null unless the app registered one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached, and
        // the layout params the layout gives its root are not applied until the caller adds it
        // somewhere.
        return (PublishPostBinding)DataBindingUtil.inflate(inflater, R.layout.activity_publish_post, null, false, component);
    }
    @NonNull
    public static PublishPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the new views are added to root; the returned binding always
        // belongs to the layout's root view, not to root.
        return (PublishPostBinding)DataBindingUtil.inflate(inflater, R.layout.activity_publish_post, root, attachToRoot, component);
    }
    public static PublishPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that was already inflated from activity_publish_post rather than creating
        // new views; the cast expects that layout id to map to this binding type.
        return (PublishPostBinding)bind(component, view, R.layout.activity_publish_post);
    }
}
