/*
 * Binds the comment-detail screen to a CommentDetailViewModel. The view model's inputText is shown
 * in the edit text and written back on every edit. Its comments list feeds the XRecyclerView, a
 * button click calls submitReply, and a load-more request calls loadMore. Observable callbacks,
 * setViewModel and invalidateAll each set bits in dirtyFlags. executeBindings takes and clears
 * those bits under the object lock, then updates only the views whose bits are set. Observable
 * slot 0 watches inputText and slot 1 watches comments.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.listener.LoadMoreListener;
import com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel;
import com.talsavia.ptmobile2.view.XRecyclerView;

public class CommentDetailBindingImpl extends ActivityCommentDetailBinding
        implements ItemClickListener.ItemClickCallback, LoadMoreListener.LoadMoreCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 3 are the bound views. These ids place the toolbar,
     * divider and comment row at slots 4 to 6, matching the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.t_toolbar, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.rl_comment, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;
    /**
     * Two-way half of the text binding: each edit copies the edit text's string into
     * viewModel.inputText, and it does nothing when the view model or the field is null. The set
     * fires onTextChanged and a rebind that writes the same text back. The library's setText skips
     * an unchanged value, which keeps this from looping.
     */
    private InverseBindingListener commentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(editText);
            CommentDetailViewModel viewModel = CommentDetailBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> inputText = viewModel.inputText;
                if (inputText != null) {
                    inputText.set(s);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 1 means inputText changed, 2 comments changed, 4 view model
     * replaced, and 8 a full rebind including listener setup. It starts with every bit set, and
     * the constructor's invalidateAll narrows it to 8.
     */
    private long dirtyFlags = -1L;

    public CommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,root, 7, sIncludes, sViewsWithIds));
    }
    private CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                ,(Button)bindings[3]
                ,(View)bindings[5]
                ,(EditText)bindings[2]
                ,(RelativeLayout)bindings[6]
                ,(XRecyclerView)bindings[1]
                ,(Toolbar)bindings[4]);
        this.button.setTag(null);
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // The numbers are callback ids; onLoadMore and onItemClick do not read them.
        this.loadMoreListener = new LoadMoreListener(this,1);
        this.clickListener = new ItemClickListener(this,2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelInputTextGet = null;
        ObservableField<String> viewModelInputText = null;
        ObservableArrayList<CommentDetailViewModel.CommentItemViewModel> viewModelComments = null;

        // Copy and clear under the lock, so a change flagged while this pass runs stays set and
        // triggers the next pass instead of being lost.
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CommentDetailViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xf) != 0){
            // 0xd is 1|4|8 and 0xe below is 2|4|8. For example, after setViewModel the flags are
            // 4, so text and list are both rebound but the listeners (bit 8) are left in place.
            if ((dirtyFlags & 0xd) != 0){
                if (viewModel != null) {
                    viewModelInputText = viewModel.inputText;
                }else{
                    viewModelInputText = null;
                }
                // Moves slot 0's listener to the current observable; with a null view model or
                // field, the slot watches nothing.
                updateRegistration(0,viewModelInputText);
                if (viewModelInputText != null){
                    viewModelInputTextGet = viewModelInputText.get();
                }else{
                    viewModelInputTextGet = null;
                }
            }

            if ((dirtyFlags & 0xe) != 0){
                if (viewModel != null) {
                    viewModelComments = viewModel.comments;
                }else{
                    viewModelComments = null;
                }
                updateRegistration(1,viewModelComments);
            }
        }

        // Listeners are installed only on a full rebind, since each one reads the view model when
        // it fires rather than when it is set.
        if ((dirtyFlags & 8) != 0){
            this.button.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(editText,null,null,null,commentWatcher);
            this.recyclerView.setOnLoadMoreListener(loadMoreListener);
        }
        if ((dirtyFlags & 0xd) != 0){
            TextViewBindingAdapter.setText(this.editText,viewModelInputTextGet);
        }
        if ((dirtyFlags & 0xe) != 0) {
            this.recyclerView.setData(viewModelComments);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (dirtyFlags != 0){
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this){
            // Assigns rather than ORs, replacing any pending bits with 8, which every mask in
            // executeBindings includes.
            dirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the binding id of the view model variable
        if (23 == variableId){
            setViewModel((CommentDetailViewModel)variable);
        }else{
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable CommentDetailViewModel viewModel) {
        // Bit 4 reaches the text and list masks but not the listener setup. notifyPropertyChanged
        // tells observers of this binding, and requestRebind schedules executeBindings.
        this.viewModel = viewModel;
        synchronized (this){
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId){
            case 0:
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onListChanged((ObservableArrayList<CommentDetailViewModel.CommentItemViewModel>) object, fieldId);
            default:
                return false;
        }
    }


    private boolean onTextChanged(ObservableField<String> textObservableField, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onListChanged(ObservableArrayList<CommentDetailViewModel.CommentItemViewModel> commentList, int fieldId) {
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onLoadMore(int position) {
        // localize variables for thread safety
        // viewModel
        CommentDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.loadMore();
        }
    }
    @Override
    public final void onItemClick(int item, View v) {
        // localize variables for thread safety
        // viewModel
        CommentDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only the button carries this listener, so each click means submit. The item id and view
        // are not read, and with no view model set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitReply();
        }
    }
}
