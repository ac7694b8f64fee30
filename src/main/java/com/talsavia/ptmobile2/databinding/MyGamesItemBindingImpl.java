/*
 * Fills the games row views from the bound App using a two-bit dirty mask. Bit 0x1 is set by
 * setApp and bit 0x2 by invalidateAll. Either bit makes executeBindings copy icon URL, tags,
 * title, author and score into the views, but the tag colours are written only when 0x2 is
 * present. mDirtyFlags is read and written only under synchronized(this), and executeBindings
 * clears it before touching any view.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class MyGamesItemBindingImpl extends MyGamesItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression that still need a field, mapped from resource id to
        // their slot in the array mapBindings returns. Slots 0 to 5 are found through their layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 6);
        sViewsWithIds.put(R.id.btn_play, 7);
        sViewsWithIds.put(R.id.btn_del, 8);
    }
    // views
    @NonNull
    private final com.mcxtzhang.swipemenulib.SwipeMenuLayout mSwipeLayout;

    public MyGamesItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 9 views indexed by slot; the private
        // constructor reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyGamesItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view fills which field, for example slot 8 is deleteButton and
        // slot 7 is playButton. A localFieldCount of 0 means no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.talsavia.ptmobile2.view.TagsView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.talsavia.ptmobile2.view.XRatingBar) bindings[5]
            );
        // Clears the tags that marked these views for lookup, since each is now held in a field.
        this.iconView.setTag(null);
        this.mSwipeLayout = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0];
        this.mSwipeLayout.setTag(null);
        this.tagsView.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so a new row shows the App values and the tag colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x2 alone. This still refreshes the App fields,
                // because executeBindings tests the mask 0x3 and 0x2 & 0x3 = 0x2, which is
                // non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is recognised. Any other id changes nothing and returns false, so the
        // caller can tell that the variable is not part of this layout.
        if (11 == variableId) {
            setApp((com.talsavia.ptmobile2.bean.FrontBean.App) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App) {
        this.app = App;
        synchronized(this) {
            // Bit 0x1 reruns the App part of executeBindings but not the colour part, because 0x1
            // & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every field-change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setApp that arrives during this pass sets
        // its bit on the cleared field. That triggers a later pass instead of the change being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appTitle = null;
        java.lang.String appAuthor = null;
        com.talsavia.ptmobile2.bean.FrontBean.App app = this.app;
        java.util.List<java.lang.String> appTags = null;
        java.lang.String appIconUrl = null;
        int appScore = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null app the locals keep their defaults, so title, author, icon URL and
                // tags are null and the rating is 0.
                if (app != null) {
                    // read app.author
                    appAuthor = app.author;
                    // read app.score
                    appScore = app.score;
                    // read app.title
                    appTitle = app.title;
                    // read app.iconUrl
                    appIconUrl = app.iconUrl;
                    // read app.tags
                    appTags = app.tags;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The corner radius is read each pass from R.integer.icon_corner_radius through
                // the icon view's resources.
                com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.iconView, appIconUrl, this.iconView.getResources().getInteger(R.integer.icon_corner_radius));
                this.tagsView.setTags(appTags);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, appTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, appAuthor);
                this.ratingBar.setRating(appScore);
        }
        // The colours do not depend on app, so they are applied only when invalidateAll has run.
        if ((dirtyFlags & 0x2L) != 0) {

                this.tagsView.setStrokeColor(getColorFromResource(tagsView, R.color.colorPrimary));
                this.tagsView.setTextColor(getColorFromResource(tagsView, R.color.colorPrimary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): app
        flag 1 (0x2L): null
    flag mapping end*/
}
