/*
 * Holds the state of the single-game gift screen: observable fields for the layout, the app record
 * for the current app id, and the binding and gift adapter supplied by the activity. load builds
 * the app record, binds its download task and publishes it. It then subscribes this object to the
 * game's gift stream, so onNext passes each result to showGame, which fills the header fields and
 * the adapter. redeemGift either offers the download when the game is not installed, or picks the
 * gift and copies the returned values into the shown gift. refreshButtons and addToDownloadList
 * switch between the download layout and the download button.
 */
package com.talsavia.ptmobile2.ui.discovery.gift;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.Toast;

import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.databinding.GameGiftBinding;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.model.app.AppManager;
import com.talsavia.ptmobile2.model.gift.GiftManager;
import com.talsavia.ptmobile2.model.download.DownloadTask;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.ToastUtils;

import java.util.List;

public class GameGiftViewModel extends LoadingViewModel {
    public ObservableField<String> gameName = new ObservableField<>();
    public ObservableField<String> introduction = new ObservableField<>();
    public ObservableField<String> icon = new ObservableField<>();
    public ObservableField<Long> fileSizeObservable = new ObservableField<>();
    public ObservableField<FrontBean.App> appObservable = new ObservableField<>();

    private GameGiftBinding binding;
    private Context context;
    private DataSource repository;
    private GiftListAdapter adapter;
    private FrontBean.App app;
    /**
     * Stays 0 until setAppIndex is called; load and every lookup below use it, so it must be set
     * before load.
     */
    private int appId = 0;

    public GameGiftViewModel(Context context) {
        this.context = context;
        repository = DataSourceFactory.mockDataSource();
    }

    @Override
    public void load() {
        super.load();

        // app may be null here; only the fileSizeObservable update is guarded, and appObservable
        // receives the value as it is.
        app = repository.makeAppWithTitle(appId);
        AppDownloadHelper.bindDownloadTask(app);

        appObservable.set(app);
        if (app != null) {
            fileSizeObservable.set(app.fileSize);
        }
        // This object is the subscriber, so results arrive in onNext and failures in onError.
        GiftManager.getInstance().getGiftOfGame(appId).subscribe(this);
    }

    public void setAppIndex(int appId) {
        this.appId = appId;
    }

    /**
     * installed is the adapter's selectedIndex, 1 when refreshButtons found the package installed
     * and 0 otherwise, and it is passed on to pickGift.
     */
    public void redeemGift(final GiftBean.Gift gift, final int installed, final GiftManager.OnConfirmListener listener) {
        final FrontBean.App targetApp = DataRepository.getInstance().makeAppWithTitle(appId);
        if (targetApp != null) {
            UmengEventTracker.getInstance().trackPickGift(targetApp.title, targetApp.packageName, gift.title);
        }
        // When the game is not installed, no pick request is sent; the result dialog is shown with
        // a listener that calls addToDownloadList.
        if (!AppUtils.isPackageInstalled(targetApp.packageName)){
            GiftManager.OnDownloadListener downloadListener = new GiftManager.OnDownloadListener() {
                @Override
                public void onDownload() {
                    addToDownloadList();
                }
            };
            GiftManager.getInstance().showReceiveResult(binding.getRoot(), gift, targetApp, downloadListener, false);
            return;
        }
        GiftManager.getInstance().pickGift(gift.id, installed).subscribe(new Consumer<GiftBean.GiftPick>() {
                    @Override
                    public void accept(@NonNull GiftBean.GiftPick giftPick) throws Exception {
                        // Copies the server's pick result into the gift object the adapter holds,
                        // then lets the row's listener disable its button before the result is
                        // shown.
                        gift.code = giftPick.gift.code;
                        gift.state = giftPick.gift.state;
                        gift.id = giftPick.gift.id;
                        listener.onAction();
                        GiftManager.getInstance().showReceiveResult(binding.getRoot(), gift, targetApp, null, true);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The cast requires this view model to have been created with an Activity
                        // as its context, as GameGiftActivity does.
                        ToastUtils.showError((Activity) context, throwable);
                    }
                });
    }

    public void showGame(@NonNull GiftBean.GiftsWrapWithGame game) {
        gameName.set(game.game_name);
        introduction.set(game.introduction);
        icon.set(game.icon);
        List<GiftBean.Gift> gifts = game.gifts;
        // The header fields are set even when no adapter is attached yet; in that case the gift
        // list is not shown.
        if (adapter == null) return;
        adapter.setGifts(gifts);
    }

    public void setBinding(GameGiftBinding binding) {
        this.binding = binding;
    }

    public void setAdapter(GiftListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * If the package is installed, index 1 is selected and the download button is shown. If it is
     * not installed and there is no task for appId, index 0 is selected and the download layout is
     * shown. If it is not installed but a task exists, index 0 is selected and the button is
     * shown.
     */
    public void refreshButtons() {
        if (AppUtils.isPackageInstalled(DataSourceFactory.mockDataSource().makeAppWithTitle(appId).packageName)) {
            if (adapter != null) {
                adapter.setSelectedIndex(1);
            }
        } else {
            if (adapter != null) {
                adapter.setSelectedIndex(0);
            }
            if (AppManager.getInstance().getTaskById(appId) == null) {
                binding.downloadButton.setVisibility(View.INVISIBLE);
                binding.downloadLayout.setVisibility(View.VISIBLE);
                return;
            }

        }
        binding.downloadButton.setVisibility(View.VISIBLE);
        binding.downloadLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches to the download button first, then records the request. If a task for this app is
     * already downloading, it stops before the toast. Otherwise it clicks the button in code, so
     * the button's own click handler performs the action.
     */
    public void addToDownloadList() {
        binding.downloadButton.setVisibility(View.VISIBLE);
        binding.downloadLayout.setVisibility(View.INVISIBLE);

        FrontBean.App app = DataSourceFactory.mockDataSource().makeAppWithTitle(appId);
        if (app == null) return;
        UmengEventTracker.getInstance().trackGiftDownloadGame(app.title, app.packageName);

        DownloadTask task = AppManager.getInstance().getTaskById(appId);
        if (task != null && task.isDownloading()) {
            return;
        }
        Toast.makeText(context, "已添加至下载列表", Toast.LENGTH_SHORT).show();
        binding.downloadButton.performClick();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(@NonNull Object obj) {
        // The stream is expected to emit GiftsWrapWithGame; any other type throws
        // ClassCastException here.
        showGame((GiftBean.GiftsWrapWithGame) obj);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
    }
}
