package com.talsavia.ptmobile2.ui.detail;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.AppDetailActivityBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.detail.tab.CommentFragment2;
import com.talsavia.ptmobile2.ui.detail.tab.DetailInfoFragment;
import com.talsavia.ptmobile2.ui.detail.tab.GiftFragment;
import com.talsavia.ptmobile2.util.ToolbarUtils;

/**
 * One app: the header with its download button (both bound to AppDetailViewModel), then the tabs
 * 0 details, 1 comments and, when the app has gifts, 2 gifts.
 */
public class AppDetailActivity extends BaseLoadableActivity {

    private AppDetailActivityBinding binding;
    private AppDetailViewModel viewModel;
    private int appId;
    /** null until the gift check has answered. */
    private Boolean hasGift;
    /**
     * Makes the tabs get built only once, although both callbacks can fire again.
     */
    private boolean pagesShown;

    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_app_detail, container, false);
        // viewModel exists by now because createViewModel is run by the base class first.
        viewModel.setBinding(binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new AppDetailViewModel(this);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.setupToolbar(this, "");
        // The layout's own back arrow (the binding's click 1) closes the screen.
        binding.toolbar.setNavigationIcon(null);
        appId = PageNavigator.getAppId(getIntent());
        viewModel.setAppId(appId);
        // This fires each time app is set. The download binding is refreshed each time, while
        // showPages acts only once.
        viewModel.app.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                bindTask(viewModel.app.get());
                showPages();
            }
        });
        // Set before load, or the gifts are not asked for.
        viewModel.setListener(new AppDetailViewModel.GiftCheckListener() {
            @Override
            public void onResult(boolean gifts) {
                // The answers can come in either order; whichever comes second builds the tabs.
                hasGift = gifts;
                showPages();
            }
        });
        // Both callbacks are registered before load, so neither answer can be missed.
        viewModel.load();
    }

    /**
     * Hands the app's download task to the binding, now and whenever a download gives the app a
     * new one.
     */
    private void bindTask(final FrontBean.App app) {
        binding.setAppInfo(app.downloadTask.get());
        app.downloadTask.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.setAppInfo(app.downloadTask.get());
            }
        });
    }

    /**
     * Builds the tabs once both the app and the gift check have answered: the detail tab reads the
     * app when it is created, and the gift tab is there only when the app has gifts.
     */
    private void showPages() {
        // This waits for both answers. For example, if the gift answer comes first, app is still
        // null and nothing happens; the app's arrival then builds the tabs.
        if (pagesShown || hasGift == null || viewModel.app.get() == null) {
            return;
        }
        pagesShown = true;

        DetailInfoFragment infoFragment = new DetailInfoFragment();
        // The detail and comment tabs are given the view model itself, not a copy of the app.
        infoFragment.setDetail(viewModel);
        CommentFragment2 commentFragment = new CommentFragment2();
        commentFragment.setAppId(appId);
        commentFragment.setDetail(viewModel);
        Fragment[] fragments;
        // hasGift is non-null here because of the check above, so unboxing it cannot throw.
        if (hasGift) {
            GiftFragment giftFragment = new GiftFragment();
            giftFragment.setAppId(appId);
            giftFragment.setApp(viewModel.app.get());
            fragments = new Fragment[]{infoFragment, commentFragment, giftFragment};
        } else {
            fragments = new Fragment[]{infoFragment, commentFragment};
        }
        binding.viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        // Titles are set after linking because setupWithViewPager rebuilds the tabs; the comment
        // tab's title later gets its count (AppDetailViewModel.updateCommentTab).
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // The tab indexes match the order of fragments above: 0 details, 1 comments, 2 gifts.
        binding.tabLayout.getTabAt(0).setText("详情");
        binding.tabLayout.getTabAt(1).setText("评论");
        if (hasGift) {
            binding.tabLayout.getTabAt(2).setText("礼包");
        }
    }
}
