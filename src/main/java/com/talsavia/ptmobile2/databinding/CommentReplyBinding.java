/*
 * Binds a comment list item to a FrontBean.Comment and a CommentFavour presenter. The comment
 * supplies text, icons, a formatted date and reply details. The presenter supplies a favour count
 * and icon, both observed, so their changes rebind just the one view that shows them. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind, and executeBindings turns
 * those bits into view writes. During a pass it also adds bits above 0x10 to a local copy to
 * record whether the comment has replies, and later steps read those bits to decide which reply
 * values to compute.
 */
package com.talsavia.ptmobile2.databinding;

import android.content.res.Resources;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.ui.detail.tab.CommentFavour;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

import java.util.List;

public class CommentReplyBinding extends CommentListItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Only the reply content layout is found by id, at slot 10. Slots 1 to 9 come from the
        // layout's binding tags, and slot 0 is the root.
        viewIdMap.put(R.id.cl_reply_content, 10);
    }
    /**
     * Bits: 0x1 favourCount, 0x2 favourIcon, 0x4 comment, 0x8 presenter, 0x10 invalidate all. Bits
     * 0x20 to 0x1000 are never stored here; executeBindings adds them only to its local copy.
     */
    private long mDirtyFlags = -1;

    public CommentReplyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-slot view array. The private constructor passes these slots to
        // CommentListItemBinding in that class's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private CommentReplyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            ,(android.support.constraint.ConstraintLayout) bindings[10]
            ,(android.support.constraint.ConstraintLayout) bindings[0]
            ,(ImageView) bindings[7]
            ,(ImageView) bindings[1]
            ,(TextView) bindings[9]
            ,(TextView) bindings[6]
            ,(TextView) bindings[2]
            ,(TextView) bindings[4]
            ,(TextView) bindings[8]
            ,(TextView) bindings[3]
            ,(TextView) bindings[5]
            );
        this.contentLayout.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.author.setTag(null);
        this.contentText.setTag(null);
        this.time.setTag(null);
        this.score.setTag(null);
        this.replyCount.setTag(null);
        this.likeCount.setTag(null);
        this.floor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is in every mask the pass checks (0x14, 0x1b,
                // 0x19, 0x1a), so it covers any bits already pending.
                mDirtyFlags = 0x10L;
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
        // 25 and 23 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (25 == variableId) {
            setComment((com.talsavia.ptmobile2.bean.FrontBean.Comment) variable);
        }
        else if (23 == variableId) {
            setPresenter((CommentFavour) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.talsavia.ptmobile2.bean.FrontBean.Comment Comment) {
        // A new comment dirties every comment-derived view but leaves the presenter's observed
        // views alone.
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable CommentFavour Presenter) {
        // A new presenter sets 0x8, which every presenter mask includes. Both favour values are
        // then re-read, and their registrations move to the new presenter's fields.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the ones registered in executeBindings for favourCount and favourIcon.
        // fieldId 0 is the id these observables report on a change; only that id sets a bit and
        // returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterFavourCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePresenterFavourIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterFavourCount(android.databinding.ObservableInt PresenterFavourCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterFavourIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> PresenterFavourIcon, int fieldId) {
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
        FrontBean.Comment comment = this.comment;
        CommentFavour presenter = this.presenter;
        long commentDirty = dirtyFlags & 0x14L;
        String commentContent;
        List<FrontBean.Reply> commentRepliesList;
        int commentReplynum;
        String commentDateText;
        boolean noReplies;
        float contentPaddingBottom;
        String commentAutherName;
        String commentAutherIcon;
        String commentReplynumText;
        // 0x14 means the comment changed or everything is invalid. With neither, every comment
        // value stays null or zero and, further down, no comment view is written.
        if (commentDirty != 0L) {
            long commentDate;
            if (comment != null) {
                // read comment.content
                commentContent = comment.content;
                // read comment.auther_icon
                commentAutherIcon = comment.auther_icon;
                // read comment.replies
                commentRepliesList = comment.replies;
                // read comment.replynum
                commentReplynum = comment.replynum;
                // read comment.auther_name
                commentAutherName = comment.auther_name;
                // read comment.date
                commentDate = comment.date;
            } else {
                // A null comment yields empty text and zero replies. Its date of 0 is still passed
                // to FormatUtil.formatDate.
                commentContent = null;
                commentAutherIcon = null;
                commentAutherName = null;
                commentReplynum = 0;
                commentRepliesList = null;
                commentDate = 0L;
            }
            // A null reply list counts as empty, so it takes the no-replies path.
            int repliesSize = commentRepliesList != null ? commentRepliesList.size() : 0;
            commentReplynumText = String.valueOf(commentReplynum);
            commentDateText = FormatUtil.formatDate(floor.getResources().getString(R.string.dateformat), commentDate);
            noReplies = repliesSize == 0;
            if (commentDirty != 0L) {
                // mark which reply-dependent values must be computed below
                if (noReplies) {
                    // Only the has-replies bits are read later. 0x80 gates the first reply's icon,
                    // 0x200 gates the all-replies text, and 0x800 gates the first reply's content.
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L;
                }
            }
            // no replies ? @dimen/ten_dp : @dimen/zero_dp
            Resources resources = contentText.getResources();
            contentPaddingBottom = noReplies ? resources.getDimension(R.dimen.ten_dp) : resources.getDimension(R.dimen.zero_dp);
        } else {
            commentContent = null;
            commentReplynumText = null;
            commentAutherIcon = null;
            noReplies = false;
            commentReplynum = 0;
            commentRepliesList = null;
            contentPaddingBottom = 0f;
            commentDateText = null;
            commentAutherName = null;
        }

        Drawable PresenterFavourIcon;
        String PresenterFavourCountText;
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read presenter.favourCount
                ObservableInt PresenterFavourCount = presenter != null ? presenter.favourCount : null;
                updateRegistration(0, PresenterFavourCount);
                PresenterFavourCountText = String.valueOf(PresenterFavourCount != null ? PresenterFavourCount.get() : 0);
            } else {
                PresenterFavourCountText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read presenter.favourIcon
                ObservableField<Drawable> PresenterFavourIconField = presenter != null ? presenter.favourIcon : null;
                updateRegistration(1, PresenterFavourIconField);
                PresenterFavourIcon = PresenterFavourIconField != null ? PresenterFavourIconField.get() : null;
            } else {
                PresenterFavourIcon = null;
            }
        } else {
            PresenterFavourIcon = null;
            PresenterFavourCountText = null;
        }

        String allRepliesText;
        // 0x200 is set only when the comment has replies, so the all-replies string is formatted
        // only then, using replynum.
        if ((dirtyFlags & 0x200L) != 0) {
            // read @string/detail_comment_all with comment.replynum
            allRepliesText = author.getResources().getString(R.string.detail_comment_all, commentReplynum);
        } else {
            allRepliesText = null;
        }

        String commentRepliesListIcon;
        String commentRepliesListContent;
        if ((dirtyFlags & 0x880L) != 0) {
            // read comment.replies[0]
            FrontBean.Reply firstReply = commentRepliesList != null ? commentRepliesList.get(0) : null;
            commentRepliesListIcon = (dirtyFlags & 0x80L) != 0 && firstReply != null ? firstReply.icon : null;
            commentRepliesListContent = (dirtyFlags & 0x800L) != 0 && firstReply != null ? firstReply.content : null;
        } else {
            commentRepliesListContent = null;
            commentRepliesListIcon = null;
        }

        // For a comment with no replies, the reply icon, the all-replies text and the reply
        // content are forced to null, so their views show nothing.
        long commentBindFlags = dirtyFlags & 0x14L;
        if (commentBindFlags != 0) {
            if (noReplies) {
                commentRepliesListIcon = null;
            }
            if (noReplies) {
                allRepliesText = null;
            }
            if (noReplies) {
                commentRepliesListContent = null;
            }
        } else {
            allRepliesText = null;
            commentRepliesListContent = null;
            commentRepliesListIcon = null;
        }

        // All comment-derived views are written together, and only when the comment changed or a
        // full invalidate is pending. A favour change therefore neither reloads the images nor
        // resets this text.
        if (commentBindFlags != 0) {
                ImageLoader2.loadAvatar(this.avatar, commentRepliesListIcon);
                ImageLoader2.loadAvatar(this.badge, commentAutherIcon);
                TextViewBindingAdapter.setText(this.author, allRepliesText);
                ViewBindingAdapter.setPaddingBottom(this.contentText, contentPaddingBottom);
                TextViewBindingAdapter.setText(this.contentText, commentContent);
                TextViewBindingAdapter.setText(this.score, commentAutherName);
                TextViewBindingAdapter.setText(this.replyCount, commentRepliesListContent);
                TextViewBindingAdapter.setText(this.likeCount, commentReplynumText);
                TextViewBindingAdapter.setText(this.floor, commentDateText);
        }
        // The favour icon and count share the time view but have separate bits. An icon change
        // sets only the left drawable, and a count change sets only the text.
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.time, PresenterFavourIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.time, PresenterFavourCountText);
        }
    }
}
