/*
 * Binds one gallery cell: an image view sized and loaded from a SimpleImageGalleryView.Item, with
 * clicks passed to an EventHandler. The setters store their variable, set a dirty bit under
 * synchronized(this), notify the property id and request a rebind. executeBindings later takes and
 * clears the bits and updates the image view. setVariable routes the generic ids 12 and 28 to
 * setItem and setEventHandler. The click path reads the item and handler fields at click time
 * rather than from bound state.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.util.ImageLoader2;
import com.talsavia.ptmobile2.view.SimpleImageGalleryView;

public class SimpleImageGalleryItemBinding2 extends SimpleImageGalleryItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Null means no views are found by id, so mapBindings fills only the root and image view
     * slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final android.view.View.OnClickListener callback;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public SimpleImageGalleryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Two slots: 0 for the root and 1 for the image view.
        this(bindingComponent,root, mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds));
    }

    private SimpleImageGalleryItemBinding2(DataBindingComponent bindingComponent, View root, Object[]bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView)bindings[1];
        this.imageView.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so the rebind from bit 4 can attach it to the image view.
        this.callback = new ItemClickListener(this,1);
        this.invalidateAll();
    }

    @Override
    public void setEventHandler(@Nullable SimpleImageGalleryView.EventHandler eventHandler) {
        this.eventHandler=eventHandler;
        synchronized (this){
            // Bit 2 is never tested in executeBindings, so a new handler causes no view work and
            // takes effect on the next click, when onItemClick reads the field.
            this.mDirtyFlags|=2;
        }
        // 28 is the id that setVariable maps to this setter.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SimpleImageGalleryView.Item item) {
        this.item=item;
        synchronized (this){
            // Bit 1 falls inside mask 5 in executeBindings, so a new item resizes the image and
            // reloads it.
            this.mDirtyFlags|=1;
        }
        // 12 is the id that setVariable maps to this setter.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Copies the fields to locals before the null checks, so a setter running meanwhile cannot
        // null a field between the check and the call.
        SimpleImageGalleryView.Item item=this.item;
        SimpleImageGalleryView.EventHandler eventHandler=this.eventHandler;
        boolean eventHandlerNotNull = eventHandler != null;
        boolean itemNotNull = item != null;
        if (eventHandlerNotNull&&itemNotNull){
            // Passes the item's mIndex rather than the position argument; if either the handler or
            // the item is null the click does nothing.
            eventHandler.onClick(item.mIndex);
        }
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = item, 2 = event handler, 4 = full rebind
        long dirtyFlags = 0;
        synchronized (this){
            dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0;
        }
        SimpleImageGalleryView.Item item=this.item;

        String url = null;
        boolean isPortrait = false;
        float _width = 0;
        float _height = 0;
        // Mask 5 covers bit 1 (item) and bit 4 (full rebind). For example, after setItem alone the
        // flags are 1, so 1 & 5 = 1 and the image updates, but 1 & 4 = 0 and the listener is not
        // set again.
        if ((dirtyFlags&5) !=0 ){
            // A null item leaves url null and isPortrait false, so the landscape dimensions are
            // used.
            if (item!=null){
                isPortrait=item.mPortrait;
                url=item.mUrl;
            }
            if (((dirtyFlags & 5) != 0)) {
                if (isPortrait) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // Width and height each come from the portrait or landscape dimension resource,
            // depending on the item's mPortrait.
            if (isPortrait) {
                _width = this.imageView.getResources().getDimension(R.dimen.simple_image_gallery_item_width_portrait);
            } else {
                _width = this.imageView.getResources().getDimension(R.dimen.simple_image_gallery_item_width_landscape);
            }

            if (isPortrait) {
                _height = this.imageView.getResources().getDimension(R.dimen.simple_image_gallery_item_height_portrait);
            } else {
                _height = this.imageView.getResources().getDimension(R.dimen.simple_image_gallery_item_height_landscape);
            }
        }

        if (((dirtyFlags & 5) != 0)) {
            ImageLoader2.setWidth(this.imageView, _width);
            ImageLoader2.setHeight(this.imageView, _height);
            // The image is sized before it is loaded; after the first rebind with no item, the url
            // is null.
            ImageLoader2.loadImage(this.imageView, url, 0);
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on construction and on
        // full invalidation.
        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(this.callback);
        }


    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 ==variableId){
            // The cast throws ClassCastException if the variable for id 12 is not an Item; null
            // passes through.
            setItem((SimpleImageGalleryView.Item)variable);
        }else if (28 ==variableId) {
            setEventHandler((SimpleImageGalleryView.EventHandler)variable);
        } else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Replaces all pending bits with 4 rather than adding to them. Bit 4 alone still
            // passes both the mask-5 and mask-4 tests, so every view update runs.
            mDirtyFlags=4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
