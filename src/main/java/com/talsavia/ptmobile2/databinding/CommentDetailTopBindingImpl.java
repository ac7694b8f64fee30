/*
 * Binds the comment detail header. It pulls the views out of the mapped layout and keeps a bitmask
 * of which inputs changed. On executeBindings it copies app, commentDetail and
 * presenter.commentCount data into the title, score, rating, author, date and count views. Setters
 * and the observable comment count only set dirty bits and request a rebind; the view writes
 * happen later in executeBindings, grouped by those bits. Clicks on clickArea come back through
 * onItemClick to the presenter.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.view.XRatingBar;

/**
 * Implements the click callback so clickArea clicks route to presenter.startReply through
 * onItemClick.
 */
public class CommentDetailTopBindingImpl extends CommentDetailTopBinding   implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no binding expressions get fixed slots after the tagged ones: divider0
   * lands in slot 12 and divider in slot 13, which is why mapBindings is asked for 14 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider0, 12);
    sViewsWithIds.put(R.id.divider, 13);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
   * any binding runs; bit meanings are in the flag mapping at the end of the class.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final TextView commentCount;
  @NonNull
  private final TextView title;
  @NonNull
  private final XRatingBar scoreRating;
  @NonNull
  private final TextView scoreText;
  @NonNull
  private final XRatingBar authorRating;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public CommentDetailTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 14-element array indexed by slot, which
    // the private constructor then unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private CommentDetailTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, used for presenter.commentCount. Slot 13 (R.id.divider)
    // becomes divider and slot 12 (R.id.divider0) becomes dividerBottom.
    super(bindingComponent, root, 1
        , (android.support.constraint.ConstraintLayout) bindings[5]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // Clearing each bound view's tag removes the slot marker that mapBindings read.
    this.clickArea.setTag(null);
    this.contentLayout.setTag(null);
    this.icon.setTag(null);
    this.authorIcon.setTag(null);
    this.commentCount = (android.widget.TextView) bindings[11];
    this.commentCount.setTag(null);
    this.title = (android.widget.TextView) bindings[2];
    this.title.setTag(null);
    this.scoreRating = (com.talsavia.ptmobile2.view.XRatingBar) bindings[3];
    this.scoreRating.setTag(null);
    this.scoreText = (android.widget.TextView) bindings[4];
    this.scoreText.setTag(null);
    this.authorRating = (com.talsavia.ptmobile2.view.XRatingBar) bindings[8];
    this.authorRating.setTag(null);
    this.content.setTag(null);
    this.authorName.setTag(null);
    this.dateTime.setTag(null);
    // setRootTag links the root view back to this binding so a later bind call on the same view
    // finds it instead of mapping again.
    setRootTag(root);
    // listeners
    mCallback1 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
    // Marks everything dirty, including the listener bit, so the first executeBindings attaches
    // the click listener and fills all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set, yet every update block tests a mask that includes 0x10 (0x12, 0x14,
        // 0x19, 0x10), so all of them run on the next pass.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from a setter, the observable count or invalidateAll, means
      // executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable ids: 11 = app, 25 = commentDetail, 23 = presenter
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false and leaves state unchanged; an object of the wrong type for a
    // known id throws ClassCastException at the cast.
    if (11 == variableId) {
      setApp((com.talsavia.ptmobile2.bean.FrontBean.App) variable);
    }
    else if (25 == variableId) {
      setCommentDetail((com.talsavia.ptmobile2.bean.FrontBean.CommentDetail) variable);
    }
    else if (23 == variableId) {
      setPresenter((com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App) {
    // Each setter follows the same order: store the field, set its dirty bit under the lock,
    // notify the property id, then schedule a rebind. For example setApp leaves 0x2 set, which
    // later passes the 0x12 test and redraws only the app-driven views.
    this.app = App;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setCommentDetail(@Nullable com.talsavia.ptmobile2.bean.FrontBean.CommentDetail CommentDetail) {
    this.commentDetail = CommentDetail;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is ever registered, by updateRegistration in executeBindings, so other
    // ids return false.
    switch (localFieldId) {
        case 0 :
            return onCommentCountChanged((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onCommentCountChanged(android.databinding.ObservableInt ObservableInt, int fieldId) {
    // field id 0 stands for any change of the observable
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter called while views are being
    // written marks a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String appTitle = null;
    int appScore = 0;
    java.lang.String appIconUrl = null;
    boolean flagAppScoreNot10 = false;
    com.talsavia.ptmobile2.bean.FrontBean.App app = this.app;
    java.lang.String commentDetailContent = null;
    java.lang.String authorNameCommentDetail = null;
    long commentDetailDate = 0;
    java.lang.String authorIconUrl = null;
    int commentDetailScoreIntMul2 = 0;
    int commentDetailScore = 0;
    com.talsavia.ptmobile2.bean.FrontBean.CommentDetail commentDetail = this.commentDetail;
    java.lang.String commentDetailDateText = null;
    int commentCountAll = 0;
    ObservableInt presenterCommentCount = null;
    com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel Presenter = this.presenter;
    java.lang.String commentCountText = null;
    java.lang.String scoreTextValue = null;
    java.lang.String appScoreString = null;

    // App-driven values, run when app changed (0x2) or on full invalidation (0x10). A null app
    // leaves title and icon URL null and the score at 0.
    if ((dirtyFlags & 0x12L) != 0) {

        if(app != null) {
            // read app.title
            appTitle = app.title;
            // read app.score
            appScore = app.score;
            // read app.iconUrl
            appIconUrl = app.iconUrl;
        }


        // read app.score != 10
        flagAppScoreNot10 = (appScore) != (10);
        // The score picks which text branch runs below: with score 7, bit 0x40 is added and the
        // score_float string is used; with score 10, bit 0x20 is added and the text is just "10".
        // These bits exist only in the local copy.
        if((dirtyFlags & 0x12L) != 0) {
            if(flagAppScoreNot10) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    // Comment-driven values, for 0x4 or 0x10. The author rating gets twice the comment score, so a
    // score of 4 becomes a rating of 8. The date is formatted with the dateformat string even when
    // commentDetail is null, in which case 0 is passed.
    if((dirtyFlags & 0x14L) != 0) {

        if(commentDetail != null) {
            // read commentDetail.content
            commentDetailContent = commentDetail.content;
            // read commentDetail.auther_name
            authorNameCommentDetail = commentDetail.auther_name;
            // read commentDetail.date
            commentDetailDate = commentDetail.date;
            // read commentDetail.auther_icon
            authorIconUrl = commentDetail.auther_icon;
            // read commentDetail.score
            commentDetailScore = commentDetail.score;
        }


        // read commentDetail.score * 2
        commentDetailScoreIntMul2 = (commentDetailScore) * (2);
        // read FormatUtil.formatDate(dateTime.getResources().getString(R.string.dateformat), commentDetail.date)
        commentDetailDateText = com.talsavia.ptmobile2.util.FormatUtil.formatDate(dateTime.getResources().getString(R.string.dateformat), commentDetailDate);
    }
    // Count-driven values, for a count change (0x1), a new presenter (0x8) or full invalidation.
    // updateRegistration moves the slot-0 listener to the current presenter's commentCount, or
    // drops it when that is null, so a replaced presenter's counter no longer triggers rebinds.
    if((dirtyFlags & 0x19L) != 0) {
        if (Presenter != null) {
            // read presenter.commentCount
            presenterCommentCount = Presenter.commentCount;
        }
        updateRegistration(0, presenterCommentCount);

        // With no presenter or no counter, the count is shown as 0 through the comment_all_num
        // string.
        if (presenterCommentCount != null) {
            // read presenter.commentCount.get()
            commentCountAll = presenterCommentCount.get();
        }


        // read commentCount.getResources().getString(R.string.comment_all_num, presenter.commentCount.get())
        commentCountText = commentCount.getResources().getString(R.string.comment_all_num, commentCountAll);
    }
    if((dirtyFlags & 0x40L) != 0) {
        // read scoreText.getResources().getString(R.string.score_float, app.score)
        scoreTextValue = this.scoreText.getResources().getString(R.string.score_float, appScore);
    }
    if((dirtyFlags & 0x20L) != 0) {
        // read String.valueOf(app.score)
        appScoreString = String.valueOf(appScore);
    }
    // Only one of scoreTextValue or appScoreString was computed above, and this picks it using the
    // same flag that chose the branch.
    if((dirtyFlags & 0x12L) != 0) {
        // a score of 10 is shown as a plain number
        scoreTextValue = (flagAppScoreNot10) ? (scoreTextValue) : (appScoreString);
    }
    else {
        // This null is never written to a view, since the scoreText update below runs under the
        // same 0x12 mask.
        scoreTextValue = null;
    }

    // The listener is attached only on full invalidation; ordinary variable changes don't reattach
    // it.
    if ((dirtyFlags & 0x10L) != 0) {
        this.clickArea.setOnClickListener(mCallback1);
    }
    if((dirtyFlags & 0x12L) != 0) {
        // The icon's corner radius comes from the icon_corner_radius integer resource.
        com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.icon, appIconUrl, this.icon.getResources().getInteger(R.integer.icon_corner_radius));
        this.scoreRating.setRating(appScore);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, appTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreTextValue);
    }
    if((dirtyFlags & 0x14L) != 0) {
        com.talsavia.ptmobile2.util.ImageLoader2.loadAvatar(this.authorIcon, authorIconUrl);
        this.authorRating.setRating(commentDetailScoreIntMul2);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.content, commentDetailContent);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorNameCommentDetail);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, commentDetailDateText);
    }
    if((dirtyFlags & 0x19L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, commentCountText);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel presenter = this.presenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.startReply();
        }
  }
  /* flag mapping
      flag 0 (0x1L): presenter.commentCount
      flag 1 (0x2L): app
      flag 2 (0x4L): commentDetail
      flag 3 (0x8L): presenter
      flag 4 (0x10L): listeners, set by invalidateAll
      flag 5 (0x20L): app.score == 10, plain score text
      flag 6 (0x40L): app.score != 10, formatted score text
    flag mapping end*/
}
