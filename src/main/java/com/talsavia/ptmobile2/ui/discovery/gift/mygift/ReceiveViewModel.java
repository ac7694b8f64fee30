/*
 * Loads gift apps from GiftManager.getGiftList and publishes them in the observable giftApps field
 * for data binding. Each emitted list passes through handleGifts, which forwards it to the base
 * onNext, stores it and then calls onComplete.
 */
package com.talsavia.ptmobile2.ui.discovery.gift.mygift;

import android.databinding.ObservableField;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.model.gift.GiftManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReceiveViewModel extends LoadingViewModel {

    /**
     * Setting this field notifies any views bound to it.
     */
    public ObservableField<List<GiftBean.GiftApp>> giftApps = new ObservableField<>();

    @Override
    public void load() {
        super.load();
        GiftManager.getInstance().getGiftList().subscribe(this);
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
        // Unchecked cast: the stream must emit a List of GiftApp.
        handleGifts((List<GiftBean.GiftApp>) o);
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        super.onSubscribe(disposable);
    }

    public void handleGifts(@NonNull List<GiftBean.GiftApp> giftBeans) {
        super.onNext(giftBeans);
        giftApps.set(giftBeans);
        // onComplete is called after every list, not only when the stream ends, so it can run more
        // than once.
        onComplete();
    }

}
