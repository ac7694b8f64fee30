/*
 * Concrete binding for activity_login_success that keeps the nickname text in step with the
 * presenter and sends clicks on eight views to it. Three dirty bits drive executeBindings: 0x1
 * when the nickname ObservableField changes, 0x2 when setUserHandler stores a new presenter and
 * 0x4 from invalidateAll. Any of these re-reads the nickname and re-registers it as observed field
 * 0, and only 0x4 also attaches the click listeners. Each listener carries a numeric source id
 * that onItemClick switches on to call the matching presenter method; id 1 always finishes the
 * activity.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.user.UserProfilePresenter;

public class LoginSuccessBindingImpl extends LoginSuccessBinding  implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 10 to 18; the constructor reads slots 0 to 9, which are not
        // listed here, for the root, the back image, two buttons, four layouts, the avatar and the
        // nickname text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_game, 10);
        sViewsWithIds.put(R.id.v_game_hint, 11);
        sViewsWithIds.put(R.id.tv_tiezi, 12);
        sViewsWithIds.put(R.id.v_tiezi_hint, 13);
        sViewsWithIds.put(R.id.tv_favor, 14);
        sViewsWithIds.put(R.id.v_favor_hint, 15);
        sViewsWithIds.put(R.id.tv_gift, 16);
        sViewsWithIds.put(R.id.v_gift_hint, 17);
        sViewsWithIds.put(R.id.tv_wallet, 18);
    }
    /**
     * All bits are set at first, so hasPendingBindings is true until the first pass, even after
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backImageView;
    @NonNull
    private final Button transactionsButton;
    @NonNull
    private final Button createOrderButton;
    // listeners
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener coinPageOneClickListener;
    @Nullable
    private final View.OnClickListener ordersClickListener;
    @Nullable
    private final View.OnClickListener transactionsClickListener;
    @Nullable
    private final View.OnClickListener walletClickListener;
    @Nullable
    private final View.OnClickListener createOrderClickListener;
    @Nullable
    private final View.OnClickListener coinPageTwoClickListener;
    @Nullable
    private final View.OnClickListener coinDetailClickListener;

    public LoginSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 has to exceed the highest slot used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves one observed local field, index 0, which is used for the nickname.
        // Indices must match the id table: R.id.tv_wallet is at 18, so bindings[18] becomes
        // textViewWallet.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (View) bindings[15]
            , (View) bindings[11]
            , (View) bindings[17]
            , (View) bindings[13]
            );
        // Resets the tags of the views that the mapping found through tags rather than ids,
        // including the nickname text below.
        this.layoutFollow.setTag(null);
        this.layoutFavor.setTag(null);
        this.layoutSettings.setTag(null);
        this.layoutOrder.setTag(null);
        this.imageViewAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImageView = (ImageView) bindings[1];
        this.backImageView.setTag(null);
        this.transactionsButton = (Button) bindings[2];
        this.transactionsButton.setTag(null);
        this.createOrderButton = (Button) bindings[9];
        this.createOrderButton.setTag(null);
        this.textViewNickname.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it later.
        setRootTag(root);
        // listeners
        backClickListener = new ItemClickListener(this, 1);
        coinPageOneClickListener = new ItemClickListener(this, 4);
        ordersClickListener = new ItemClickListener(this, 5);
        transactionsClickListener = new ItemClickListener(this, 2);
        walletClickListener = new ItemClickListener(this, 3);
        createOrderClickListener = new ItemClickListener(this, 8);
        coinPageTwoClickListener = new ItemClickListener(this, 6);
        coinDetailClickListener = new ItemClickListener(this, 7);
        // Sets bit 0x4 and schedules a pass that both attaches the listeners and fills the
        // nickname.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of bits 0x1, 0x2 or 0x4 remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the binding id of the userHandler variable
        if (23 == variableId) {
            // Routes through setUserHandler so the dirty bit, the property notification and the
            // rebind all happen; the cast throws ClassCastException for a value of any other type.
            setUserHandler((UserProfilePresenter) variable);
        }
        else {
            // Any other id is reported as unknown, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nickname that executeBindings registered with
                // updateRegistration(0, ...).
                return onChangeUserHandlerNickname((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserHandlerNickname(ObservableField<String> UserHandlerNickname, int fieldId) {
        // An ObservableField reports fieldId 0 when its value is set, so only that marks the
        // nickname dirty; the true result asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setUserHandler(@Nullable UserProfilePresenter UserHandler) {
        // The field is written before the bit is set, so the rebind this method requests reads the
        // new presenter.
        this.userHandler = UserHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with the same id that setVariable accepts.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a nickname change during this pass sets a
        // new bit and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one presenter even if setUserHandler runs on
        // another thread meanwhile.
        UserProfilePresenter userHandler = this.userHandler;
        String userHandlerNicknameJavaLangObjectNullUserHandlerNickname = null;

        // Runs for any of the three bits. With a new presenter, for example, the flags are 0x2,
        // 0x2 & 0x7 is nonzero, and the nickname is re-read from that presenter.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> userHandlerNickname = null;
                if (userHandler != null) {
                    // read UserHandler.nickname
                    userHandlerNickname = userHandler.nickname;
                }
                // Passing the current field, or null, moves the observation in slot 0 to it, so a
                // field from a replaced presenter no longer triggers rebinds.
                updateRegistration(0, userHandlerNickname);


                // When either the presenter or its nickname field is null, the text stays null.
                if (userHandlerNickname != null) {
                    // read UserHandler.nickname.get()
                    userHandlerNicknameJavaLangObjectNullUserHandlerNickname = userHandlerNickname.get();
                }
        }
        // Only bit 0x4 attaches listeners. They are fixed objects that read userHandler on each
        // click, so a new presenter does not need them attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutFollow.setOnClickListener(coinPageTwoClickListener);
            this.layoutFavor.setOnClickListener(coinPageOneClickListener);
            this.layoutSettings.setOnClickListener(coinDetailClickListener);
            this.layoutOrder.setOnClickListener(ordersClickListener);
            this.imageViewAvatar.setOnClickListener(walletClickListener);
            this.backImageView.setOnClickListener(backClickListener);
            this.transactionsButton.setOnClickListener(transactionsClickListener);
            this.createOrderButton.setOnClickListener(createOrderClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on the same condition as the read above, so the text always shows the value
            // read in this pass, which is null when there is no presenter.
            TextViewBindingAdapter.setText(this.textViewNickname, userHandlerNicknameJavaLangObjectNullUserHandlerNickname);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        UserProfilePresenter userHandler = this.userHandler;
        // userHandler != null
        boolean userHandlerJavaLangObjectNull = false;



        // Presenter cases do nothing while it is null, so clicks before setUserHandler are dropped
        // rather than throwing.
        userHandlerJavaLangObjectNull = (userHandler) != (null);
        // Ids map to listeners as set in the constructor: 1 back, 2 transactions button, 3 avatar,
        // 4 favor layout, 5 order layout, 6 follow layout, 7 settings layout and 8 create-order
        // button.
        switch(sourceId) {
            case 8: {
                if (userHandlerJavaLangObjectNull) {


                    userHandler.createOrder();
                }
                break;
            }
            case 1: {
                    // The back action needs no presenter, so it is the only case that runs when
                    // userHandler is null.
                    PageNavigator.finishCurrentActivity();
                break;
            }
            case 5: {
                if (userHandlerJavaLangObjectNull) {


                    userHandler.openOrders();
                }
                break;
            }
            case 7: {
                if (userHandlerJavaLangObjectNull) {


                    userHandler.openCoinDetail();
                }
                break;
            }
            case 2: {
                if (userHandlerJavaLangObjectNull) {


                    userHandler.openTransactions();
                }
                break;
            }
            case 4: {
                if (userHandlerJavaLangObjectNull) {


                    userHandler.openCoinPageOne();
                }
                break;
            }
            case 3: {
                if (userHandlerJavaLangObjectNull) {


                    userHandler.openWallet();
                }
                break;
            }
            case 6: {
                if (userHandlerJavaLangObjectNull) {


                    userHandler.openCoinPageTwo();
                }
                break;
            }
        }
    }
}
