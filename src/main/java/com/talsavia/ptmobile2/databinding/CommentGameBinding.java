/*
 * Binds the comment-summary layout to an AppDetailViewModel: a total-count label, five progress
 * bars that each show one star level's count against the total, and five rating bars with fixed
 * values. Construction maps the views, hands them to CommentTopBinding and calls invalidateAll, so
 * the first pass writes everything. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and rewrites only the views whose bits are set. The slot numbers it gives updateRegistration are
 * the same numbers onFieldChange switches on, so the two must stay in step.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.detail.AppDetailViewModel;
import com.talsavia.ptmobile2.view.XRatingBar;

public class CommentGameBinding extends CommentTopBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views that executeBindings never writes are found by id, and each id maps to its slot in
        // the bindings array. These are slots 12 to 16, placed after the root and the tagged
        // views.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_title, 12);
        viewIdMap.put(R.id.btn_comment_game, 13);
        viewIdMap.put(R.id.rg_comment, 14);
        viewIdMap.put(R.id.rb_comment1, 15);
        viewIdMap.put(R.id.rb_comment2, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 totalScores, 0x2 oneStar, 0x4 twoStar, 0x8 threeStar, 0x10 fourStar, 0x20 fiveStar,
     * 0x40 view model set, 0x80 invalidate all. Every mask below includes 0xc0, so a new view
     * model or a full invalidate refreshes everything.
     */
    private long mDirtyFlags = -1;

    /**
     * Builds a 17-slot array of views from the inflated root. Slot 0 is the root, the layout's
     * tagged views fill slots 1 to 11, and viewIdMap fills slots 12 to 16.
     */
    public CommentGameBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    /**
     * Passes the mapped views to CommentTopBinding in its parameter order, so each cast and index
     * here must match the slot mapBindings gave that view.
     */
    private CommentGameBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observed fields: totalScores followed by the one-star to five-star counts, in
        // slots 0 to 5.
        super(bindingComponent, root, 6
                , (Button) bindings[13]
                , (ProgressBar) bindings[11]
                , (ProgressBar) bindings[9]
                , (ProgressBar) bindings[7]
                , (ProgressBar) bindings[5]
                , (ProgressBar) bindings[3]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[16]
                , (RadioGroup) bindings[14]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (XRatingBar) bindings[10]
                , (XRatingBar) bindings[8]
                , (XRatingBar) bindings[6]
                , (XRatingBar) bindings[4]
                , (XRatingBar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate the bound views. The views found by id
        // in slots 12 to 16 carry no such tag and are left alone.
        this.rootLayout.setTag(null);
        this.progressBar1.setTag(null);
        this.progressBar2.setTag(null);
        this.progressBar3.setTag(null);
        this.progressBar4.setTag(null);
        this.progressBar5.setTag(null);
        this.textCommentNum.setTag(null);
        this.ratingBar1.setTag(null);
        this.ratingBar2.setTag(null);
        this.ratingBar3.setTag(null);
        this.ratingBar4.setTag(null);
        this.ratingBar5.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // root view.
        setRootTag(root);
        // The first pass must write every view, including the fixed rating values that only a full
        // invalidate writes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is in every mask executeBindings checks, so any bits
            // already pending are covered by the full pass.
            mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // called in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x80 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the same variable id that setViewModel reports through notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (11 == variableId) {
            setViewModel((AppDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppDetailViewModel ViewModel) {
        // The field is set before the dirty bit so the rebind reads the new model. 0x40 makes
        // every section re-read its observable and move its registration to the new model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies callbacks observing this binding's own viewModel property.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // totalScores, then 1 to 5 for the one-star to five-star counts. Returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTotalScores((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelOneStarCount((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelTwoStarCount((android.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelThreeStarCount((android.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelFourStarCount((android.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelFiveStarCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTotalScores(android.databinding.ObservableInt viewModelTotalScores, int fieldId) {
        // fieldId 0 is the id an ObservableInt reports when its value is set. Any other id leaves
        // the flags alone and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeViewModelTotalScores. Each of the five star handlers sets only its own
     * bit, 0x2 through 0x20, so a count change refreshes only its own bar.
     */
    private boolean onChangeViewModelOneStarCount(android.databinding.ObservableInt viewModelOneStarCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTwoStarCount(android.databinding.ObservableInt viewModelTwoStarCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThreeStarCount(android.databinding.ObservableInt viewModelThreeStarCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFourStarCount(android.databinding.ObservableInt viewModelFourStarCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFiveStarCount(android.databinding.ObservableInt viewModelFiveStarCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses a single object even if
        // setViewModel runs meanwhile.
        com.talsavia.ptmobile2.ui.detail.AppDetailViewModel viewModel = mViewModel;
        android.databinding.ObservableInt viewModelTotalScores = null;
        android.databinding.ObservableInt viewModelOneStarCount = null;
        android.databinding.ObservableInt viewModelTwoStarCount = null;
        android.databinding.ObservableInt viewModelThreeStarCount = null;
        android.databinding.ObservableInt viewModelFourStarCount = null;
        android.databinding.ObservableInt viewModelFiveStarCount = null;
        // With no view model or a null observable, every value stays 0. The label then shows 0,
        // and every bar gets max 0 and progress 0.
        int viewModelTotalScoresGet = 0;
        int viewModelOneStarCountGet = 0;
        int viewModelTwoStarCountGet = 0;
        int viewModelThreeStarCountGet = 0;
        int viewModelFourStarCountGet = 0;
        int viewModelFiveStarCountGet = 0;
        java.lang.String textCommentNumString = null;

        // Every bit the setters and callbacks use falls inside 0xff, so any pending change enters
        // this block.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, a two-star change sets only 0x4. Here only the 0xc4 section reads, and
            // below only progressBar2 is written, so the label and the other bars keep their
            // values.
            if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalScores
                    viewModelTotalScores = viewModel.totalScores;
                }
                // updateRegistration moves the slot-0 listener onto the current totalScores, or
                // drops it when the model or field is null. This way later set calls reach
                // onFieldChange.
                updateRegistration(0, viewModelTotalScores);


                if (viewModelTotalScores != null) {
                    // read viewModel.totalScores.get()
                    viewModelTotalScoresGet = viewModelTotalScores.get();
                }
                // read @string/detail_comment_num with viewModel.totalScores.get()
                textCommentNumString = textCommentNum.getResources().getString(R.string.detail_comment_num, Integer.valueOf(viewModelTotalScoresGet));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.oneStarCount
                    viewModelOneStarCount = viewModel.oneStarCount;
                }
                updateRegistration(1, viewModelOneStarCount);


                if (viewModelOneStarCount != null) {
                    // read viewModel.oneStarCount.get()
                    viewModelOneStarCountGet = viewModelOneStarCount.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.twoStarCount
                    viewModelTwoStarCount = viewModel.twoStarCount;
                }
                updateRegistration(2, viewModelTwoStarCount);


                if (viewModelTwoStarCount != null) {
                    // read viewModel.twoStarCount.get()
                    viewModelTwoStarCountGet = viewModelTwoStarCount.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.threeStarCount
                    viewModelThreeStarCount = viewModel.threeStarCount;
                }
                updateRegistration(3, viewModelThreeStarCount);


                if (viewModelThreeStarCount != null) {
                    // read viewModel.threeStarCount.get()
                    viewModelThreeStarCountGet = viewModelThreeStarCount.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fourStarCount
                    viewModelFourStarCount = viewModel.fourStarCount;
                }
                updateRegistration(4, viewModelFourStarCount);


                if (viewModelFourStarCount != null) {
                    // read viewModel.fourStarCount.get()
                    viewModelFourStarCountGet = viewModelFourStarCount.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fiveStarCount
                    viewModelFiveStarCount = viewModel.fiveStarCount;
                }
                updateRegistration(5, viewModelFiveStarCount);


                if (viewModelFiveStarCount != null) {
                    // read viewModel.fiveStarCount.get()
                    viewModelFiveStarCountGet = viewModelFiveStarCount.get();
                }
            }
        }

        // This block runs before the setProgress calls, so a new total becomes each bar's max
        // before any count is applied. ProgressBar clamps progress to its max, so a raised count
        // written first could be cut to the old, smaller max.
        if ((dirtyFlags & 0xc1L) != 0) {
            // Every bar shares totalScores as its maximum, so each star count is drawn as a fraction
            // of that value. For example, a max of 200 and a count of 50 gives a quarter-full bar.
            this.progressBar1.setMax(viewModelTotalScoresGet);
            this.progressBar2.setMax(viewModelTotalScoresGet);
            this.progressBar3.setMax(viewModelTotalScoresGet);
            this.progressBar4.setMax(viewModelTotalScoresGet);
            this.progressBar5.setMax(viewModelTotalScoresGet);
            // The label text comes from R.string.detail_comment_num formatted with the total,
            // which is 0 when there is no model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCommentNum, textCommentNumString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The bars follow star order. Bar1 shows one-star, bar2 two-star, bar3
            // three-star, bar4 four-star and bar5 five-star. Each bar is written only when its own
            // count, the view model, or everything is dirty.
            this.progressBar1.setProgress(viewModelOneStarCountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.progressBar2.setProgress(viewModelTwoStarCountGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.progressBar3.setProgress(viewModelThreeStarCountGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.progressBar4.setProgress(viewModelFourStarCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.progressBar5.setProgress(viewModelFiveStarCountGet);
        }
        // Only a full invalidate (0x80) writes the rating bars. Setting a new view model (0x40)
        // leaves their values as they are.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ratingBar1.setRating(2);
            this.ratingBar2.setRating(4);
            this.ratingBar3.setRating(6);
            this.ratingBar4.setRating(8);
            this.ratingBar5.setRating(10);
        }
    }
}
