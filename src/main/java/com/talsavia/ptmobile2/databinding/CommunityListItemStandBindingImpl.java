/*
 * Binds one community post item to a list row and routes the row's clicks back to it. Construction
 * maps the inflated views into 15 slots, with the included head layout in slot 12 and two id-only
 * views in slots 13 and 14. setPresenter, invalidateAll and the change callbacks for the head
 * binding, favourCount and thumbDrawable each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears that mask under the lock and then updates only the views whose
 * inputs are flagged. It derives image and video visibility and an aspect ratio from list sizes
 * and hands image and video loading to ImageLoader2. Six ItemClickListener instances report their
 * id to onItemClick, which maps each id to a presenter action.
 */
package com.talsavia.ptmobile2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;

/**
 * Acts as its own ItemClickCallback, so every listener built in the constructor calls back into
 * onItemClick with its id.
 */
public class CommunityListItemStandBindingImpl extends CommunityListItemMyPostBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 is the total slot count; it must match the size given to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The head layout included under the root (index 0) lands in slot 12, which the private
        // constructor casts to CommunityItemHeadBinding.
        sIncludes.setIncludes(0, new String[] {"layout_community_item_head"}, new int[] {12}, new int[] {R.layout.layout_community_item_head});
        // Views that carry an id but no binding expression are found by id: ll_image goes to slot
        // 13 and iv_icon2 to slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_image, 13);
        sViewsWithIds.put(R.id.iv_icon2, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Shows the comment count. It is kept here because the superclass offers no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Click target for the favour action through mCallback6.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each callback field's suffix is the id its ItemClickListener was built with, and that id is
     * the sourceId onItemClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public CommunityListItemStandBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 15-slot array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CommunityListItemStandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed-field slots: 0 for the head binding, 1 for favourCount and 2
        // for thumbDrawable.
        super(bindingComponent, root, 3
            , (com.talsavia.ptmobile2.databinding.CommunityItemHeadBinding) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (com.sendtion.xrichtext.video.NiceVideoPlayer) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // These tags were only needed by mapBindings to find the views; they are cleared once the
        // slots are filled.
        this.ivIcon.setTag(null);
        this.ivLike.setTag(null);
        this.ivComment.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.videoPlayer.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTime.setTag(null);
        this.tvCount.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can look it up.
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback6 = new ItemClickListener(this, 6);
        // Runs after the listeners exist, because the full pass it requests is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value and any earlier bits. 0x10 alone satisfies
                // every mask tested in executeBindings (0x18, 0x1a, 0x1c and 0x1e), so the whole
                // row is recomputed.
                mDirtyFlags = 0x10L;
        }
        // Marks the included head layout fully dirty as well, so it rebinds together with this
        // row.
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included head binding counts as pending for this binding too.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted; any other id returns false, so the caller learns
        // that the variable does not belong to this layout.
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
            // Bit 0x8 is part of the masks 0x18, 0x1a and 0x1c, so a new item re-reads the post
            // fields and re-registers both observables from that item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        // Schedules executeBindings instead of running it now, so several changes made before it
        // runs are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included head binding observes with the same lifecycle owner as this
        // row.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the head binding, slots 1 and 2 the observables registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadBinding((com.talsavia.ptmobile2.databinding.CommunityItemHeadBinding) object, fieldId);
            case 1 :
                return onChangeFavourCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeThumbDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadBinding(com.talsavia.ptmobile2.databinding.CommunityItemHeadBinding HeadBinding, int fieldId) {
        // fieldId 0 is the catch-all property id. Bit 0x1 is in none of the masks tested in
        // executeBindings, so it only marks the binding as pending; the head layout refreshes
        // itself through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavourCount(android.databinding.ObservableInt FavourCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is covered only by mask 0x1a, so a counter change refreshes just the
                    // favour text in tvTime.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThumbDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ThumbDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is covered only by mask 0x1c, so a drawable change refreshes just
                    // ivShare.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives during this pass sets
        // fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.talsavia.ptmobile2.bean.CommunityBean.VideoBean> presenterVideo = null;
        android.graphics.drawable.Drawable thumbDrawableGet = null;
        com.talsavia.ptmobile2.bean.CommunityBean.VideoBean presenterVideoFromList = null;
        int presenterDate = 0;
        java.lang.String presenterAuthorIcon = null;
        int commentCountGet = 0;
        int presenterMediaSize = 0;
        int presenterVideoSize = 0;
        int videoVisile = 0;
        java.util.List<java.lang.String> presenterMedia = null;
        com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem presenter = mPresenter;
        java.lang.String presenterAuthorName = null;
        com.talsavia.ptmobile2.bean.CommunityBean.Post presenterPost = null;
        int firstImageVisibility = 0;
        java.lang.String presenterTopicName = null;
        java.lang.String presenterContent = null;
        int thirdImageVisibility = 0;
        java.lang.String presenterTitle = null;
        java.lang.String stringValueOfCommentCountGet = null;
        java.lang.String firstMedia = null;
        java.lang.String presenterVideoFromListSrc = null;
        java.lang.String stringValueOfFavourCountGet = null;
        java.lang.String dimensionRatio = null;
        int secondImageVisibility = 0;
        int favourCountGet = 0;
        java.lang.String secondMedia = null;
        java.lang.String presenterVideoFromListPoster = null;
        java.lang.String thirdMedia = null;

        android.databinding.ObservableField<android.graphics.drawable.Drawable> presenterThumbDrawable = null;
        boolean boxingGetLiked = false;
        android.databinding.ObservableInt presenterFavourCount = null;
        boolean boxingGetFollowed = false;

        // Mask 0x1e covers every source except the head binding, so a head-only change skips all
        // of these reads.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Mask 0x18 means a new presenter or a full invalidation; only then are the post's
            // fields read again.
            if ((dirtyFlags & 0x18L) != 0) {

                if (presenter != null) {
                    // read presenter.post
                    presenterPost = presenter.post;
                }


                // With a null presenter or post every value keeps its default. Example: both sizes
                // stay 0, so all images and the video become GONE and the comment count text reads
                // "0".
                if (presenterPost != null) {
                    // read presenter.post.topic_name
                    presenterTopicName = presenterPost.topic_name;
                    // read presenter.post.date
                    presenterDate = presenterPost.date;
                    // read presenter.post.content
                    presenterContent = presenterPost.content;
                    // read presenter.post.title
                    presenterTitle = presenterPost.title;
                    // read presenter.post.author_name
                    presenterAuthorName = presenterPost.author_name;
                    // read presenter.post.comment_count
                    commentCountGet = presenterPost.comment_count;
                    // read presenter.post.author_icon
                    presenterAuthorIcon = presenterPost.author_icon;
                    // read presenter.post.video
                    presenterVideo = presenterPost.video;
                    // read presenter.post.media
                    presenterMedia = presenterPost.media;
                }


                // read String.valueOf(presenter.post.comment_count)
                stringValueOfCommentCountGet = java.lang.String.valueOf(commentCountGet);


                // getFromList returns null for an index past the end, so an empty video list
                // leaves the first entry null and its src and poster null.
                if (presenterVideo != null) {
                    // read presenter.post.video.size()
                    presenterVideoSize = presenterVideo.size();
                    // read presenter.post.video.get(0)
                    presenterVideoFromList = getFromList(presenterVideo, 0);
                }
                // Indexes 1 and 2 are read whatever the size; with two images thirdMedia
                // stays null and its view is hidden by the size > 2 test.
                if (presenterMedia != null) {
                    // read presenter.post.media.size()
                    presenterMediaSize = presenterMedia.size();
                    // read presenter.post.media.get(0)
                    firstMedia = getFromList(presenterMedia, 0);

                    // read presenter.post.media.get(1)
                    secondMedia = getFromList(presenterMedia, 1);
                    // read presenter.post.media.get(2)
                    thirdMedia = getFromList(presenterMedia, 2);
                }


                if (presenterVideoFromList != null) {
                    // read presenter.post.video.get(0).poster
                    presenterVideoFromListPoster = presenterVideoFromList.poster;
                    // read presenter.post.video.get(0).src
                    presenterVideoFromListSrc = presenterVideoFromList.src;
                }


                // read presenter.post.video.size() > 0
                boolean hasVideo = (presenterVideoSize) > (0);
                // read presenter.post.media.size() > 0
                boolean hasMedia = (presenterMediaSize) > (0);
                // read presenter.post.media.size() > 2
                boolean hasThreeMedia = (presenterMediaSize) > (2);
                // read presenter.post.media.size() > 1
                boolean hasTwoMedia = (presenterMediaSize) > (1);
                // read presenter.post.media.size() == 1
                boolean singleMedia = (presenterMediaSize) == (1);
            if((dirtyFlags & 0x18L) != 0) {
                if(hasVideo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(hasMedia) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(hasThreeMedia) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(hasTwoMedia) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(singleMedia) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // 0 is View.VISIBLE and 8 is View.GONE, matching the ternaries below.
                if (hasVideo) {
                    videoVisile = 0;
                }
                else {
                    videoVisile = 8;
                }
                // read presenter.post.media.size() > 0 ? View.VISIBLE : View.GONE
                firstImageVisibility = ((hasMedia) ? (0) : (8));
                // read presenter.post.media.size() > 2 ? View.VISIBLE : View.GONE
                thirdImageVisibility = ((hasThreeMedia) ? (0) : (8));
                // read presenter.post.media.size() > 1 ? View.VISIBLE : View.GONE
                secondImageVisibility = ((hasTwoMedia) ? (0) : (8));
                // Worked cases: one image gives "H,16:9" and shows only the first view. Two images
                // give "H,1:1" and show the first two, with the third GONE because 2 > 2 is false.
                // Three or more show all three at "H,1:1".
                if (singleMedia) {
                    // read "H,16:9"
                    dimensionRatio = "H,16:9";
                }
                else {
                    // read "H,1:1"
                    dimensionRatio = "H,1:1";
                }
            }
            // Mask 0x1a: the counter itself changed, or the presenter was replaced or everything
            // invalidated.
            if((dirtyFlags & 0x1aL) != 0) {

                if (presenter != null) {
                    // read presenter.favourCount
                    presenterFavourCount = presenter.favourCount;
                }
                // Moves the observer in slot 1 to the current item's ObservableInt and drops the
                // old item's counter; passing null just unregisters.
                updateRegistration(1, presenterFavourCount);


                // A null counter leaves 0, so tvTime shows "0".
                if (presenterFavourCount != null) {
                    // read presenter.favourCount.get()
                    favourCountGet = presenterFavourCount.get();
                }


                // read String.valueOf(presenter.favourCount.get())
                stringValueOfFavourCountGet = java.lang.String.valueOf(favourCountGet);
            }
            if((dirtyFlags & 0x1cL) != 0) {

                if (presenter != null) {
                    // read presenter.thumbDrawable
                    presenterThumbDrawable = presenter.thumbDrawable;
                }
                // Same swap for slot 2: a new item's thumbDrawable is observed and the previous
                // one is released.
                updateRegistration(2, presenterThumbDrawable);


                if (presenterThumbDrawable != null) {
                    // read presenter.thumbDrawable.get()
                    thumbDrawableGet = presenterThumbDrawable.get();
                }
            }
        }
        // Bit 0x10 is set only by invalidateAll, so these constants and the listeners are applied
        // once per full invalidation, not on each setPresenter.
        if ((dirtyFlags & 0x10L) != 0) {

                // read false
                boxingGetLiked = false;
                // read true
                boxingGetFollowed = true;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // All inputs here come from the 0x18 block. The head layout gets the author name and
            // icon, the item itself, and the post date through setReplyCount.
            this.headBinding.setNickname(presenterAuthorName);
            this.headBinding.setReplyCount(presenterDate);
            this.headBinding.setAuthor(presenter);
            this.headBinding.setIcon(presenterAuthorIcon);
            this.ivIcon.setVisibility(firstImageVisibility);
            // Only the first image gets the derived ratio; the second and third image views are
            // given no ratio here.
            com.talsavia.ptmobile2.util.ImageLoader2.setDimensionRatio(ivIcon, dimensionRatio);
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(ivIcon, firstMedia, 0);
            this.ivLike.setVisibility(secondImageVisibility);
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(ivLike, secondMedia, 0);
            this.ivComment.setVisibility(thirdImageVisibility);
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(ivComment, thirdMedia, 0);
            // The count was converted with String.valueOf, so zero appears as "0" instead of an
            // empty view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfCommentCountGet);
            this.videoPlayer.setVisibility(videoVisile);
            // Only the first video's src and poster are passed; both are null when the post has no
            // video.
            com.talsavia.ptmobile2.util.ImageLoader2.setVideo(videoPlayer, presenterVideoFromListSrc, presenterVideoFromListPoster);
            // tvTitle receives the topic name, tvAuthor the content and tvCount the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, presenterTopicName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, presenterContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, presenterTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Liked is always false and followed always true, and they are set only on a full
            // invalidation, so a new presenter does not change them.
            this.headBinding.setLiked(boxingGetLiked);
            this.headBinding.setFollowed(boxingGetFollowed);

            // Each view gets its own listener whose id selects the branch in
            // onItemClick.
            this.ivIcon.setOnClickListener(mCallback2);
            this.ivLike.setOnClickListener(mCallback3);
            this.ivComment.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback6);
            this.tvTitle.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null drawable, from a null item or a null field, clears ivShare.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivShare, thumbDrawableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringValueOfFavourCountGet);
        }
        // Runs the head binding's pending work on every pass and after its setters above, so its
        // new values appear in the same frame.
        executeBindingsOn(headBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem presenter = mPresenter;

        // A single null test serves every branch below; with no presenter, any click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);

        switch(sourceId) {
            // Ids 2, 3 and 4 come from the three image views and open media at index 0, 1 and 2,
            // so tapping the second image opens index 1. Id 1 is the row root and opens the post,
            // id 5 is tvTitle and opens the topic, and id 6 is mboundView8 and handles the favour.
            case 3: {
                if (presenterJavaLangObjectNull) {
                    // presenter.openMedia(1)
                    presenter.openMedia(1);
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    // presenter.openMedia(2)
                    presenter.openMedia(2);
                }
                break;
            }
            case 1: {
                if (presenterJavaLangObjectNull) {
                    // presenter.openPost()
                    presenter.openPost();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    // presenter.openMedia(0)
                    presenter.openMedia(0);
                }
                break;
            }
            case 5: {
                if (presenterJavaLangObjectNull) {
                    // presenter.openTopic()
                    presenter.openTopic();
                }
                break;
            }
            case 6: {
                if (presenterJavaLangObjectNull) {
                    // presenter.onFavourClick()
                    presenter.onFavourClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
