/*
 * Lists the gifts of one game and lets the user claim them. createViewModel builds the
 * GiftPresenter and looks up the app, and onActivityCreated then builds the list and starts
 * loading, so setAppId must be called first. Each row's button claims its gift through
 * GiftClaimer. GiftClaimer offers a download when the game is not installed, and otherwise picks
 * the gift and shows the result. A claim made while signed out is deferred to a login listener.
 */
package com.talsavia.ptmobile2.ui.detail.tab;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.ObservableAdapter;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.databinding.GameGiftListItemBinding;
import com.talsavia.ptmobile2.databinding.GiftFragmentBinding;
import com.talsavia.ptmobile2.model.app.AppManager;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.model.download.DownloadTask;
import com.talsavia.ptmobile2.model.gift.GiftManager;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

/**
 * Desc: 礼包
 */

public class GiftFragment extends BaseLazyFragment {

    private GiftFragmentBinding binding;
    private GiftPresenter presenter;
    private GiftAdapter adapter;

    private FrontBean.App app;
    private int appId;

    /**
     * Set by setApp and used only to start a download. The app field, from DataRepository,
     * supplies the package name and is passed to the result dialog.
     */
    public ObservableField<FrontBean.App> appData = new ObservableField<>();

    private void setupList() {
        // If the repository has no app for appId, the list is never built and nothing loads.
        if (app == null) {
            return;
        }

        adapter = new GiftAdapter();
        adapter.setContentLayout(R.layout.layout_game_gift_list_item);

        presenter.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Loading starts only after setAdapter, since the presenter's onNext writes into the
        // adapter.
        presenter.load();
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_gift, container, false);
        binding = DataBindingUtil.bind(contentView);

        return contentView;
    }

    @Override
    protected LoadingViewModel createViewModel() {
        presenter = new GiftPresenter(appId);
        // setupList depends on the app set here, and returns early if it is null.
        app = DataRepository.getInstance().makeAppWithTitle(appId);

        return presenter;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setApp(FrontBean.App app) {
        appData.set(app);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupList();
    }

    public class GiftAdapter extends ObservableAdapter {

        @Override
        public void onBindContent(ViewDataBinding binding, Object data) {
            bindGift(binding, (GiftBean.Gift) data);
        }

        public void bindGift(final ViewDataBinding binding, final GiftBean.Gift gift) {

            final GameGiftListItemBinding listItemBinding = (GameGiftListItemBinding) binding;
            listItemBinding.setGift(gift);
            // Rows are reused, so each bind first resets the button to enabled with the claim
            // label. The branches below then disable it where needed.
            listItemBinding.giftButton.setEnabled(true);
            listItemBinding.giftButton.setText("领取");

            // When signed in, a gift that is already in GiftManager's picked ids, or whose state
            // is "owned", shows as taken. When signed out, the row stays claimable.
            if (UserManager.getInstance().isLoggedIn()) {
                if (GiftManager.getInstance().pickedGiftIds.contains(gift.id)) {
                    listItemBinding.giftButton.setEnabled(false);
                    listItemBinding.giftButton.setText("已领取");
                } else {
                    if (gift.state.equals("owned")) {
                        listItemBinding.giftButton.setEnabled(false);
                        listItemBinding.giftButton.setText("已领取");
                    } else {
                        // Disables this row's button. GiftClaimer calls it only after pickGift
                        // succeeds.
                        final GiftManager.OnConfirmListener listener = new GiftManager.OnConfirmListener() {
                            @Override
                            public void onAction() {
                                ((GameGiftListItemBinding) binding).giftButton.setEnabled(false);
                                ((GameGiftListItemBinding) binding).giftButton.setText("已领取");
                            }

                        };

                        listItemBinding.giftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The app is looked up again at click time, and the click is
                                // ignored if none is found. Only then is the pick tracked.
                                FrontBean.App app = DataRepository.getInstance().makeAppWithTitle(appId);
                                if (app == null) {
                                    return;
                                }

                                UmengEventTracker.getInstance().trackPickGift(app.title, app.packageName, gift.title);
                                // Sign-in is checked again at click time. When signed out, the
                                // claim runs after login.
                                if (UserManager.getInstance().isLoggedIn()) {
                                    new GiftClaimer().claimGift(gift, listener);
                                } else {
                                    UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                                        @Override
                                        public void onLoggedIn() {
                                            new GiftClaimer().claimGift(gift, listener);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            } else {

                // Same listener and click handling as above, but this branch skips the picked and
                // owned check.
                final GiftManager.OnConfirmListener listener = new GiftManager.OnConfirmListener() {
                    @Override
                    public void onAction() {
                        ((GameGiftListItemBinding) binding).giftButton.setEnabled(false);
                        ((GameGiftListItemBinding) binding).giftButton.setText("已领取");
                    }

                };

                listItemBinding.giftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FrontBean.App app = DataRepository.getInstance().makeAppWithTitle(appId);
                        if (app == null) {
                            return;
                        }

                        UmengEventTracker.getInstance().trackPickGift(app.title, app.packageName, gift.title);
                        if (UserManager.getInstance().isLoggedIn()) {
                            new GiftClaimer().claimGift(gift, listener);
                        } else {
                            UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                                @Override
                                public void onLoggedIn() {
                                    new GiftClaimer().claimGift(gift, listener);
                                }
                            });
                        }

                    }
                });
            }
        }

    }

    /**
     * Claims one gift for the fragment's app, using the fragment's app, appData and binding
     * fields.
     */
    public class GiftClaimer {

        public void claimGift(final GiftBean.Gift gift, final GiftManager.OnConfirmListener listener) {
            // When the game's package is not installed, no pick is sent. The result dialog gets a
            // download listener instead.
            if (!AppUtils.isPackageInstalled(app.packageName)) {
                GiftManager.OnDownloadListener downloadListener = new GiftManager.OnDownloadListener() {
                    @Override
                    public void onDownload() {
                        DownloadTask task = AppManager.getInstance().getTaskForApp(app);
                        // A download starts only when the app has no task or its task is not
                        // downloading, so an active download is not started again.
                        if (task == null || !task.isDownloading()) {
                            AppManager.getInstance().download(appData.get());
                        }

                    }
                };

                GiftManager.getInstance().showReceiveResult(binding.getRoot(), gift, app, downloadListener, false);
            } else {
                GiftManager.getInstance().pickGift(gift.id, 1)
                        .subscribe(new Consumer<GiftBean.GiftPick>() {
                            @Override
                            public void accept(@NonNull GiftBean.GiftPick giftPick) throws Exception {
                                // The gift's code, state and id are copied from the response into
                                // the same object, so a rebind of this row reads the new state.
                                // The listener then disables the button before the result dialog
                                // opens.
                                gift.code = giftPick.gift.code;
                                gift.state = giftPick.gift.state;
                                gift.id = giftPick.gift.id;
                                listener.onAction();

                                GiftManager.getInstance().showReceiveResult(binding.getRoot(), gift, app, null, true);
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {
                                // A failed pick only shows an error toast, and the button stays
                                // enabled.
                                ToastUtils.showError(getActivity(), e);
                            }
                        });
            }
        }
    }
}
