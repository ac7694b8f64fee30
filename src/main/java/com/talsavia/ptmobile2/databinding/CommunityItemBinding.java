/*
 * Binds one community post row to a CommunityPresenter.PostItem. It maps the inflated views,
 * including an included head layout, and on each rebind copies post fields, the favour count and a
 * thumb drawable into them. setViewModel, invalidateAll and change callbacks from the observed
 * count and drawable set bits in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock and writes only the views whose inputs changed. Six ItemClickListener instances share
 * onItemClick, which turns each source id into an action on the current view model. The head
 * binding follows this binding for rebinds, pending checks, invalidation and lifecycle owner.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;
import com.talsavia.ptmobile2.util.ImageLoader2;
import com.sendtion.xrichtext.video.NiceVideoPlayer;

import java.util.List;

public class CommunityItemBinding
  extends CommunityListItemStandBinding
  implements ItemClickListener.ItemClickCallback
{
  /**
   * The one included layout is the head layout: it fills slot 12 of the 15-slot bindings array and
   * sits inside the view in slot 0.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
  /**
   * Views found by resource id rather than by tag; slots 13 and 14 are filled this way.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @Nullable
  private final View.OnClickListener openPostClickListener;
  @Nullable
  private final View.OnClickListener secondMediaClickListener;
  /**
   * Bits of pending work: 0x1 head binding, 0x2 favour count, 0x4 thumb drawable, 0x8 view model,
   * 0x10 full invalidation. It starts as all ones, but the constructor's invalidateAll replaces
   * that with 0x10.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final RelativeLayout mboundView8;
  @Nullable
  private final View.OnClickListener thirdMediaClickListener;
  @Nullable
  private final View.OnClickListener favourClickListener;
  @Nullable
  private final View.OnClickListener firstMediaClickListener;
  @Nullable
  private final View.OnClickListener topicClickListener;
  
  static
  {
    sIncludes.setIncludes(0, new String[] { "layout_community_item_head" }, new int[] { 12 }, new int[] { R.layout.layout_community_item_head });
    sViewsWithIds.put(R.id.ll_image, 13);
    sViewsWithIds.put(R.id.iv_icon2, 14);
  }
  
  public CommunityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings walks the view tree once and returns the 15 slots laid out by sIncludes and
    // sViewsWithIds; the private constructor then picks views out by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  
  private CommunityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange. The
    // casts fix which slot feeds which superclass field, so slot numbers must agree with the
    // layout's mapping.
    super(bindingComponent, root, 3, (CommunityItemHeadBinding)bindings[12], (ImageView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[5], (ImageView)bindings[9], (ImageView)bindings[14], (ConstraintLayout)bindings[13], (NiceVideoPlayer)bindings[6], (TextView)bindings[7], (TextView)bindings[2], (TextView)bindings[10], (TextView)bindings[1]);
    // Clears the tags these views carried for lookup, so they hold none once bound.
    this.ivAuthorIcon.setTag(null);
    this.ivImage1.setTag(null);
    this.ivImage2.setTag(null);
    this.ivImage3.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView11 = ((TextView)bindings[11]);
    this.mboundView11.setTag(null);
    this.mboundView8 = ((RelativeLayout)bindings[8]);
    this.mboundView8.setTag(null);
    this.videoPlayer.setTag(null);
    this.tvTopic.setTag(null);
    this.tvContent.setTag(null);
    this.tvLikeCount.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Each listener carries the source id that onItemClick switches on: 1 opens the post, 2 to 4
    // open media index 0 to 2, 5 the topic, 6 the favour action.
    this.secondMediaClickListener = new ItemClickListener(this, 3);
    this.favourClickListener = new ItemClickListener(this, 6);
    this.thirdMediaClickListener = new ItemClickListener(this, 4);
    this.openPostClickListener = new ItemClickListener(this, 1);
    this.firstMediaClickListener = new ItemClickListener(this, 2);
    this.topicClickListener = new ItemClickListener(this, 5);
    // Schedules the first full rebind with bit 0x10 set.
    invalidateAll();
  }
  
  /**
   * Reached through onFieldChange for local field 2; only field id 0 is acted on, setting 0x4 so
   * the next pass reloads ivImage3. Other ids return false and request nothing.
   */
  private boolean onChangeIcon(ObservableField<Drawable> thumbDrawable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local field 1; sets 0x2 so the next pass rewrites tvLikeCount.
   */
  private boolean onChangeCount(ObservableInt favourCount, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local field 0; sets 0x1, which makes the next pass rebind only the head.
   */
  private boolean onChangeHead(CommunityItemHeadBinding headBinding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  /**
   * mViewModel is read at click time, so clicks follow the latest setViewModel. With no view model
   * set, a click does nothing, and unknown source ids are ignored.
   */
  @Override
  public final void onItemClick(int sourceId, View view)
  {
    CommunityPresenter.PostItem postItem;
    switch (sourceId)
    {
    case 1: 
      postItem = this.mViewModel;
      if (postItem != null) {
        postItem.openPost();
      }
      return;
    case 2: 
      postItem = this.mViewModel;
      if (postItem != null) {
        postItem.openMedia(0);
      }
      return;
    case 3: 
      postItem = this.mViewModel;
      if (postItem != null) {
        postItem.openMedia(1);
      }
      return;
    case 4: 
      postItem = this.mViewModel;
      if (postItem != null) {
        postItem.openMedia(2);
      }
      return;
    case 5: 
      postItem = this.mViewModel;
      if (postItem != null) {
        postItem.openTopic();
      }
      return;
    case 6: 
      postItem = this.mViewModel;
      if (postItem != null) {
        postItem.onFavourClick();
      }
      return;
    default: 
      return;
    }
  }
  
  /**
   * Stores the item before flagging 0x8, so the pass that follows sees it. Views change on the
   * next executeBindings, not here.
   */
  @Override
  public void setViewModel(@Nullable CommunityPresenter.PostItem postItem)
  {
    this.mViewModel = postItem;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  /**
   * Reading and zeroing the flags inside the lock means a change that arrives during the pass sets
   * fresh bits for another pass instead of being lost.
   */
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CommunityPresenter.PostItem postItem = this.mViewModel;
    int date;
    String authorIcon;
    String secondImage;
    String videoSrc;
    int secondImageVisibility;
    int thirdImageVisibility;
    String commentCountText;
    Drawable thumbDrawable;
    String favourCountText;
    String topicName;
    String content;
    String dimensionRatio;
    int firstImageVisibility;
    String firstImage;
    String title;
    String authorName;
    int videoVisibility;
    String thirdImage;
    String videoPoster;
    // 0x1E covers every input read below. A head-only change (0x1) falls to the defaults and
    // rebinds only the head.
    if ((0x1E & dirtyFlags) != 0L)
    {
      // Post-derived values depend only on the view model or a full invalidation (0x18).
      long postFlags = dirtyFlags & 0x18;
      if (postFlags != 0L)
      {
        CommunityBean.Post post;
        if (postItem != null) {
          post = postItem.post;
        } else {
          post = null;
        }
        int commentCount;
        List<CommunityBean.VideoBean> video;
        List<String> media;
        if (post != null)
        {
          topicName = post.topic_name;
          date = post.date;
          content = post.content;
          title = post.title;
          authorName = post.author_name;
          commentCount = post.comment_count;
          authorIcon = post.author_icon;
          video = post.video;
          media = post.media;
        }
        else
        {
          date = 0;
          commentCount = 0;
          title = null;
          authorName = null;
          media = null;
          topicName = null;
          content = null;
          authorIcon = null;
          video = null;
        }
        // A missing post shows "0" as the comment count, not an empty text.
        commentCountText = String.valueOf(commentCount);
        int videoCount;
        CommunityBean.VideoBean firstVideo;
        if (video != null)
        {
          // getFromList yields null for an index past the end, so a post with one media entry
          // gives null for the second and third images.
          firstVideo = getFromList(video, 0);
          videoCount = video.size();
        }
        else
        {
          videoCount = 0;
          firstVideo = null;
        }
        int mediaCount;
        if (media != null)
        {
          thirdImage = getFromList(media, 2);
          firstImage = getFromList(media, 0);
          mediaCount = media.size();
          secondImage = getFromList(media, 1);
        }
        else
        {
          mediaCount = 0;
          secondImage = null;
          thirdImage = null;
          firstImage = null;
        }
        if (firstVideo != null)
        {
          videoSrc = firstVideo.src;
          videoPoster = firstVideo.poster;
        }
        else
        {
          videoPoster = null;
          videoSrc = null;
        }
        // For example, two media entries make hasMedia and hasTwoImages true and the other two
        // false. The first two image views then show, the third is hidden, and the ratio is
        // "H,1:1".
        boolean hasVideo = videoCount > 0;
        boolean hasMedia = mediaCount > 0;
        boolean hasThreeImages = mediaCount > 2;
        boolean hasTwoImages = mediaCount > 1;
        boolean singleImage = mediaCount == 1;
        if (postFlags != 0L) {
          dirtyFlags |= hasVideo ? 1024L : 512L;
        }
        if ((dirtyFlags & 0x18) != 0L) {
          dirtyFlags |= hasMedia ? 256L : 128L;
        }
        if ((dirtyFlags & 0x18) != 0L) {
          dirtyFlags |= hasThreeImages ? 4096L : 2048L;
        }
        if ((dirtyFlags & 0x18) != 0L) {
          dirtyFlags |= hasTwoImages ? 16384L : 8192L;
        }
        if ((dirtyFlags & 0x18) != 0L) {
          dirtyFlags |= singleImage ? 64L : 32L;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        videoVisibility = hasVideo ? 0 : 8;
        firstImageVisibility = hasMedia ? 0 : 8;
        thirdImageVisibility = hasThreeImages ? 0 : 8;
        secondImageVisibility = hasTwoImages ? 0 : 8;
        // a single image is shown wide, several images as squares
        dimensionRatio = singleImage ? "H,16:9" : "H,1:1";
      }
      else
      {
        // When only the count or drawable changed, post values keep these defaults, but they are
        // never written because the 0x18 block below is skipped.
        videoPoster = null;
        dimensionRatio = null;
        secondImageVisibility = 0;
        videoVisibility = 0;
        topicName = null;
        date = 0;
        content = null;
        thirdImageVisibility = 0;
        authorIcon = null;
        commentCountText = null;
        secondImage = null;
        videoSrc = null;
        firstImageVisibility = 0;
        thirdImage = null;
        firstImage = null;
        title = null;
        authorName = null;
      }
      // 0x1A covers a count change, a new view model or a full invalidation.
      if ((dirtyFlags & 0x1A) != 0L)
      {
        ObservableInt favourCount;
        if (postItem != null) {
          favourCount = postItem.favourCount;
        } else {
          favourCount = null;
        }
        // updateRegistration moves the listener from any previously observed ObservableInt to this
        // one, or drops it on null, so later count changes reach onChangeCount.
        updateRegistration(1, favourCount);
        favourCountText = String.valueOf(favourCount != null ? favourCount.get() : 0);
      }
      else
      {
        favourCountText = null;
      }
      // 0x1C covers a drawable change, a new view model or a full invalidation; the drawable field
      // is observed as slot 2.
      if ((dirtyFlags & 0x1C) != 0L)
      {
        ObservableField<Drawable> thumbField;
        if (postItem != null) {
          thumbField = postItem.thumbDrawable;
        } else {
          thumbField = null;
        }
        updateRegistration(2, thumbField);
        if (thumbField != null) {
          thumbDrawable = thumbField.get();
        } else {
          thumbDrawable = null;
        }
      }
      else
      {
        thumbDrawable = null;
      }
    }
    else
    {
      authorName = null;
      firstImageVisibility = 0;
      dimensionRatio = null;
      firstImage = null;
      secondImageVisibility = 0;
      thirdImage = null;
      videoVisibility = 0;
      date = 0;
      videoPoster = null;
      thirdImageVisibility = 0;
      authorIcon = null;
      commentCountText = null;
      secondImage = null;
      videoSrc = null;
      topicName = null;
      content = null;
      title = null;
      thumbDrawable = null;
      favourCountText = null;
    }
    // ivAuthorIcon carries the first media image with the ratio chosen above, while ivImage1 and
    // ivImage2 carry the second and third.
    if ((dirtyFlags & 0x18) != 0L)
    {
      this.headBinding.setNickname(authorName);
      this.headBinding.setReplyCount(Integer.valueOf(date));
      this.headBinding.setAuthor(postItem);
      this.headBinding.setIcon(authorIcon);
      this.ivAuthorIcon.setVisibility(firstImageVisibility);
      ImageLoader2.setDimensionRatio(this.ivAuthorIcon, dimensionRatio);
      ImageLoader2.loadImage(this.ivAuthorIcon, firstImage, 0);
      this.ivImage1.setVisibility(secondImageVisibility);
      ImageLoader2.loadImage(this.ivImage1, secondImage, 0);
      this.ivImage2.setVisibility(thirdImageVisibility);
      ImageLoader2.loadImage(this.ivImage2, thirdImage, 0);
      TextViewBindingAdapter.setText(this.mboundView11, commentCountText);
      this.videoPlayer.setVisibility(videoVisibility);
      ImageLoader2.setVideo(this.videoPlayer, videoSrc, videoPoster);
      TextViewBindingAdapter.setText(this.tvTopic, topicName);
      TextViewBindingAdapter.setText(this.tvContent, content);
      TextViewBindingAdapter.setText(this.tvTitle, title);
    }
    // Runs only on a full invalidation: it resets the head's liked and followed flags to false and
    // attaches the click listeners. A new view model needs no reattach, because the listeners read
    // mViewModel when clicked.
    if ((0x10 & dirtyFlags) != 0L)
    {
      this.headBinding.setLiked(Boolean.valueOf(false));
      this.headBinding.setFollowed(Boolean.valueOf(false));
      this.ivAuthorIcon.setOnClickListener(this.firstMediaClickListener);
      this.ivImage1.setOnClickListener(this.secondMediaClickListener);
      this.ivImage2.setOnClickListener(this.thirdMediaClickListener);
      this.mboundView0.setOnClickListener(this.openPostClickListener);
      this.mboundView8.setOnClickListener(this.favourClickListener);
      this.tvTopic.setOnClickListener(this.topicClickListener);
    }
    if ((dirtyFlags & 0x1C) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.ivImage3, thumbDrawable);
    }
    if ((dirtyFlags & 0x1A) != 0L) {
      TextViewBindingAdapter.setText(this.tvLikeCount, favourCountText);
    }
    // Runs the included head binding's pending work in the same pass, after its setters above.
    executeBindingsOn(this.headBinding);
  }
  
  /**
   * Pending work in the included head counts as well, so callers wait for both bindings.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.headBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Replaces the flags with 0x10 rather than ORing. Every mask tested in executeBindings includes
   * 0x10, so a full pass still writes all views.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 16L;
    }
    this.headBinding.invalidateAll();
    requestRebind();
  }
  
  /**
   * Dispatches by local field id: 0 head, 1 favour count, 2 thumb drawable. Any other id reports
   * no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onChangeHead((CommunityItemHeadBinding)object, fieldId);
    case 1: 
      return onChangeCount((ObservableInt)object, fieldId);
    case 2: 
      return onChangeIcon((ObservableField)object, fieldId);
    default: 
      return false;
    }
  }
  
  /**
   * Forwards the owner to the head so both bindings share one lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.headBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  /**
   * Only variable id 23, the id setViewModel notifies, is taken. A non-null value of another type
   * fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (23 == variableId)
    {
      setViewModel((CommunityPresenter.PostItem)variable);
      return true;
    }
    return false;
  }
}
