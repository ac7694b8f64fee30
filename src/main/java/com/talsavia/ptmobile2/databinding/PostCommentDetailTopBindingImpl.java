/*
 * Keeps the post header in step with a PostCommentDetailViewModel through eleven dirty bits. Bits
 * 0x1 to 0x100 follow observable slots 0 to 8, where slot 1 is the nested image grid; 0x200 marks
 * a newly set view model and 0x400 a full invalidate, so each value's mask is 0x600 plus its own
 * bit. Field changes and setViewModel OR bits into mDirtyFlags, invalidateAll replaces them with
 * 0x400, and executeBindings takes and clears them under the lock before recomputing and writing
 * only the affected views. Clicks on three views reach onItemClick by ItemClickListener id and
 * call the view model, if one is set.
 */
package com.talsavia.ptmobile2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

/**
 * Implements ItemClickCallback so the three ItemClickListener instances built in the constructor
 * call back into onItemClick with their ids.
 */
public class PostCommentDetailTopBindingImpl extends PostCommentDetailTopBinding implements ItemClickListener.ItemClickCallback {

  /**
   * Eleven slots; the included grid layout sits inside the root at slot 0 and its binding fills
   * slot 9.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
                new String[] {"layout_community_nine_image"},
                new int[] {9},
                new int[] {com.talsavia.ptmobile2.R.layout.layout_community_nine_image});
    // The divider is found through its R.id.divider id and lands in slot 10.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.talsavia.ptmobile2.R.id.divider, 10);
  }
  // dirty flags of pending bindings
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * Shows the comment_all_num string formatted with the reply count.
   */
  @NonNull
  private final android.widget.TextView mboundView8;
  /**
   * Built once in the constructor and attached to views only when the full-invalidate bit 0x400 is
   * set.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  public PostCommentDetailTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the eleven-slot array that the private constructor spreads into typed
    // fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PostCommentDetailTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of observable slots. View slots: 0 root, 1 avatar, 2 dateView, 3
    // likeCountView, 4 the view shown by expanded, 5 titleView, 6 timeView, 7 nameView, 8 comment
    // total, 9 grid, 10 divider.
    super(bindingComponent, root, 9
      , (android.support.constraint.ConstraintLayout) bindings[0]
      , (android.view.View) bindings[10]
      , (android.widget.ImageView) bindings[1]
      , (com.talsavia.ptmobile2.databinding.CommunityNineImageBinding) bindings[9]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    // Each view's tag is reset to null once mapBindings has used it to locate the view.
    this.rootLayout.setTag(null);
    this.avatarView.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.nameView.setTag(null);
    this.dateView.setTag(null);
    this.titleView.setTag(null);
    this.likeCountView.setTag(null);
    this.timeView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new ItemClickListener(this, 2);
    mCallback9 = new ItemClickListener(this, 3);
    // Ids map to clicks: 1 is replyToPost, 2 is onFavourClick and 3 is openPost. They must
    // stay in step with the onItemClick switch.
    mCallback7 = new ItemClickListener(this, 1);
    // The first pass sees only 0x400, which every value mask includes, so all views are filled and
    // the listeners attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x400 drops pending field bits, but since 0x400 lies in every value mask,
        // nothing those bits covered is skipped.
        mDirtyFlags = 0x400L;
    }
    // The nested grid binding is invalidated too, and hasPendingBindings checks it separately.
    nineImage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A pass is pending when any own bit is set or the nested grid binding still has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (nineImage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 23 is the viewModel variable id, the same id setViewModel reports; a non-null value of
    // another type makes the cast throw ClassCastException, and other ids return false with no
    // state changed.
    if (23 == variableId) {
      setViewModel((com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x200 reaches every value block, because each mask is 0x600 plus one field bit.
        mDirtyFlags |= 0x200L;
    }
    // Notifies observers of this binding that variable 23 changed; the views update later in
    // executeBindings.
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the nested grid binding uses the same lifecycle as this one.
    nineImage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n marks bit 1 << n: slot 5, the expanded flag, marks 0x20 and slot 8, the icon, marks
    // 0x100. An unknown slot returns false and marks nothing.
    switch (localFieldId) {
        case 0 :
            return onDateChanged((android.databinding.ObservableInt) object, fieldId);
        case 1 :
            return onNineImageChanged((com.talsavia.ptmobile2.databinding.CommunityNineImageBinding) object, fieldId);
        case 2 :
            return onReplyCountChanged((android.databinding.ObservableInt) object, fieldId);
        case 3 :
            return onImageUrlChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onContentChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onExpandedChanged((android.databinding.ObservableBoolean) object, fieldId);
        case 6 :
            return onAuthorNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return onLikeCountChanged((android.databinding.ObservableInt) object, fieldId);
        case 8 :
            return onIconChanged((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onDateChanged(android.databinding.ObservableInt Date, int fieldId) {
    // Only fieldId 0 is acted on; this and every handler below return false for any other id and
    // leave the flags as they were.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
              return true;
      }
    }
    return false;
  }
  private boolean onNineImageChanged(com.talsavia.ptmobile2.databinding.CommunityNineImageBinding NineImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // 0x2 is left out of 0x7fd, so a change reported by the grid alone skips every value
              // block and only reaches executeBindingsOn(nineImage).
              mDirtyFlags |= 0x2L;
              return true;
      }
    }
    return false;
  }
  private boolean onReplyCountChanged(android.databinding.ObservableInt ReplyCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
              return true;
      }
    }
    return false;
  }
  private boolean onImageUrlChanged(android.databinding.ObservableField<java.lang.String> ImageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // An avatar URL change sets only 0x8, so only the 0x608 block runs and the avatar is
              // loaded again.
              mDirtyFlags |= 0x8L;
              return true;
      }
    }
    return false;
  }
  private boolean onContentChanged(android.databinding.ObservableField<java.lang.String> Content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
              return true;
      }
    }
    return false;
  }
  private boolean onExpandedChanged(android.databinding.ObservableBoolean Expanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // 0x20 lies only in 0x620, so toggling expanded changes nothing but one view's
              // visibility.
              mDirtyFlags |= 0x20L;
              return true;
      }
    }
    return false;
  }
  private boolean onAuthorNameChanged(android.databinding.ObservableField<java.lang.String> AuthorName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
              return true;
      }
    }
    return false;
  }
  private boolean onLikeCountChanged(android.databinding.ObservableInt LikeCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
              return true;
      }
    }
    return false;
  }
  private boolean onIconChanged(android.databinding.ObservableField<android.graphics.drawable.Drawable> Icon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
              return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and cleared in one locked step, so a change that lands during the pass
        // sets fresh bits that are kept for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local so every block in this pass sees the same view model even if
    // setViewModel runs meanwhile.
    PostCommentDetailViewModel viewModel = this.viewModel;
    String viewModelPostDateText;
    String viewModelReplyCountGetJavaLangString;
    String commentCountText;
    String viewModelAvatarUrlGet;
    String viewModelContentGet;
    int viewModelExpandedVisibility;
    String viewModelNameGet;
    String viewModelLikeCountGetJavaLangString;
    Drawable viewModelLikeIconGet;

    // Example: if only 0x80 is set after favourCount changes, 0x80 & 0x7fd is nonzero but only the
    // 0x680 block below matches; every other local keeps its null or 0 default, and none of them
    // is written, because their masks miss too.
    if ((dirtyFlags & 0x7fdL) != 0) {
        if ((dirtyFlags & 0x601L) != 0) {
            ObservableInt viewModelPostDate;
            if (viewModel != null) {
                viewModelPostDate = viewModel.date;
            } else {
                viewModelPostDate = null;
            }
            // Each updateRegistration call moves its slot onto the current view model's
            // observable, so a newly set model is observed from here on; with no model, null is
            // passed.
            updateRegistration(0, viewModelPostDate);
            // A missing view model or date counts as 0, which is still formatted with the
            // dateformat resource.
            int viewModelPostDateGet = viewModelPostDate != null ? viewModelPostDate.get() : 0;
            viewModelPostDateText = FormatUtil.formatDate(this.timeView.getResources().getString(R.string.dateformat), viewModelPostDateGet);
        } else {
            viewModelPostDateText = null;
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ObservableInt viewModelReplyCount;
            if (viewModel != null) {
                viewModelReplyCount = viewModel.replyCount;
            } else {
                viewModelReplyCount = null;
            }
            updateRegistration(2, viewModelReplyCount);
            int viewModelReplyCountGet;
            if (viewModelReplyCount != null) {
                viewModelReplyCountGet = viewModelReplyCount.get();
            } else {
                viewModelReplyCountGet = 0;
            }
            viewModelReplyCountGetJavaLangString = String.valueOf(viewModelReplyCountGet);
            // Example: a reply count of 12 gives the text "12" and comment_all_num formatted with
            // Integer 12; both are written in the same 0x604 block.
            commentCountText = mboundView8.getResources().getString(R.string.comment_all_num, Integer.valueOf(viewModelReplyCountGet));
        } else {
            commentCountText = null;
            viewModelReplyCountGetJavaLangString = null;
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ObservableField<String> viewModelAvatarUrl;
            if (viewModel != null) {
                viewModelAvatarUrl = viewModel.authorIcon;
            } else {
                viewModelAvatarUrl = null;
            }
            updateRegistration(3, viewModelAvatarUrl);
            if (viewModelAvatarUrl != null) {
                viewModelAvatarUrlGet = viewModelAvatarUrl.get();
            } else {
                viewModelAvatarUrlGet = null;
            }
        } else {
            viewModelAvatarUrlGet = null;
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ObservableField<String> viewModelContent;
            if (viewModel != null) {
                viewModelContent = viewModel.content;
            } else {
                viewModelContent = null;
            }
            updateRegistration(4, viewModelContent);
            if (viewModelContent != null) {
                viewModelContentGet = viewModelContent.get();
            } else {
                viewModelContentGet = null;
            }
        } else {
            viewModelContentGet = null;
        }
        // Kept in a local because the same bits choose both the visibility value and the 0x1000 or
        // 0x800 bit.
        long expandedDirty = dirtyFlags & 0x620L;
        if (expandedDirty != 0) {
            ObservableBoolean viewModelExpanded;
            if (viewModel != null) {
                viewModelExpanded = viewModel.expanded;
            } else {
                viewModelExpanded = null;
            }
            updateRegistration(5, viewModelExpanded);
            boolean viewModelExpandedGet;
            if (viewModelExpanded != null) {
                viewModelExpandedGet = viewModelExpanded.get();
            } else {
                viewModelExpandedGet = false;
            }
            if (expandedDirty != 0) {
                dirtyFlags |= viewModelExpandedGet ? 0x1000L : 0x800L;
            }
            // true gives 0, View.VISIBLE; false or no view model gives 4, View.INVISIBLE, so the
            // view keeps its space while collapsed.
            viewModelExpandedVisibility = viewModelExpandedGet ? 0 : 4;
        } else {
            viewModelExpandedVisibility = 0;
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ObservableField<String> viewModelName;
            if (viewModel != null) {
                viewModelName = viewModel.authorName;
            } else {
                viewModelName = null;
            }
            updateRegistration(6, viewModelName);
            if (viewModelName != null) {
                viewModelNameGet = viewModelName.get();
            } else {
                viewModelNameGet = null;
            }
        } else {
            viewModelNameGet = null;
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ObservableInt viewModelLikeCount;
            if (viewModel != null) {
                viewModelLikeCount = viewModel.favourCount;
            } else {
                viewModelLikeCount = null;
            }
            updateRegistration(7, viewModelLikeCount);
            // A missing view model or counter shows "0"; a count of 7 shows "7".
            viewModelLikeCountGetJavaLangString = String.valueOf(viewModelLikeCount != null ? viewModelLikeCount.get() : 0);
        } else {
            viewModelLikeCountGetJavaLangString = null;
        }
        if ((dirtyFlags & 0x700L) != 0) {
            ObservableField<Drawable> viewModelLikeIcon;
            if (viewModel != null) {
                viewModelLikeIcon = viewModel.favourIcon;
            } else {
                viewModelLikeIcon = null;
            }
            updateRegistration(8, viewModelLikeIcon);
            if (viewModelLikeIcon != null) {
                viewModelLikeIconGet = viewModelLikeIcon.get();
            } else {
                viewModelLikeIconGet = null;
            }
        } else {
            viewModelLikeIconGet = null;
        }
    } else {
        // Defaults for a pass where no bit in 0x7fd is set; none is written, because every write
        // below needs a bit from that mask.
        viewModelLikeIconGet = null;
        commentCountText = null;
        viewModelReplyCountGetJavaLangString = null;
        viewModelAvatarUrlGet = null;
        viewModelContentGet = null;
        viewModelNameGet = null;
        viewModelExpandedVisibility = 0;
        viewModelPostDateText = null;
        viewModelLikeCountGetJavaLangString = null;
    }

        // rootLayout gets id 1, mboundView4 gets id 3 and dateView gets id 2.
        if ((dirtyFlags & 0x400L) != 0) {
            this.rootLayout.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback9);
            this.dateView.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // ImageLoader2.loadAvatar receives null when there is no view model or no URL.
            ImageLoader2.loadAvatar(this.avatarView, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mboundView4.setVisibility(viewModelExpandedVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, commentCountText);
            TextViewBindingAdapter.setText(this.likeCountView, viewModelReplyCountGetJavaLangString);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Goes through ImageLoader2.setHighlightText with the colorPrimary color instead of a
            // plain setText.
            ImageLoader2.setHighlightText(this.nameView, viewModelContentGet, getColorFromResource(nameView, R.color.colorPrimary));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The icon (0x700) and the count (0x680) are written in separate blocks, so a change
            // to one leaves the other untouched.
            TextViewBindingAdapter.setDrawableLeft(this.dateView, viewModelLikeIconGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, viewModelLikeCountGetJavaLangString);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelNameGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Written only under 0x601, so timeView changes when the date observable or the view
            // model changes, or on a full invalidate.
            TextViewBindingAdapter.setText(this.timeView, viewModelPostDateText);
        }
        // Runs the nested grid binding on every pass, whatever bits were set.
        executeBindingsOn(nineImage);
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int __sourceId, android.view.View callbackArg_0) {
    PostCommentDetailViewModel viewModel;
    // __sourceId is the id passed to ItemClickListener in the constructor; an unknown id does
    // nothing.
    switch(__sourceId) {
      case 1: {
        // The view model is read at click time, so a click before one is set, or after null is
        // set, is ignored; the other cases read it the same way.
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.replyToPost();
        }
        break;
      }
      case 2: {
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onFavourClick();
        }
        break;
      }
      case 3: {
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.openPost();
        }
        break;
      }
    }
  }
}
