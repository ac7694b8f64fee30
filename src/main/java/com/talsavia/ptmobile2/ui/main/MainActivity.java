package com.talsavia.ptmobile2.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sendtion.xrichtext.video.NiceVideoPlayerManager;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.ActivityMainBinding;
import com.talsavia.ptmobile2.databinding.MainToolbarBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.community.CommunityFragment;
import com.talsavia.ptmobile2.ui.discovery.DiscoveryFragment;
import com.talsavia.ptmobile2.ui.rank.RankFragment;
import com.talsavia.ptmobile2.ui.recommend.RecommendFragment;

/**
 * The store's home: the toolbar (avatar, search box, downloads, notifications) above four tabs,
 * recommend, rank, community and discovery.
 */
public class MainActivity extends BaseActivity {
    public static final int TAB_RECOMMEND = 0;
    public static final int TAB_RANK = 1;
    public static final int TAB_COMMUNITY = 2;
    public static final int TAB_DISCOVERY = 3;
    private static final String[] TAB_TITLES = {UmengEventTracker.TAB_NAME_2, UmengEventTracker.TAB_NAME_3,
            "社区", UmengEventTracker.TAB_NAME_6};
    /** CommunityPresenter.publish starts the publish screen from this activity with this code. */
    private static final int REQUEST_PUBLISH = 10;

    private ActivityMainBinding binding;
    private MainViewModel viewModel;
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new MainViewModel(this);
        binding.setMainHandler(viewModel);
        setupPages();
        setupTabs();
        setupToolbar();
    }

    private void setupPages() {
        fragments = new Fragment[]{new RecommendFragment(), new RankFragment(), new CommunityFragment(),
                new DiscoveryFragment()};
        binding.viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        // All tabs stay alive, so a tab keeps its list and scroll position.
        binding.viewPager.setOffscreenPageLimit(fragments.length - 1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == TAB_RANK) {
                    UmengEventTracker.getInstance().trackRankClick();
                } else if (position == TAB_DISCOVERY) {
                    UmengEventTracker.getInstance().trackDiscoveryClick();
                }
            }
        });
    }

    private void setupTabs() {
        // Titles are set after linking, because setupWithViewPager rebuilds the tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            binding.tabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }

    /**
     * The search box opens the search, the download icon the download manager and the message
     * button the notification centre; the binding wires the avatar to the user's profile.
     */
    private void setupToolbar() {
        MainToolbarBinding toolbarBinding = DataBindingUtil.getBinding(binding.toolbar.getChildAt(0));
        View.OnClickListener openSearch = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openSearch();
            }
        };
        toolbarBinding.searchBackground.setOnClickListener(openSearch);
        toolbarBinding.searchIcon.setOnClickListener(openSearch);
        toolbarBinding.searchHint.setOnClickListener(openSearch);
        toolbarBinding.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openAppManager();
            }
        });
        // The notifications are the user's: a login comes first.
        toolbarBinding.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                    @Override
                    public void onLoggedIn() {
                        PageNavigator.openNotifyCenter();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    /**
     * Screens started from this activity for a tab report back here: the publish screen's new post
     * goes to the community tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PUBLISH) {
            fragments[TAB_COMMUNITY].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A video playing full screen is closed first.
        if (NiceVideoPlayerManager.getInstance().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
