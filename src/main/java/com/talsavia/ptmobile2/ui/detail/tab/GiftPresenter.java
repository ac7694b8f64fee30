/*
 * Loads one game's gifts from GiftManager and passes them to the adapter supplied by setAdapter.
 * setAdapter must be called before load, because onNext writes straight into the adapter.
 */
package com.talsavia.ptmobile2.ui.detail.tab;

import io.reactivex.annotations.NonNull;

import com.talsavia.ptmobile2.adapter.ObservableAdapter;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.model.gift.GiftManager;

public class GiftPresenter extends LoadingViewModel {

    private GiftManager repository;
    private ObservableAdapter<GiftBean.Gift> adapter;
    private int appId;

    public GiftPresenter(int appId) {
        repository = GiftManager.getInstance();
        this.appId = appId;
    }

    @Override
    public void load() {
        super.load();
        repository.getGiftOfGame(appId).subscribe(this);
    }

    public void setAdapter(ObservableAdapter<GiftBean.Gift> adapter) {
        this.adapter = adapter;
    }

    public void showGifts(@NonNull GiftBean.GiftsWrapWithGame data) {
        adapter.setContent(data.gifts);
    }

    @Override
    public void onNext(@NonNull Object data) {
        // Each emission is cast to GiftsWrapWithGame. The superclass onNext is not called here.
        this.showGifts((GiftBean.GiftsWrapWithGame) data);
    }
}
