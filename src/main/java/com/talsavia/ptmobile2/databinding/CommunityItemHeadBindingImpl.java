/*
 * Keeps a post header row (avatar, name, time, like count and a label) in step with seven bindable
 * values. Each setter stores its value, ORs one bit into mDirtyFlags under the lock and asks for a
 * rebind. executeBindings later takes and clears those bits in one locked step and touches only
 * the views whose bits were set. The constructor's invalidateAll sets bit 0x80, which every mask
 * in executeBindings contains, so the first pass fills every view and attaches the label's click
 * listener. A click on tvLabel comes back through onItemClick, which reads the author at that
 * moment.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

public class CommunityItemHeadBindingImpl extends CommunityItemHeadBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Click listener for tvLabel that forwards to onItemClick with id 1; it is created once in the
     * constructor and attached only on a full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvLabel;
    @NonNull
    private final TextView likeCountView;
    @NonNull
    private final TextView timeView;

    public CommunityItemHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Binding slots follow the layout: 0 root, 1 avatar, 2 name, 3 time, 4 like count, 5 label,
     * with the avatar and name handed to the superclass as its public fields. Each setTag(null)
     * clears the layout tag that mapBindings used to find the view, and invalidateAll comes last
     * so the first pass sees every view assigned.
     */
    private CommunityItemHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel = (TextView) bindings[5];
        this.tvLabel.setTag(null);
        this.likeCountView = (TextView) bindings[4];
        this.likeCountView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags; because every mask in executeBindings contains 0x80, the
     * next pass rewrites all views whatever setters ran before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids to setters: 2 replyCount, 4 liked, 16 followed, 9 likeCount, 15 icon, 8
     * nickname, 23 author. An unknown id returns false and changes nothing, and a value of the
     * wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setReplyCount((Integer) variable);
        }
        else if (4 == variableId) {
            setLiked((Boolean) variable);
        }
        else if (16 == variableId) {
            setFollowed((Boolean) variable);
        }
        else if (9 == variableId) {
            setLikeCount((Integer) variable);
        }
        else if (15 == variableId) {
            setIcon((String) variable);
        }
        else if (8 == variableId) {
            setNickname((String) variable);
        }
        else if (23 == variableId) {
            setAuthor((CommunityPresenter.PostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps this order: store the field, set its bit under the lock, notify with its
     * variable id, then request a rebind. Bits are 0x1 replyCount, 0x2 liked, 0x4 followed, 0x8
     * likeCount, 0x10 nickname, 0x20 icon, 0x40 author.
     */
    @Override
    public void setReplyCount(@Nullable Integer ReplyCount) {
        this.replyCount = ReplyCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLiked(@Nullable Boolean Liked) {
        this.liked = Liked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFollowed(@Nullable Boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLikeCount(@Nullable Integer LikeCount) {
        this.likeCount = LikeCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable String Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable String Nickname) {
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in no mask of executeBindings, so a new author changes no view and only matters
     * when onItemClick reads mAuthor.
     */
    @Override
    public void setAuthor(@Nullable CommunityPresenter.PostItem Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so there is no observed field and this
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The position is not consulted: a label click calls deletePost on the author held at click
     * time, and does nothing while it is null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        CommunityPresenter.PostItem author = mAuthor;
        // author != null
        boolean authorJavaLangObjectNull = false;

        authorJavaLangObjectNull = (author) != (null);
        if (authorJavaLangObjectNull) {
            author.deletePost();
        }
    }

    /**
     * Reading and zeroing the flags in one locked step means a setter that runs during the pass
     * leaves a fresh bit and its own rebind request. Example: after setLiked(false) alone the
     * flags are 0x2, so only the 0x82 blocks run and likeCountView becomes GONE while every other
     * view is left as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer replyCount = this.replyCount;
        Boolean liked = this.liked;
        Boolean followed = mFollowed;
        Integer likeCount = this.likeCount;
        String nickname = this.nickname;
        String icon = this.icon;
        CommunityPresenter.PostItem author = mAuthor;
        String relativeTimeText = null;
        String stringValueOfLikeCount = null;
        int likeCountVisibility = 0;
        int tvLabelVisibility = 0;

        if ((dirtyFlags & 0x81L) != 0) {
            // safeUnbox turns a null count into 0, so a missing replyCount is formatted as 0
            // rather than throwing. The formatted text goes to timeView.
            relativeTimeText = FormatUtil.formatRelativeTime(ViewDataBinding.safeUnbox(replyCount));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            boolean likedValue = ViewDataBinding.safeUnbox(liked);
            if ((dirtyFlags & 0x82L) != 0) {
                if (likedValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // likeCountView is only shown while liked is true
            likeCountVisibility = likedValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            boolean followedValue = ViewDataBinding.safeUnbox(followed);
            if ((dirtyFlags & 0x84L) != 0) {
                if (followedValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // tvLabel is only shown while followed is true
            tvLabelVisibility = followedValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // A null likeCount shows as "0" in likeCountView. For example, 12 becomes "12".
            stringValueOfLikeCount = String.valueOf(ViewDataBinding.safeUnbox(likeCount));
        }

        // The avatar reloads when icon (0x20) changes or on a full pass; ImageLoader2 receives the
        // string as given, null included.
        if ((dirtyFlags & 0xa0L) != 0) {
            ImageLoader2.loadImage(this.avatarView, icon);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, relativeTimeText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountView, stringValueOfLikeCount);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.likeCountView.setVisibility(likeCountVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.tvLabel.setVisibility(tvLabelVisibility);
        }
        // Partial passes never touch the listener, so it stays attached after the first full pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.tvLabel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nickname);
        }
    }
    // dirty flag; all bits set until the first binding pass
    private  long mDirtyFlags = -1L;
}
