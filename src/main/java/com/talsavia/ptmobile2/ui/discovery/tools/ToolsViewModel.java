/*
 * Loads tool apps and topics and exposes them as observable lists for binding. load subscribes to
 * getTools from the data source built by DataSourceFactory.mockDataSource. Each Tools result
 * replaces apps, appends topics, inflates a banner bound to this view model and sets it as the
 * list header. A banner click maps its position to a topic id, then to a board from the same
 * source. setBinding must be called before results arrive.
 */
package com.talsavia.ptmobile2.ui.discovery.tools;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.view.LayoutInflater;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.databinding.ActivityToolsBinding;
import com.talsavia.ptmobile2.databinding.BannerBinding;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.util.DebugLog;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;

public class ToolsViewModel extends LoadingViewModel {

    /**
     * ObservableArrayList notifies bound views whenever it changes.
     */
    public final ObservableArrayList<FrontBean.App> apps = new ObservableArrayList<>();
    public final ObservableArrayList<LegacyBean.Index.Topics> topics = new ObservableArrayList<>();

    private DataSource repository;
    private ActivityToolsBinding binding;

    public ToolsViewModel() {
        repository = DataSourceFactory.mockDataSource();
    }

    @Override
    public void load() {
        super.load();
        repository.getTools().subscribe(this);
    }

    @Override
    public void onNext(@NonNull Object o) {
        FrontBean.Tools tools = (FrontBean.Tools) o;
        applyTools(tools);
    }

    public void applyTools(@NonNull FrontBean.Tools tools) {
        // Apps are cleared first, so each result replaces the whole list.
        apps.clear();
        apps.addAll(tools.mApps);
        // Inflated with no parent, using the bound root's context; each applyTools call creates a
        // new banner.
        BannerBinding bannerBinding = DataBindingUtil
                .inflate(LayoutInflater.from(binding.getRoot().getContext()),
                        R.layout.layout_banner, null, false);

        // Topics are appended to whatever the list already holds.
        topics.addAll(tools.mTop);
        bannerBinding.setViewModel(this);
        bannerBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner position indexes topics, so a click on page 2 looks up the board for
                // topics.get(2).id.
                int boardID = topics.get(position).id;
                FrontBean.Board board = repository.getBoard(boardID);
                if (board != null) {
                    board.onClick();
                } else {
                    DebugLog.logWarn(TAG, "can not to find board id " + boardID);
                }
            }
        });
        binding.recyclerView.setHeader(bannerBinding.getRoot());
    }

    public void setBinding(ActivityToolsBinding binding) {
        this.binding = binding;
    }

    private static final String TAG = "ToolsViewModel";
}
