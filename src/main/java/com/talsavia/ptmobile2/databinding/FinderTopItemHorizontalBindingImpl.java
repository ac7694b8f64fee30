/*
 * Renders one FrontBean.BoardWall into layout_finder_top_item_horizontal and forwards clicks on
 * the row to it. setBoardWall and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, loads the wall's imageUrl into
 * iconView, sets its title on titleView, and on a full invalidate attaches mCallback1 to the root.
 * onItemClick reads mBoardWall at click time, so a wall set after binding still gets the click.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.util.ImageLoader2;

/**
 * Binding for layout_finder_top_item_horizontal. Shows the board wall's image and title; a click runs the wall's onClick.
 */
public class FinderTopItemHorizontalBindingImpl extends FinderTopItemHorizontalBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created once in the constructor and reused; executeBindings puts it on the root only when
     * the 0x2 bit is set.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 mBoardWall, 0x2 invalidate all.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
    }

    public FinderTopItemHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FinderTopItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7, the same id passed to notifyPropertyChanged, is accepted; any other id
        // returns false and changes nothing.
        if (7 == variableId) {
            setBoardWall((FrontBean.BoardWall) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoardWall(@Nullable FrontBean.BoardWall boardWall) {
        this.mBoardWall = boardWall;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not reduced to a
            // content-only one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FrontBean.BoardWall boardWall = mBoardWall;
        String boardWallTitle = null;
        String boardWallImageUrl = null;
        // Mask 0x3 fires on either bit. Example: after construction the flags are 0x2, so this
        // block and the listener block both run; a later setBoardWall on an already bound row
        // gives 0x1, so image and text reload while the listener is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null wall leaves both locals null, and those nulls are still passed to the two
            // setters instead of being skipped.
            if (boardWall != null) {
                boardWallTitle = boardWall.title;
                boardWallImageUrl = boardWall.imageUrl;
            }
            ImageLoader2.loadImage(this.iconView, boardWallImageUrl, 0);
            TextViewBindingAdapter.setText(this.titleView, boardWallTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        FrontBean.BoardWall boardWall = mBoardWall;
        if (boardWall != null) {
            // The field is read when the click happens, so with no wall set the click does
            // nothing.
            boardWall.onClick();
        }
    }
}
