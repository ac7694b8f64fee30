/*
 * Binds one topic row. It loads the topic's icon with a corner radius read from resources, fills
 * the name and description text, and sends root-layout clicks to the topic's onClick. Changes are
 * recorded as bits in mDirtyFlags: bit 0 for a new postTopic and bit 1 for a full invalidation.
 * executeBindings consumes those bits and updates only what they cover. Setting the same topic
 * again still triggers a full reload of the image and both texts, because the setter never
 * compares values.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class TopicListItemBindingImpl extends TopicListItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four views carry binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;

    public TopicListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 icon, 2 name, 3 desc; the super call below relies on this
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopicListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.desc.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits initial value with bit 1 alone; the 0x3 checks in
                // executeBindings still match it, so a full invalidation redraws everything and
                // attaches the listener.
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
        // Only property id 23, the same one notified in setPostTopic, is accepted; any other id
        // returns false and changes nothing.
        if (23 == variableId) {
            setPostTopic((com.talsavia.ptmobile2.bean.CommunityBean.PostTopic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostTopic(@Nullable com.talsavia.ptmobile2.bean.CommunityBean.PostTopic PostTopic) {
        this.mPostTopic = PostTopic;
        synchronized(this) {
            // Marks bit 0 only, so the next pass reloads the icon and text but leaves the click
            // listener as it is.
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
            // The flags are taken and reset under the lock, so a setPostTopic that arrives
            // mid-pass sets bit 0 again and causes another rebind.
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.CommunityBean.PostTopic postTopic = mPostTopic;
        java.lang.String postTopicIcon = null;
        java.lang.String postTopicDesc = null;
        java.lang.String postTopicName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null topic leaves all three values null, and the views are then given null
                // text and a null image URL.
                if (postTopic != null) {
                    // read postTopic.icon
                    postTopicIcon = postTopic.icon;
                    // read postTopic.desc
                    postTopicDesc = postTopic.desc;
                    // read postTopic.name
                    postTopicName = postTopic.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The corner radius comes from R.integer.icon_corner_radius through the icon's own
            // resources, so it follows the configuration in use.
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.icon, postTopicIcon, this.icon.getResources().getInteger(R.integer.icon_corner_radius));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, postTopicDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, postTopicName);
        }
        // Example: after setPostTopic alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so this branch
        // is skipped and only the content above is refreshed.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mRootLayout.setOnClickListener(mItemClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // postTopic != null
        boolean postTopicNotNull = false;
        com.talsavia.ptmobile2.bean.CommunityBean.PostTopic postTopic = mPostTopic;
        // The topic is held in a local before the check so the onClick call uses the same
        // reference that was tested; with no topic bound a click is ignored.
        postTopicNotNull = (postTopic) != (null);



        if (postTopicNotNull) {




            postTopic.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postTopic
        flag 1 (0x2L): null
    flag mapping end*/
}
