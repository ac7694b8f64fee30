/*
 * Binds one community post row to a CommunityPresenter.PostItem: post fields fill the texts and
 * the nested header, the presenter's observable favour count and thumbnail drawable update their
 * views when they change, and six click listeners route back to presenter actions. Changes arrive
 * as dirty bits: 0x8 from setPresenter, 0x2 and 0x4 from the two observables through
 * onFieldChange, 0x1 from the header and 0x10 from invalidateAll. executeBindings clears them
 * under the lock and recomputes only the matching groups. Each pass ends by running the header's
 * pending bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner also pass through
 * to the header.
 */
package com.talsavia.ptmobile2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;

public class CommunityListItemBindingImpl extends CommunityListItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    // views
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView tvCommentCount;
    @NonNull
    private final RelativeLayout rlVideo;

    static {
        // Sixteen binding slots: slot 12 holds the header layout included under the root (slot 0),
        // and slots 13 to 15 are views looked up by id rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_community_item_head"},
            new int[] {12},
            new int[] {R.layout.layout_community_item_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_title, 13);
        sViewsWithIds.put(R.id.ll_image, 14);
        sViewsWithIds.put(R.id.iv_icon2, 15);
    }

    public CommunityListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: 0 root, 1 tvCount, 2 tvTitle, 3 tvContent, 4 ivComment, 5 ivIcon, 6 ivLike, 7
     * tvAuthor, 8 rlVideo, 9 ivMore, 10 tvTime, 11 tvCommentCount, 12 header, 13 llFooter
     * (l_title), 14 llStats (ll_image), 15 ivShare (iv_icon2). The 3 is the count of local field
     * ids onFieldChange handles: 0 header, 1 favourCount, 2 thumbDrawable.
     */
    private CommunityListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CommunityItemHeadBinding) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            );
        this.ivComment.setTag(null);
        this.ivIcon.setTag(null);
        this.ivLike.setTag(null);
        this.ivMore.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvCommentCount = (TextView) bindings[11];
        this.tvCommentCount.setTag(null);
        this.rlVideo = (RelativeLayout) bindings[8];
        this.rlVideo.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvContent.setTag(null);
        this.tvCount.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 3);
        mCallback2 = new ItemClickListener(this, 4);
        mCallback3 = new ItemClickListener(this, 1);
        mCallback4 = new ItemClickListener(this, 2);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback6 = new ItemClickListener(this, 6);
        invalidateAll();
    }

    /**
     * Bit 0x10 is in every mask of executeBindings, and the header is invalidated as well, so both
     * bindings redo everything on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    /**
     * The header counts too, because its pass runs from this binding's executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 23 is accepted; the header's variables are set from executeBindings instead
     * of through here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setPresenter((CommunityPresenter.PostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CommunityPresenter.PostItem Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the header so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each handler accepts only fieldId 0, sets its group's bit and returns true, which tells the
     * framework to schedule a rebind; any other field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeadChanged((CommunityItemHeadBinding) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 2 :
                return onDrawableChanged((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in none of the masks in executeBindings, so a header change rereads nothing here;
     * the header updates itself through executeBindingsOn.
     */
    private boolean onHeadChanged(CommunityItemHeadBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Example: presenter.favourCount.set(7) arrives here as bit 0x2, so the next pass runs only
     * the 0x1a group and tvTime shows "7" without rereading the post.
     */
    private boolean onCountChanged(ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDrawableChanged(ObservableField<Drawable> Drawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The presenter is read once per click; each action is skipped while it is null, and positions
     * other than 1 to 6 do nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        CommunityPresenter.PostItem presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        switch(position) {
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openMedia(0);
                }
                break;
            }
            case 6: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onFavourClick();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openMedia(1);
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openMedia(2);
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openPost();
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openTopic();
                }
                break;
            }
        }
    }

    /**
     * Groups: 0x18 (new presenter or full pass) rereads the post, 0x1a rereads favourCount and
     * 0x1c rereads thumbDrawable; the outer 0x1e test skips all reads when only the header bit is
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityPresenter.PostItem presenter = mPresenter;
        CommunityBean.Post presenterPost = null;
        String presenterPostTopicName = null;
        int presenterPostDate = 0;
        String presenterPostContent = null;
        String presenterPostTitle = null;
        String presenterPostAuthorName = null;
        int presenterPostCommentCount = 0;
        String presenterPostAuthorIcon = null;
        boolean presenterPostExcellent = false;
        String stringValueOfPresenterPostCommentCount = null;
        int presenterPostExcellentVisibility = 0;
        ObservableInt presenterFavourCount = null;
        String stringValueOfPresenterFavourCount = null;
        ObservableField<Drawable> presenterThumbDrawable = null;
        Drawable presenterThumbDrawableGet = null;

        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                // With a null presenter or post every value keeps its default: texts null, comment
                // count "0", date 0 and tvCount hidden because excellent stays false.
                if (presenter != null) {
                    // read presenter.post
                    presenterPost = presenter.post;
                }

                if (presenterPost != null) {
                    presenterPostTopicName = presenterPost.topic_name;
                    presenterPostDate = presenterPost.date;
                    presenterPostContent = presenterPost.content;
                    presenterPostTitle = presenterPost.title;
                    presenterPostAuthorName = presenterPost.author_name;
                    presenterPostCommentCount = presenterPost.comment_count;
                    presenterPostAuthorIcon = presenterPost.author_icon;
                    presenterPostExcellent = presenterPost.excellent;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (presenterPostExcellent) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read String.valueOf(presenter.post.comment_count)
                stringValueOfPresenterPostCommentCount = String.valueOf(presenterPostCommentCount);
                // read presenter.post.excellent ? View.VISIBLE : View.GONE
                presenterPostExcellentVisibility = presenterPostExcellent ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (presenter != null) {
                    // read presenter.favourCount
                    presenterFavourCount = presenter.favourCount;
                }
                // Registering again on each reread moves the observer to whichever ObservableInt
                // the current presenter holds; a null count is shown as "0".
                updateRegistration(1, presenterFavourCount);

                // read String.valueOf(presenter.favourCount.get())
                stringValueOfPresenterFavourCount = String.valueOf(presenterFavourCount != null ? presenterFavourCount.get() : 0);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (presenter != null) {
                    // read presenter.thumbDrawable
                    presenterThumbDrawable = presenter.thumbDrawable;
                }
                // Slot 2 follows the current thumbDrawable the same way; a null field or a null
                // value leaves ivMore with no drawable.
                updateRegistration(2, presenterThumbDrawable);

                if (presenterThumbDrawable != null) {
                    // read presenter.thumbDrawable.get()
                    presenterThumbDrawableGet = presenterThumbDrawable.get();
                }
            }
        }

        // The post date goes into the header through setReplyCount, which the header formats as
        // relative time for its time view; tvAuthor receives the topic name and tvCount is visible
        // only for an excellent post.
        if ((dirtyFlags & 0x18L) != 0) {

                this.headBinding.setIcon(presenterPostAuthorIcon);
                this.headBinding.setReplyCount(Integer.valueOf(presenterPostDate));
                this.headBinding.setNickname(presenterPostAuthorName);
                TextViewBindingAdapter.setText(this.tvCommentCount, stringValueOfPresenterPostCommentCount);
                TextViewBindingAdapter.setText(this.tvAuthor, presenterPostTopicName);
                TextViewBindingAdapter.setText(this.tvContent, presenterPostContent);
                this.tvCount.setVisibility(presenterPostExcellentVisibility);
                TextViewBindingAdapter.setText(this.tvTitle, presenterPostTitle);
        }
        // Only on a full pass: the header's like count is hidden by setting liked to false, and
        // all six listeners are attached, which partial passes never redo.
        if ((dirtyFlags & 0x10L) != 0) {

                this.headBinding.setLiked(Boolean.valueOf(false));
                this.ivComment.setOnClickListener(mCallback4);
                this.ivIcon.setOnClickListener(mCallback1);
                this.ivLike.setOnClickListener(mCallback2);
                this.root.setOnClickListener(mCallback3);
                this.rlVideo.setOnClickListener(mCallback6);
                this.tvAuthor.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.ivMore, presenterThumbDrawableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // tvTime receives the favour count text computed in the 0x1a group.
                TextViewBindingAdapter.setText(this.tvTime, stringValueOfPresenterFavourCount);
        }
        // This runs after the header setters above, so the header's pass already sees the values
        // set in this same pass.
        executeBindingsOn(headBinding);
    }
    // dirty flag; all bits set until the first binding pass
    private  long mDirtyFlags = -1L;
}
