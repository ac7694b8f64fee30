/*
 * Binds a topic header view model to the topic detail screen. The description goes into titleView,
 * with a placeholder string when it is empty. The name goes into subtitleView, and the icon URL
 * goes into logoView through ImageLoader2. A long of dirty bits records what has changed:
 * setViewModel and invalidateAll set bits under the object lock and request a rebind, and the
 * three ObservableField listeners set bits and return true. executeBindings then takes and clears
 * those bits and refreshes only the views whose masks they hit. The toolbar, app bar, tab layout
 * and pager are only looked up and passed to the superclass; nothing here writes to them.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.TopicHeaderViewModel;

public class TopicDetailBindingImpl extends ActivityTopicDetailBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * slots 0 to 3 hold the root, logo, subtitle and title views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.t_toolbar, 4);
        sViewsWithIds.put(R.id.abl, 5);
        sViewsWithIds.put(R.id.tl_tabLayout, 6);
        sViewsWithIds.put(R.id.vp_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TopicDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root, slots 1 to 3 are the bound views, and slots 4 to 7 are
        // the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TopicDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the localFieldId values 0 to 2 handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.design.widget.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[7]
            );
        // Clears the tags that marked these views for mapping, now that the views are held in
        // fields.
        this.logoView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Links the root view to this binding so that bind calls on the same root can find it.
        setRootTag(root);
        // Starts with a full pass: bit 0x10 lies in every mask used by executeBindings, so all
        // three views are set on the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone already forces every branch and
                // other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the bits are read under the same lock
        // the writers use.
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
        // Only variable id 23 is handled here; for any other id nothing changes and false is
        // returned.
        if (23 == variableId) {
            setViewModel((TopicHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicHeaderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 belongs to all three masks 0x19, 0x1a and 0x1c, so a new view model re-reads
            // and re-registers the description, the icon and the name.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that variable 23 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // description, 1 the icon and 2 the name. A true result makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopicDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopicIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTopicName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopicDesc(android.databinding.ObservableField<java.lang.String> ViewModelTopicDesc, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the description dirty; any other id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopicIcon(android.databinding.ObservableField<java.lang.String> ViewModelTopicIcon, int fieldId) {
        // Only fieldId 0 sets bit 0x2 for the icon; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopicName(android.databinding.ObservableField<java.lang.String> ViewModelTopicName, int fieldId) {
        // Only fieldId 0 sets bit 0x4 for the name; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives while views are
        // being set adds fresh bits and a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTopicDesc = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopicIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelTopicName = null;
        java.lang.String viewModelTopicDescGet = null;
        java.lang.String viewModelTopicNameGet = null;
        java.lang.String viewModelTopicIconGet = null;
        boolean viewModelTopicDescEmpty = false;
        com.talsavia.ptmobile2.ui.community.TopicHeaderViewModel viewModel = this.viewModel;
        java.lang.String viewModelTipTitleViewResourcesGetStringR_stringCommunity_topic_desc_empty = null;

        // Mask 0x1f covers every input bit: description, icon, name, view model and the full-pass
        // bit.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x19 is description 0x1 plus view model 0x8 plus full pass 0x10.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topicDesc
                            viewModelTopicDesc = viewModel.topicDesc;
                        }
                        // Moves listener slot 0 onto the current field; with no view model this is
                        // null, so no field is observed in that slot.
                        updateRegistration(0, viewModelTopicDesc);


                        // A null field and a null value both leave viewModelTopicDescGet null,
                        // which TextUtils.isEmpty treats as empty.
                        if (viewModelTopicDesc != null) {
                            // read viewModel.topicDesc.get()
                            viewModelTopicDescGet = viewModelTopicDesc.get();
                        }


                        // read TextUtils.isEmpty(viewModel.topicDesc.get())
                        viewModelTopicDescEmpty = android.text.TextUtils.isEmpty(viewModelTopicDescGet);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelTopicDescEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                // Mask 0x1a is icon 0x2 plus view model 0x8 plus full pass 0x10. For example, an
                // icon change alone gives dirtyFlags 0x2, which misses 0x19 and 0x1c, so only
                // logoView is reloaded.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.topicIcon
                            viewModelTopicIcon = viewModel.topicIcon;
                        }
                        updateRegistration(1, viewModelTopicIcon);


                        if (viewModelTopicIcon != null) {
                            // read viewModel.topicIcon.get()
                            viewModelTopicIconGet = viewModelTopicIcon.get();
                        }
                }
                // Mask 0x1c is name 0x4 plus view model 0x8 plus full pass 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.topicName
                            viewModelTopicName = viewModel.topicName;
                        }
                        updateRegistration(2, viewModelTopicName);


                        if (viewModelTopicName != null) {
                            // read viewModel.topicName.get()
                            viewModelTopicNameGet = viewModelTopicName.get();
                        }
                }
        }
        // Example: a null or "" description shows the community_topic_desc_empty string, while
        // "abc" is shown unchanged.
        if ((dirtyFlags & 0x19L) != 0) {

                // read TextUtils.isEmpty(viewModel.topicDesc.get()) ? @string/community_topic_desc_empty : viewModel.topicDesc.get()
                viewModelTipTitleViewResourcesGetStringR_stringCommunity_topic_desc_empty = viewModelTopicDescEmpty ? titleView.getResources().getString(R.string.community_topic_desc_empty) : viewModelTopicDescGet;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Called even when the icon value is null, for example when there is no view model.
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.logoView, viewModelTopicIconGet, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTipTitleViewResourcesGetStringR_stringCommunity_topic_desc_empty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // subtitleView receives the name, or null when there is no view model or no name
            // field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelTopicNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topicDesc
        flag 1 (0x2L): viewModel.topicIcon
        flag 2 (0x4L): viewModel.topicName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !TextUtils.isEmpty(viewModel.topicDesc.get())
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.topicDesc.get())
    flag mapping end*/
}
