/*
 * Copies a CommunityBean.Post onto the gallery item. executeBindings reads the post's content,
 * author name, title, date and author icon, formats the date as relative time, loads the avatar
 * and sets the four texts. No observable is registered, so the views change only when setPost or
 * invalidateAll marks mDirtyFlags: setPost sets bit 0 and the first bind sets bit 1. A row click
 * listener is attached once, on the first bind; a click goes to onItemClick and opens the detail
 * page of the post held at that moment.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;

@SuppressWarnings("unchecked")
public class SimplePostGalleryItemBindingImpl extends SimplePostGalleryItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // spaceImage is found through R.id.iv_space and stored in slot 6. It is the one view whose
        // tag the constructor leaves alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_space, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public SimplePostGalleryItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 are the tagged views and 6 is the id-located image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SimplePostGalleryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing observable is bound; onFieldChange accordingly
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.authorIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (23 == variableId) {
            setPost((CommunityBean.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable CommunityBean.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            // Bit 0 matches the 0x3 block but not 0x2, so a new post rebinds every text and the
            // avatar without reattaching the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.CommunityBean.Post post = mPost;
        java.lang.String postContent = null;
        java.lang.String postAuthorName = null;
        java.lang.String postTitle = null;
        int postDate = 0;
        java.lang.String formatUtilFormatRelativeTimePostDate = null;
        java.lang.String postAuthorIcon = null;

        // A null post leaves every string null and the date 0, so formatRelativeTime(0) is still
        // called and its result is shown.
        if ((dirtyFlags & 0x3L) != 0) {

                if (post != null) {
                    // read post.content
                    postContent = post.content;
                    // read post.author_name
                    postAuthorName = post.author_name;
                    // read post.title
                    postTitle = post.title;
                    // read post.date
                    postDate = post.date;
                    // read post.author_icon
                    postAuthorIcon = post.author_icon;
                }

                // read FormatUtil.formatRelativeTime(post.date)
                formatUtilFormatRelativeTimePostDate = com.talsavia.ptmobile2.util.FormatUtil.formatRelativeTime(postDate);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // spaceImage is not set here; it is only reachable through its public field.
            com.talsavia.ptmobile2.util.ImageLoader2.loadAvatar(this.authorIcon, postAuthorIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, postContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, formatUtilFormatRelativeTimePostDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, postAuthorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, postTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talsavia.ptmobile2.bean.CommunityBean.Post post = mPost;
        // post != null
        boolean postJavaLangObjectNull = false;

        // post != null
        postJavaLangObjectNull = (post) != (null);
        // A click with no post set does nothing.
        if (postJavaLangObjectNull) {

            // The post is read when the click happens, so a post set after the last rebind is the
            // one opened.
            com.talsavia.ptmobile2.navigation.PageNavigator.openPostDetail(post.post_id);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
