/*
 * Binds one comment row. The comment supplies author, content, date and reply count plus a preview
 * of its first reply, while the item view model supplies an observable like count and like icon.
 * Setters and observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the view groups whose masks
 * match. Two ItemClickListener callbacks route clicks on the row and on the like text through
 * onItemClick to the view model. The included image grid is invalidated, executed and given the
 * lifecycle owner together with this row.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.tabs.CommentItemViewModel;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

public class PostCommentListItemBindingImpl extends PostCommentListItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the single included layout, the image grid: it sits inside view index 0 and
        // fills slot 11 of the 12-slot bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_community_nine_image"},
            new int[] {11},
            new int[] {com.talsavia.ptmobile2.R.layout.layout_community_nine_image});
        // Null because every bound view in this layout is found by its binding tag rather than by
        // id.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PostCommentListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 12-slot array, one entry per bound view plus the included grid,
        // which the private constructor then casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PostCommentListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observable slots and matches onFieldChange: 0 is the nine images,
        // 1 is viewModel.likes and 2 is viewModel.icon. bindings[0] is the root, so actionLayout
        // is the entire row.
        super(bindingComponent, root, 3
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.talsavia.ptmobile2.databinding.CommunityNineImageBinding) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings used to find each view, leaving the tag free for other
        // use.
        this.replyLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.replyIcon.setTag(null);
        this.authorIcon.setTag(null);
        this.allRepliesText.setTag(null);
        this.contentText.setTag(null);
        this.likeText.setTag(null);
        this.authorName.setTag(null);
        this.replyContent.setTag(null);
        this.replyCountText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it later for that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 2);
        mCallback1 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and wires both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask tested in executeBindings, so it forces a full rebind.
                // It replaces any pending bits rather than adding to them.
                mDirtyFlags = 0x20L;
        }
        // The grid is invalidated as well; otherwise a full rebind of this row would leave the
        // grid's own bindings untouched.
        nineImages.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included grid has work, so callers waiting on this row
        // account for the child too.
        if (nineImages.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 maps to the comment and id 23 to the view model. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (25 == variableId) {
            setComment((com.talsavia.ptmobile2.bean.CommunityBean.PostComment) variable);
        }
        else if (23 == variableId) {
            setViewModel((CommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.talsavia.ptmobile2.bean.CommunityBean.PostComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // 0x8 triggers only the comment-driven work in executeBindings; the like text and icon
            // are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CommentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside both like masks, 0x32 and 0x34. A new model therefore re-registers
            // the likes and icon observers against the new object and refreshes both like views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included grid observes the same lifecycle as this row.
        nineImages.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNineImages((CommunityNineImageBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLikes((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((ObservableField<Drawable>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeViewModelIcon(ObservableField<Drawable> viewModelIcon, int fieldId) {
        // fieldId 0 is what an observable reports when its value is replaced; any other id is
        // ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLikes(ObservableInt viewModelLikes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the like text depends on this bit, through mask 0x32.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeNineImages(CommunityNineImageBinding nineImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running at the same time cannot
        // swap either object midway through the pass.
        com.talsavia.ptmobile2.bean.CommunityBean.PostComment comment = mComment;
        CommentItemViewModel viewModel = mViewModel;
        int commentReplyCount = 0;
        java.lang.String commentContent = null;
        java.lang.String commentReplyCountToString = null;
        boolean commentRepliesSizeEqualsZero = false;
        java.lang.String commentReplies0Icon = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        boolean commentRepliesSizeGreaterThanZero = false;
        java.lang.String commentAuthorName = null;
        java.lang.String viewModelLikesToString = null;
        java.lang.String commentReplies0Content = null;
        java.lang.String commentDateText = null;
        com.talsavia.ptmobile2.bean.CommunityBean.PostCommentReply commentReplies0 = null;
        int commentRepliesSize = 0;
        java.util.List<com.talsavia.ptmobile2.bean.CommunityBean.PostCommentReply> commentReplies = null;
        android.databinding.ObservableInt viewModelLikes = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        java.lang.String allRepliesTextValue = null;
        java.lang.String commentAuthorIcon = null;
        int commentDate = 0;
        int replyLayoutVisibility = 0;
        float actionLayoutPaddingBottom = 0f;

        // 0x28 means the comment changed or a full rebind is due. For example, a comment with
        // three replies gives size 3: replyLayout is VISIBLE, padding is zero_dp, and the reply
        // bits 0x100, 0x400 and 0x1000 get set. A null comment or null replies gives size 0:
        // replyLayout is GONE and padding is dp_10.
        if ((dirtyFlags & 0x28L) != 0) {


                // With a null comment the defaults remain, so the reply count still shows as 0 and
                // date 0 is still formatted with the dateformat pattern.
                if (comment != null) {
                    // read comment.content
                    commentContent = comment.content;
                    // read comment.reply_count
                    commentReplyCount = comment.reply_count;
                    // read comment.replies
                    commentReplies = comment.replies;
                    // read comment.date
                    commentDate = comment.date;
                    // read comment.author_name
                    commentAuthorName = comment.author_name;
                    // read comment.author_icon
                    commentAuthorIcon = comment.author_icon;
                }


                // read String.valueOf(comment.reply_count)
                commentReplyCountToString = java.lang.String.valueOf(commentReplyCount);
                // read dateFormat.date(@string/dateformat, comment.date)
                commentDateText = FormatUtil.formatDate(dateText.getResources().getString(R.string.dateformat), commentDate);


                // read comment.replies.size()
                commentRepliesSize = 0;
                // A null list counts as zero replies, so the later get(0) is never reached for it.
                if(commentReplies != null) {
                    commentRepliesSize = commentReplies.size();
                }
                // read comment.replies.size() == 0
                commentRepliesSizeEqualsZero = (commentRepliesSize) == (0);
                // read comment.replies.size() > 0
                commentRepliesSizeGreaterThanZero = (commentRepliesSize) > (0);
            if((dirtyFlags & 0x28L) != 0) {
                // An empty list sets none of the reply-detail bits, so the first reply is never
                // read from it. A non-empty list sets 0x100, 0x400 and 0x1000, which gate the
                // reads below.
                if(commentRepliesSizeEqualsZero) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(commentRepliesSizeGreaterThanZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read comment.replies.size() == 0 ? View.GONE : View.VISIBLE
                replyLayoutVisibility = ((commentRepliesSizeEqualsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read comment.replies.size() > 0 ? @dimen/zero_dp : @dimen/dp_10
                actionLayoutPaddingBottom = ((commentRepliesSizeGreaterThanZero) ? (actionLayout.getResources().getDimension(R.dimen.zero_dp)) : (actionLayout.getResources().getDimension(R.dimen.dp_10)));
        }
        // 0x36 covers likes, icon, view model and full rebind. The two inner masks split this
        // work, so a likes change does not reread the icon and an icon change does not reread the
        // likes.
        if ((dirtyFlags & 0x36L) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likes
                        viewModelLikes = viewModel.likes;
                    }
                    // Moves slot 1's listener onto the current likes object, or drops it when that
                    // object is null, so later changes to it reach onChangeViewModelLikes.
                    updateRegistration(1, viewModelLikes);


                    // read String.valueOf(viewModel.likes.get())
                    viewModelLikesToString = java.lang.String.valueOf(viewModelLikes != null ? viewModelLikes.get() : 0);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    // Does the same for slot 2 and the icon field. With a null view model the like
                    // icon stays null.
                    updateRegistration(2, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
            }
        }
        // 0x500 means the reply icon or reply content was requested. That only happens for a
        // non-empty list, so replies[0] exists.
        if ((dirtyFlags & 0x500L) != 0) {

                if(commentReplies != null) {
                    // read comment.replies[0]
                    commentReplies0 = commentReplies.get(0);
                }


                if((dirtyFlags & 0x100L) != 0 && commentReplies0 != null) {
                    // read comment.replies[0].icon
                    commentReplies0Icon = commentReplies0.icon;
                }
                if((dirtyFlags & 0x400L) != 0 && commentReplies0 != null) {
                    // read comment.replies[0].content
                    commentReplies0Content = commentReplies0.content;
                }
        }
        // The text is built from comment.reply_count, not from the size of the list, so the shown
        // total can differ from the number of replies loaded. For example, reply_count 5 is
        // formatted into detail_comment_all.
        if ((dirtyFlags & 0x1000L) != 0) {


                // read @string/detail_comment_all(comment.reply_count)
                allRepliesTextValue = allRepliesText.getResources().getString(R.string.detail_comment_all, commentReplyCount);
        }
        // Resolves the layout's conditional expressions: all three values are null for an empty
        // list, otherwise they are the values read from replies[0] and the formatted total.
        if ((dirtyFlags & 0x28L) != 0) {

                // read comment.replies.size() == 0 ? null : comment.replies[0].content
                commentReplies0Content = ((commentRepliesSizeEqualsZero) ? (null) : (commentReplies0Content));
                // read comment.replies.size() == 0 ? null : comment.replies[0].icon
                commentReplies0Icon = ((commentRepliesSizeEqualsZero) ? (null) : (commentReplies0Icon));
                // read comment.replies.size() == 0 ? null : @string/detail_comment_all(comment.reply_count)
                allRepliesTextValue = ((commentRepliesSizeEqualsZero) ? (null) : (allRepliesTextValue));
        }
        // Every comment-driven view is written together whenever the comment bit or full rebind is
        // set. Null values are written too, which clears the reply preview.
        if ((dirtyFlags & 0x28L) != 0) {

            this.replyLayout.setVisibility(replyLayoutVisibility);
            ViewBindingAdapter.setPaddingBottom(this.actionLayout, actionLayoutPaddingBottom);
            // Images go through ImageLoader2: loadImage for the reply icon and loadAvatar for the
            // author. Each receives null when the comment has no such string.
            ImageLoader2.loadImage(this.replyIcon, commentReplies0Icon);
            ImageLoader2.loadAvatar(this.authorIcon, commentAuthorIcon);
            TextViewBindingAdapter.setText(this.allRepliesText, allRepliesTextValue);
            ImageLoader2.setHighlightText(this.contentText, commentContent, getColorFromResource(contentText, R.color.colorPrimary));
            TextViewBindingAdapter.setText(this.authorName, commentAuthorName);
            ImageLoader2.setHighlightText(this.replyContent, commentReplies0Content, getColorFromResource(replyContent, R.color.colorPrimary));
            TextViewBindingAdapter.setText(this.replyCountText, commentReplyCountToString);
            TextViewBindingAdapter.setText(this.dateText, commentDateText);
        }
        // Listeners are attached only on a full rebind, because the callback objects are created
        // once in the constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionLayout.setOnClickListener(mCallback1);
            this.likeText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.likeText, viewModelIconGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.likeText, viewModelLikesToString);
        }
        // Runs the included grid's pending bindings in the same pass, after this row's own views.
        executeBindingsOn(nineImages);
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CommentItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onThumbClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CommentItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openDetail();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 nineImages, 0x2 viewModel.likes, 0x4 viewModel.icon, 0x8 comment,
    // 0x10 viewModel, 0x20 full rebind, 0x100 reply icon, 0x400 reply content, 0x1000 all-replies text
    private long mDirtyFlags = 0xffffffffffffffffL;
}
