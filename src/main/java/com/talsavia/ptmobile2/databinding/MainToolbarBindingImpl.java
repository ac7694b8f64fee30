/*
 * Keeps the toolbar in step with a MainViewModel. setViewModel and four observable listeners each
 * set their own bit in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits and refreshes only the views tied to them. During a pass each observable is
 * re-registered in its local field slot, so swapping the view model moves the listeners to the new
 * observables. The avatar click handler is attached only on a full refresh.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

/**
 * Binds MainViewModel's four observables to the toolbar views; the avatar opens the
 * profile.
 */
public class MainToolbarBindingImpl extends MainToolbarBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have ids but no binding expressions, so mapBindings finds them by id and
        // stores them in slots 6 to 8, after the six tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.iv_download_manager, 6);
        sViewsWithIds.put(R.id.rl_search, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView countText;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public MainToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: 0 root, 1 avatar, 2 unread count text, 3 message button, 4 download
        // badge, 5 search hint, then the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: 0 badgeCount, 1 unreadCount, 2 avatarUrl and 3
        // searchHint.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tagged views have their tags cleared; the three views found by id are not
        // touched here.
        this.downloadBadge.setTag(null);
        this.avatarIcon.setTag(null);
        this.messageButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.searchHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit, and together with the five change bits it
                // makes up mask 0x3f; the assignment also replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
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
            // Id 23 is the only id routed to setViewModel, the same id that setter announces.
            if (23 == variableId) {
                setViewModel((com.talsavia.ptmobile2.ui.main.MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.main.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a new view model; every group mask below includes it, so all four
            // view groups refresh and re-register.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; a true result
        // means a bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBadgeCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelUnreadCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBadgeCount(android.databinding.ObservableInt ViewModelBadgeCount, int fieldId) {
        // Only fieldId 0 counts as a change; each handler sets its own bit: badgeCount 0x1,
        // unreadCount 0x2, avatarUrl 0x4, searchHint 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadCount(android.databinding.ObservableInt ViewModelUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(android.databinding.ObservableField<java.lang.String> ViewModelSearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change arriving mid-pass raises a fresh
        // bit and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelBadgeCount = null;
        java.lang.String viewModelSearchHintGet = null;
        java.lang.String viewModelUnreadCountJavaLangStringValueOfViewModelUnreadCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        int viewModelBadgeCountGet = 0;
        int viewModelBadgeCountVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
        android.databinding.ObservableInt viewModelUnreadCount = null;
        int viewModelUnreadCountVisibility = 0;
        boolean viewModelUnreadCountGetZero = false;
        java.lang.String viewModelAvatarUrlGet = null;
        com.talsavia.ptmobile2.ui.main.MainViewModel viewModel = this.viewModel;
        int viewModelUnreadCountGet = 0;
        java.lang.String viewModelBadgeCountJavaLangStringValueOfViewModelBadgeCountGet = null;
        boolean viewModelBadgeCountGetGreaterThan99 = false;
        boolean viewModelBadgeCountGetZero = false;

        // Mask 0x3f matches any of the six bits; each inner mask adds 0x10 and 0x20 to one
        // observable's bit, for example 0x31 for badgeCount.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.badgeCount
                        viewModelBadgeCount = viewModel.badgeCount;
                    }
                    // Re-registering on every pass keeps slot 0 on the current view model's
                    // observable; a null view model passes null, which leaves nothing registered
                    // in that slot.
                    updateRegistration(0, viewModelBadgeCount);


                    // With no observable the count stays 0, so the badge reads 0 and is INVISIBLE.
                    if (viewModelBadgeCount != null) {
                        // read viewModel.badgeCount.get()
                        viewModelBadgeCountGet = viewModelBadgeCount.get();
                    }


                    // read viewModel.badgeCount.get() == 0
                    viewModelBadgeCountGetZero = (viewModelBadgeCountGet) == (0);
                // Bits 0x40 through 0x800 exist only in the local copy and record branch choices;
                // 0x100 and 0x200 then pick the badge text below.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelBadgeCountGetZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.badgeCount.get() == 0 ? View.INVISIBLE : View.VISIBLE
                    viewModelBadgeCountVisibility = ((viewModelBadgeCountGetZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                    // read viewModel.badgeCount.get() > 99
                    viewModelBadgeCountGetGreaterThan99 = (viewModelBadgeCountGet) > (99);
                // Example: a count of 150 sets 0x200 and gives "99+"; 42 sets 0x100 and gives
                // "42"; 0 sets 0x100 and gives "0", but the badge is INVISIBLE.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelBadgeCountGetGreaterThan99) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.unreadCount
                        viewModelUnreadCount = viewModel.unreadCount;
                    }
                    // Slot 1 follows the current unreadCount and is re-registered the same way as
                    // the badge.
                    updateRegistration(1, viewModelUnreadCount);


                    if (viewModelUnreadCount != null) {
                        // read viewModel.unreadCount.get()
                        viewModelUnreadCountGet = viewModelUnreadCount.get();
                    }


                    // read String.valueOf(viewModel.unreadCount.get())
                    viewModelUnreadCountJavaLangStringValueOfViewModelUnreadCountGet = java.lang.String.valueOf(viewModelUnreadCountGet);


                    // read viewModel.unreadCount.get() == 0
                    viewModelUnreadCountGetZero = (viewModelUnreadCountGet) == (0);
                // Unlike the badge, the unread text has no 99 cap, so 250 displays as 250; 0 hides
                // the view with INVISIBLE, which keeps its layout space.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelUnreadCountGetZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.unreadCount.get() == 0 ? View.INVISIBLE : View.VISIBLE
                    viewModelUnreadCountVisibility = ((viewModelUnreadCountGetZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    // A null view model or observable leaves the URL null, and the null URL is
                    // still passed to the loader.
                    updateRegistration(2, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchHint
                        viewModelSearchHint = viewModel.searchHint;
                    }
                    // Slot 3 tracks searchHint, whose text is shown as it is, null included.
                    updateRegistration(3, viewModelSearchHint);


                    if (viewModelSearchHint != null) {
                        // read viewModel.searchHint.get()
                        viewModelSearchHintGet = viewModelSearchHint.get();
                    }
            }
        }
        // counts above 99 are shown as "99+"
        if ((dirtyFlags & 0x200L) != 0) {

            viewModelBadgeCountJavaLangStringValueOfViewModelBadgeCountGet = "99+";
        }
        // 0x100 or 0x200 is set only when the badge group ran, so the text stays null only when
        // the badge update below is skipped as well.
        if ((dirtyFlags & 0x100L) != 0) {

            viewModelBadgeCountJavaLangStringValueOfViewModelBadgeCountGet = java.lang.String.valueOf(viewModelBadgeCountGet);
        }
        // Only a full refresh attaches the avatar listener; a new view model does not, and the
        // handler reads this.viewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.avatarIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.downloadBadge, viewModelBadgeCountJavaLangStringValueOfViewModelBadgeCountGet);
            this.downloadBadge.setVisibility(viewModelBadgeCountVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // This overload passes no corner radius, unlike the icon rows, which pass
            // icon_corner_radius.
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.avatarIcon, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // countText shows unreadCount, while downloadBadge above shows badgeCount.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelUnreadCountJavaLangStringValueOfViewModelUnreadCountGet);
            this.countText.setVisibility(viewModelUnreadCountVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchHint, viewModelSearchHintGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.talsavia.ptmobile2.ui.main.MainViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored while no view model is set; position and view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openProfile();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
