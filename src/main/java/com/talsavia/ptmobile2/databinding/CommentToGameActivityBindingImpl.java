/*
 * Concrete binding for the comment-to-game layout: it locates six views, passes five of them to
 * the parent's fields and keeps the root. It registers no observable slots, and its binding pass
 * writes no view values. setComment only stores the model that getComment returns.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.detail.PostCommentViewModel;

public class CommentToGameActivityBindingImpl extends CommentToGameActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five child views are found by id; slot 0 is the root, and the slot numbers match the
     * casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.t_toolbar, 1);
        sViewsWithIds.put(R.id.tv_publish, 2);
        sViewsWithIds.put(R.id.rb, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.et_content, 5);
    }

    public CommentToGameActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,root, 6, sIncludes, sViewsWithIds));
    }

    private CommentToGameActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; this class never calls updateRegistration.
        super(bindingComponent, root, 0
                ,(View)bindings[4]
                ,(EditText)bindings[5]
                ,(RatingBar)bindings[3]
                ,(Toolbar)bindings[1]
                ,(TextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flags, so hasPendingBindings reports false until invalidateAll runs
        // again.
        synchronized (this){
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            // Any nonzero value marks the binding pending; executeBindings reads no individual
            // bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the binding id of the view model variable
        if (23 == variableId) {
            setComment((PostCommentViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable PostCommentViewModel comment) {
        // No flag is set and no rebind is requested, so hasPendingBindings is unaffected by this
        // call.
        this.comment = comment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
