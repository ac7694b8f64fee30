/*
 * Loads the user's owned gifts from GiftManager and pushes them into the gift list adapter. load
 * subscribes this view model as the observer of getOwnedGifts. Each emitted item replaces the
 * adapter's rows, so setAdapter must be called before load.
 */
package com.talsavia.ptmobile2.ui.discovery.gift.mygift;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.databinding.MyGiftFragmentBinding;
import com.talsavia.ptmobile2.model.gift.GiftManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class MyGiftViewModel extends LoadingViewModel {

    private MyGiftFragmentBinding binding;
    private GiftListAdapter adapter;


    @Override
    public void load() {
        super.load();
        GiftManager.getInstance().getOwnedGifts().subscribe(this);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(@NonNull Object o) {
        super.onNext(o);
        // The stream must emit OwnedGiftInfo, otherwise this cast throws. A null gifts field
        // leaves the list unchanged, since setGifts ignores null.
        GiftBean.OwnedGiftInfo giftInfo = (GiftBean.OwnedGiftInfo) o;
        adapter.setGifts(giftInfo.gifts);
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        super.onSubscribe(disposable);
    }

    public void setBinding(MyGiftFragmentBinding binding) {
        this.binding = binding;
    }

    public void setAdapter(GiftListAdapter adapter) {
        this.adapter = adapter;
    }

}
