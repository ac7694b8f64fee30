/*
 * Keeps one reply row in step with its PostCommentDetailViewModel.ReplyItem through a small set of
 * dirty bits. setViewModel and a change in an observed favourCount or favourIcon OR a bit into
 * mDirtyFlags, while invalidateAll replaces the flags with 0x10. executeBindings later takes and
 * clears the bits under the object lock and rewrites only the views whose masks intersect them.
 * Bits 0x1 to 0x4 follow observable slots 0 to 2, 0x8 means a new item and 0x10 a full invalidate,
 * so every mask that reads item data includes 0x18. Clicks on three views arrive at onItemClick by
 * ItemClickListener id and are forwarded to the current item, if one is set.
 */
package com.talsavia.ptmobile2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

/**
 * Implements ItemClickCallback so the three ItemClickListener instances built in the constructor
 * call back into onItemClick with their ids.
 */
public class PostCommentDetailListItemBindingImpl extends PostCommentDetailListItemBinding implements ItemClickListener.ItemClickCallback {

  /**
   * Nine slots in the bindings array; the included layout_community_nine_image sits inside the
   * root at slot 0 and its binding fills slot 8.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
                new String[] {"layout_community_nine_image"},
                new int[] {8},
                new int[] {com.talsavia.ptmobile2.R.layout.layout_community_nine_image});
    // Null because no slot here is filled by looking a view up by id.
    sViewsWithIds = null;
  }
  // dirty flags of pending bindings
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  /**
   * The row made visible or invisible depending on whether the reply names a target; mboundView3
   * receives the reply_to text in the same pass.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Built once in the constructor and attached to views only when the full-invalidate bit 0x10 is
   * set.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public PostCommentDetailListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and fills the nine-slot array that the private
    // constructor spreads into typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PostCommentDetailListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots: 0 for nineImage, 1 for favourCount and 2 for
    // favourIcon, as onFieldChange reads them. View slots: 1 name, 2 target row, 3 target name, 4
    // date, 5 content, 6 reply, 7 like count.
    super(bindingComponent, root, 3
      , (com.talsavia.ptmobile2.databinding.CommunityNineImageBinding) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    // Each view's tag is reset to null once mapBindings has used it to locate the view.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.contentView.setTag(null);
    this.likeCountView.setTag(null);
    this.nameView.setTag(null);
    this.replyView.setTag(null);
    this.dateView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ItemClickListener(this, 1);
    // Ids 1 and 2 both lead to replyToReply and id 3 to onFavourClick. They must stay in step with
    // the onItemClick switch.
    mCallback3 = new ItemClickListener(this, 2);
    mCallback5 = new ItemClickListener(this, 3);
    // Leaves only 0x10 set, so the first executeBindings fills every view and attaches the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; because 0x10 lies in every mask tested in executeBindings,
        // field bits that were pending are still covered.
        mDirtyFlags = 0x10L;
    }
    // The nested grid binding is invalidated too, and hasPendingBindings checks it separately from
    // this binding's own flags.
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
    // another type makes the cast throw ClassCastException, and any other id returns false with no
    // state changed.
    if (23 == variableId) {
      setViewModel((com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel.ReplyItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel.ReplyItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x8 lies in every item-derived mask: 0x1a for the favour count, 0x1c for the icon and
        // 0x18 for the reply text.
        mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding that variable 23 changed; the views themselves are
    // rewritten later in executeBindings.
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
    // localFieldId is the observable slot; an unknown slot returns false and marks nothing dirty.
    switch (localFieldId) {
        case 0 :
            return onNineImageChanged((com.talsavia.ptmobile2.databinding.CommunityNineImageBinding) object, fieldId);
        case 1 :
            return onLikeCountChanged((android.databinding.ObservableInt) object, fieldId);
        case 2 :
            return onLikeIconChanged((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onNineImageChanged(com.talsavia.ptmobile2.databinding.CommunityNineImageBinding NineImage, int fieldId) {
    // Only fieldId 0 is acted on; any other id returns false and leaves the flags unchanged, and
    // the two handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
              // 0x1 is outside every mask in executeBindings, so a pass caused only by the grid
              // skips straight to executeBindingsOn(nineImage).
              mDirtyFlags |= 0x1L;
              return true;
      }
    }
    return false;
  }
  private boolean onLikeCountChanged(android.databinding.ObservableInt LikeCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // 0x2 falls only in 0x1a, so the next pass rewrites just the like-count text.
              mDirtyFlags |= 0x2L;
              return true;
      }
    }
    return false;
  }
  private boolean onLikeIconChanged(android.databinding.ObservableField<android.graphics.drawable.Drawable> LikeIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // 0x4 falls only in 0x1c, so the next pass resets only likeCountView's left
              // drawable.
              mDirtyFlags |= 0x4L;
              return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so a change that lands during the pass sets
    // fresh bits that are kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local so every block in this pass uses the same item even if setViewModel
    // runs meanwhile.
    PostCommentDetailViewModel.ReplyItem viewModel = this.viewModel;
    String viewModelReplyToName = null;
    Drawable viewModelLikeIconGet;
    String replyName;
    String dateViewText;
    String viewModelLikeCountGetJavaLangString;
    String replyContent;
    int viewModelReplyToNameEmptyInt;

    // 0x1e is every bit except the grid's 0x1; when none of them is set, all values take the
    // defaults in the else branch.
    if ((dirtyFlags & 0x1eL) != 0) {
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableInt viewModelLikeCount;
            if (viewModel != null) {
                viewModelLikeCount = viewModel.favourCount;
            } else {
                viewModelLikeCount = null;
            }
            // Re-registers slot 1 on the current item's favourCount, so a newly set item's counter
            // is observed from here on; with no item, null is passed.
            updateRegistration(1, viewModelLikeCount);
            // A missing item or counter shows "0"; a count of 12 becomes the text "12".
            viewModelLikeCountGetJavaLangString = String.valueOf(viewModelLikeCount != null ? viewModelLikeCount.get() : 0);
        } else {
            viewModelLikeCountGetJavaLangString = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Drawable> viewModelLikeIcon;
            if (viewModel != null) {
                viewModelLikeIcon = viewModel.favourIcon;
            } else {
                viewModelLikeIcon = null;
            }
            // Same switch as slot 1, applied to the item's favourIcon in slot 2.
            updateRegistration(2, viewModelLikeIcon);
            if (viewModelLikeIcon != null) {
                viewModelLikeIconGet = viewModelLikeIcon.get();
            } else {
                viewModelLikeIconGet = null;
            }
        } else {
            viewModelLikeIconGet = null;
        }
        // reply is read directly and is not observed. It is refreshed only when the item
        // is set or on full invalidate (0x18), so in-place edits to it are not shown until then.
        long commentDetailDirty = dirtyFlags & 0x18L;
        if (commentDetailDirty != 0) {
            CommunityBean.PostCommentReply viewModelReply;
            if (viewModel != null) {
                viewModelReply = viewModel.reply;
            } else {
                viewModelReply = null;
            }
            int viewModelReplyDate;
            if (viewModelReply != null) {
                // All four values come from the same reply object; with no reply,
                // viewModelReplyToName keeps its initial null.
                viewModelReplyToName = viewModelReply.reply_to;
                viewModelReplyDate = viewModelReply.date;
                replyName = viewModelReply.name;
                replyContent = viewModelReply.content;
            } else {
                replyContent = null;
                replyName = null;
                viewModelReplyDate = 0;
            }
            // TextUtils.isEmpty treats both null and "" as empty.
            boolean viewModelReplyToNameEmpty = TextUtils.isEmpty(viewModelReplyToName);
            // With no reply, date 0 is still formatted, so the date text is never null
            // here.
            dateViewText = FormatUtil.formatDate(dateView.getResources().getString(R.string.dateformat), viewModelReplyDate);
            if (commentDetailDirty != 0) {
                dirtyFlags |= viewModelReplyToNameEmpty ? 0x40L : 0x20L;
            }
            // 4 is View.INVISIBLE and 0 is View.VISIBLE; for example, reply_to "" or a missing
            // reply gives 4, so the row keeps its space but is not drawn.
            viewModelReplyToNameEmptyInt = viewModelReplyToNameEmpty ? 4 : 0;
        } else {
            replyContent = null;
            dateViewText = null;
            replyName = null;
            viewModelReplyToNameEmptyInt = 0;
        }
    } else {
        replyContent = null;
        dateViewText = null;
        viewModelLikeCountGetJavaLangString = null;
        replyName = null;
        viewModelLikeIconGet = null;
        viewModelReplyToNameEmptyInt = 0;
    }

        // Listeners are attached only on a full invalidate, which the constructor triggers; a
        // newly set item keeps the same listeners, because they read this.viewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
            this.likeCountView.setOnClickListener(mCallback5);
            this.replyView.setOnClickListener(mCallback3);
        }

        // These writes share the 0x18 mask with the block that computed their values, so they
        // never receive the defaults.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setVisibility(viewModelReplyToNameEmptyInt);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelReplyToName);
            // Content goes through ImageLoader2.setHighlightText with the colorPrimary color
            // instead of a plain setText.
            ImageLoader2.setHighlightText(this.contentView, replyContent, getColorFromResource(contentView, R.color.colorPrimary));
            TextViewBindingAdapter.setText(this.nameView, replyName);
            TextViewBindingAdapter.setText(this.dateView, dateViewText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.likeCountView, viewModelLikeIconGet);
        }
        // Example: favourCount goes from 4 to 5 after the item is bound; only 0x2 is set, so this
        // is the only view write in the pass besides the grid.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.likeCountView, viewModelLikeCountGetJavaLangString);
        }
        // Runs the nested grid binding on every pass, whatever bits were set.
        executeBindingsOn(nineImage);
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int __sourceId, android.view.View callbackArg_0) {
    PostCommentDetailViewModel.ReplyItem viewModel;
    // __sourceId is the id passed to ItemClickListener in the constructor; an unknown id does
    // nothing.
    switch(__sourceId) {
      case 1: {
        // The item is read at click time, so a click before any item is set, or after null is set,
        // is ignored; cases 2 and 3 read it the same way.
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.replyToReply();
        }
        break;
      }
      case 2: {
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.replyToReply();
        }
        break;
      }
      case 3: {
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onFavourClick();
        }
        break;
      }
    }
  }
}
