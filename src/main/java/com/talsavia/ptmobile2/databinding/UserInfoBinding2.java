/*
 * Shows fields of a UserBean.User (nickname, phone, qq, wb and wx) and routes nine clickable views
 * to a SocialBindPresenter. setUser and setViewModel store their value, set a dirty bit and
 * request a rebind. executeBindings then rebuilds every text when the user bit or the
 * invalidate-all bit is set, and installs the click listeners only on a full invalidation. Each
 * click goes through an ItemClickListener built with this binding and its own number into
 * onItemClick, which reads the presenter at click time.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.user.SocialBindPresenter;

/**
 * Implements ItemClickCallback so the nine listeners can call back into onItemClick with their
 * number.
 */
public class UserInfoBinding2 extends UserInfoBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These eight views are found by id and fill indices 19 to 26 of the bindings array; the
        // tagged views take 0 to 18, which is why mapBindings is asked for 27 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 19);
        sViewsWithIds.put(R.id.iv_head_arrow_right, 20);
        sViewsWithIds.put(R.id.tv_modify_pwd, 21);
        sViewsWithIds.put(R.id.tv_hint_phone, 22);
        sViewsWithIds.put(R.id.tv_hint_weibo, 23);
        sViewsWithIds.put(R.id.tv_hint_qq, 24);
        sViewsWithIds.put(R.id.tv_hint_wx, 25);
        sViewsWithIds.put(R.id.tv_close, 26);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * The only plain TextView among the views kept here; it receives the phone text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener9;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener8;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;

    public UserInfoBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 27 slots before any field is set; the private constructor then
        // casts each slot to its view type, so the layout and these indices must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags mapBindings used to find the views leaves them free for other use; the
        // views found by id were never tagged and are skipped.
        this.editButton.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.gender.setTag(null);
        this.location.setTag(null);
        this.birthday.setTag(null);
        this.postCount.setTag(null);
        this.ageText.setTag(null);
        this.constellation.setTag(null);
        this.school.setTag(null);
        this.job.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener7 = new ItemClickListener(this, 7);
        mClickListener6 = new ItemClickListener(this, 6);
        mClickListener5 = new ItemClickListener(this, 5);
        mClickListener9 = new ItemClickListener(this, 9);
        mClickListener4 = new ItemClickListener(this, 4);
        mClickListener3 = new ItemClickListener(this, 3);
        mClickListener2 = new ItemClickListener(this, 2);
        mClickListener8 = new ItemClickListener(this, 8);
        mClickListener1 = new ItemClickListener(this, 1);
        // Called after the listeners exist, so the first rebind, with flag 0x4, can attach them.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg) {
        switch(sourceId) {
            // Reached from clicks on mboundView1.
            case 1: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPassword();
                }
                break;
            }
            // Reached from clicks on mboundView2.
            case 2: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAddress();
                }
                break;
            }
            // Reached from clicks on mboundView4.
            case 3: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.bindPhone();
                }
                break;
            }
            // Reached from clicks on mboundView5.
            case 4: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSettings();
                }
                break;
            }
            // Reached from clicks on mboundView8.
            case 5: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.bindWeibo();
                }
                break;
            }
            // Reached from clicks on mboundView11.
            case 6: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.bindQq();
                }
                break;
            }
            // Reached from clicks on mboundView14.
            case 7: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.bindWechat();
                }
                break;
            }
            // Reached from clicks on mboundView17.
            case 8: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAccountSafety();
                }
                break;
            }
            // Reached from clicks on editButton.
            case 9: {
                SocialBindPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.logout();
                }
                break;
            }
        }
    }

    @Override
    public void setUser(@Nullable com.talsavia.ptmobile2.bean.UserBean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SocialBindPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        java.lang.String userWx = null;
        java.lang.String wxBindText = null;
        java.lang.String userWb = null;
        com.talsavia.ptmobile2.bean.UserBean.User user = mUser;
        java.lang.String wbBindText = null;
        java.lang.String wxText = null;
        java.lang.String qqText = null;
        java.lang.String phoneText = null;
        java.lang.String phoneBindText = null;
        java.lang.String userPhone = null;
        java.lang.String qqBindText = null;
        boolean isEmptyWx = false;
        java.lang.String userQq = null;
        boolean isEmptyWb = false;
        boolean isEmptyQq = false;
        boolean isEmptyPhone = false;
        java.lang.String wbText = null;

        // Runs for a user change or a full invalidation. A null user leaves all five strings null,
        // so every field counts as empty and job receives a null nickname.
        if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    // read user.wx
                    userWx = user.wx;
                    // read user.qq
                    userQq = user.qq;
                    // read user.phone
                    userPhone = user.phone;
                    // read user.wb
                    userWb = user.wb;
                    // read user.nickname
                    userNickname = user.nickname;
                }


                // TextUtils.isEmpty treats null and zero-length strings alike, so a missing value
                // and a blank one produce the same texts.
                isEmptyWx = TextUtils.isEmpty(userWx);
                isEmptyQq = TextUtils.isEmpty(userQq);
                isEmptyPhone = TextUtils.isEmpty(userPhone);
                isEmptyWb = TextUtils.isEmpty(userWb);
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmptyWx) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmptyQq) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmptyPhone) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmptyWb) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }

            // Each empty field offers R.string.bind and each filled one R.string.unbind; the
            // Resources come from the view that will show the text. Example: wx empty and qq set
            // gives school the bind text and ageText the unbind text.
            wxBindText = ((isEmptyWx) ?(school.getResources().getString(R.string.bind)):(school.getResources().getString(R.string.unbind)));
            qqBindText = ((isEmptyQq) ?(ageText.getResources().getString(R.string.bind)):(ageText.getResources().getString(R.string.unbind)));
            phoneBindText = ((isEmptyPhone) ?(postCount.getResources().getString(R.string.bind)):(postCount.getResources().getString(R.string.unbind)));
            wbBindText = ((isEmptyWb) ?(constellation.getResources().getString(R.string.bind)):(constellation.getResources().getString(R.string.unbind)));
        }
        // Pairs with the block above: wx goes to birthday, wb to location, qq to gender and phone
        // to mboundView6, each as the raw value when present.
        if ((dirtyFlags & 0x5L) != 0) {
                // empty values show the "noconfig" text instead
                wxText = ((isEmptyWx) ? (birthday.getResources().getString(R.string.noconfig)) : (userWx));
                wbText = ((isEmptyWb) ? (location.getResources().getString(R.string.noconfig)) : (userWb));
                qqText = ((isEmptyQq) ? (gender.getResources().getString(R.string.noconfig)) : (userQq));
                phoneText = ((isEmptyPhone) ? (mboundView6.getResources().getString(R.string.noconfig)) : (userPhone));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a user with only phone set shows the phone in mboundView6 and unbind in
            // postCount, the noconfig text in gender, location and birthday, bind in ageText,
            // constellation and school, and the nickname in job.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, phoneText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gender, qqText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.location, wbText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthday, wxText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, phoneBindText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, qqBindText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.constellation, wbBindText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.school, wxBindText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.job, userNickname);
        }
        // Only a full invalidation attaches listeners; the listener objects are final, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editButton.setOnClickListener(mClickListener9);
            this.mboundView1.setOnClickListener(mClickListener1);
            this.mboundView11.setOnClickListener(mClickListener6);
            this.mboundView14.setOnClickListener(mClickListener7);
            this.mboundView17.setOnClickListener(mClickListener8);
            this.mboundView2.setOnClickListener(mClickListener2);
            this.mboundView4.setOnClickListener(mClickListener3);
            this.mboundView5.setOnClickListener(mClickListener4);
            this.mboundView8.setOnClickListener(mClickListener5);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial all-ones value before the constructor's
        // invalidateAll replaces it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than adds to the pending bits, since 0x4 alone already makes
            // executeBindings redo every text and listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes made inside a User object are not tracked;
        // new text appears only after setUser or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 23 are the ids that setUser and setViewModel announce; any other id returns false
        // and changes nothing.
        if (27 == variableId) {
            setUser((UserBean.User) variable);
        }
        else if (23 == variableId) {
            setViewModel((SocialBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
