/*
 * Binds one CommentItemViewModel into a comment row and routes three clicks back to it.
 * executeBindings registers listeners on the observable favourCount and favourIcon as local fields
 * 0 and 1. A change to either comes back through onFieldChange and sets dirty bit 0x1 or 0x2, so
 * the next pass touches only the like text or its left drawable. A new view model sets bit 0x4 and
 * refreshes every model-derived view. Bit 0x8, set by invalidateAll, also installs the click
 * listeners.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.util.FormatUtil;

public class LayoutCommentDetailListItemBindingImpl extends LayoutCommentDetailListItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public LayoutCommentDetailListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are collected; the casts fix slot 0 as the root, 2 as the reply container, 3
        // as the reply-to name, and the rest as the named TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCommentDetailListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves ids 0 and 1 for the favourCount and favourIcon registrations
        // made in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.contentText.setTag(null);
        this.likeText.setTag(null);
        this.nameText.setTag(null);
        this.replyText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        mCallback7 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 3);
        mCallback9 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id this row accepts.
        if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel.CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel.CommentItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three read masks, so a new model re-reads the icon, the count
            // and the reply.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters and a rebind is needed; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLikeCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLikeCount(android.databinding.ObservableInt LikeCount, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the like count dirty;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> Drawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyToName = null;
        boolean replyToEmpty = false;
        com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel.CommentItemViewModel viewModel = this.viewModel;
        int replyToVisibility = 0;
        android.databinding.ObservableInt vmFavourCount = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> vmFavourIcon = null;
        android.graphics.drawable.Drawable favourIconDrawable = null;
        int favourCountValue = 0;
        java.lang.String favourCountText = null;
        FrontBean.Reply vmReply = null;
        long vmDate = 0L;
        java.lang.String vmName = null;
        java.lang.String vmContent = null;
        java.lang.String replyDateText = null;
        // Mask 0xe is favourIcon, model or full rebind; when favourIcon changes, 0x2 & 0xe is
        // nonzero while 0x2 & 0xd is zero, so only the drawable is reapplied.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.favourIcon
                    vmFavourIcon = viewModel.favourIcon;
                }
                // Registering even when vmFavourIcon is null drops the listener on a previous
                // model's field, so a replaced model stops triggering this row.
                updateRegistration(1, vmFavourIcon);


                if (vmFavourIcon != null) {
                    // read viewModel.favourIcon.get()
                    favourIconDrawable = vmFavourIcon.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.favourCount
                    vmFavourCount = viewModel.favourCount;
                }
                // Registration under id 0 routes later changes of favourCount to
                // onChangeLikeCount.
                updateRegistration(0, vmFavourCount);


                // A missing model or count leaves the value at 0, shown as the text 0.
                if (vmFavourCount != null) {
                    // read viewModel.favourCount.get()
                    favourCountValue = vmFavourCount.get();
                }


                // read String.valueOf(viewModel.favourCount.get())
                favourCountText = java.lang.String.valueOf(favourCountValue);
        }


        // The reply values depend only on the model reference, so mask 0xc is model or full
        // rebind; swapping the reply inside the same model does not trigger this block.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.reply
                    vmReply = viewModel.reply;
                }


                // A null reply leaves name, content and reply-to null and the date at 0, which is
                // still passed to FormatUtil.formatDate.
                if (vmReply != null) {
                    // read viewModel.reply.reply_to
                    java.lang.String vmReplyReply_to = vmReply.reply_to;
                    // read viewModel.reply.date
                    long vmReplyDate = vmReply.date;
                    // read viewModel.reply.name
                    java.lang.String vmReplyName = vmReply.name;
                    // read viewModel.reply.content
                    java.lang.String vmReplyContent = vmReply.content;
                    replyToName = vmReplyReply_to;
                    vmDate = vmReplyDate;
                    vmName = vmReplyName;
                    vmContent = vmReplyContent;
                }


                // read TextUtils.isEmpty(viewModel.reply.reply_to)
                replyToEmpty = android.text.TextUtils.isEmpty(replyToName);
            if((dirtyFlags & 0xcL) != 0) {
                if(replyToEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read boolean ? 4 : 0
                replyToVisibility = (replyToEmpty) ? 4 : 0;


                // read FormatUtil.formatDate(dateText.getResources().getString(R.string.dateformat), viewModel.reply.date)
                replyDateText = FormatUtil.formatDate(dateText.getResources().getString(R.string.dateformat), vmDate);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback objects are final, so they are attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback8);
            this.likeText.setOnClickListener(mCallback7);
            this.replyText.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // likeText gets its drawable and its text from different flags, so an icon change
            // leaves the count text alone and the reverse.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.likeText, favourIconDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // An empty or null reply_to makes the reply container INVISIBLE (4), which keeps its
            // space in the layout; otherwise it is VISIBLE (0).
            this.mboundView2.setVisibility(replyToVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, replyToName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, vmContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vmName);
            // The date format string is read from resources each time the reply block runs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, replyDateText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, favourCountText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case re-reads this.viewModel, so a click acts on the model set at that moment and
        // does nothing while it is null.
        switch(position) {
            case 1: {
                // viewModel
                com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel.CommentItemViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.replyTo();
                }
                break;
            }
            case 2: {
                // viewModel
                com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel.CommentItemViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.replyTo();
                }
                break;
            }
            // Only the like text, built with number 3, toggles the favourite.
            case 3: {
                // viewModel
                com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel.CommentItemViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleFavour();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.favourCount
        flag 1 (0x2L): viewModel.favourIcon
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): viewModel.reply.reply_to not empty
        flag 5 (0x20L): viewModel.reply.reply_to empty
    flag mapping end*/
}
