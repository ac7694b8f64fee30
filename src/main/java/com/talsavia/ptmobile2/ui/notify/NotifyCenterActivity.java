package com.talsavia.ptmobile2.ui.notify;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.databinding.ActivityNotifyCenterBinding;
import com.talsavia.ptmobile2.databinding.TabhostItemBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.ui.notify.list.NotifyListFragment;
import com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel;
import com.talsavia.ptmobile2.util.ToolbarUtils;

import io.reactivex.functions.Consumer;

/**
 * The notification centre: replies, likes and system notifications, one list per tab, each tab
 * with its unread count. A list's item marked read lowers its tab's count.
 */
public class NotifyCenterActivity extends BaseActivity {
    private static final String[] TAB_TITLES = {"回复", "点赞", "通知"};
    private static final int[] TAB_TYPES = {NotifyListViewModel.TYPE_REPLY, NotifyListViewModel.TYPE_THUMB,
            NotifyListViewModel.TYPE_NOTIFY};

    private ActivityNotifyCenterBinding binding;
    private final NotifyTab[] tabs = new NotifyTab[TAB_TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notify_center);
        ToolbarUtils.setupToolbar(this, "消息中心");
        setupPages();
        setupTabs();
        loadUnreadCounts();
    }

    /**
     * The lists load lazily, each when its page is first shown.
     */
    private void setupPages() {
        Fragment[] fragments = new Fragment[TAB_TITLES.length];
        for (int i = 0; i < fragments.length; i++) {
            tabs[i] = new NotifyTab();
            tabs[i].title.set(TAB_TITLES[i]);
            NotifyListFragment fragment = new NotifyListFragment();
            fragment.setType(TAB_TYPES[i]);
            fragment.setListener(tabs[i]);
            fragments[i] = fragment;
        }
        binding.viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        binding.viewPager.setOffscreenPageLimit(fragments.length - 1);
    }

    /**
     * Each tab is drawn by layout_notify_tabhost_item: its title and its unread badge. The views are
     * set after linking, because setupWithViewPager rebuilds the tabs.
     */
    private void setupTabs() {
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < tabs.length; i++) {
            TabhostItemBinding tabBinding = TabhostItemBinding.inflate(getLayoutInflater(), binding.tabLayout, false);
            tabBinding.setViewModel(tabs[i]);
            binding.tabLayout.getTabAt(i).setCustomView(tabBinding.getRoot());
        }
    }

    private void loadUnreadCounts() {
        CommunityModel.getInstance().markNotifyRead().subscribe(new Consumer<CommunityBean.NotifyNewResponse>() {
            @Override
            public void accept(CommunityBean.NotifyNewResponse response) throws Exception {
                tabs[0].count.set(response.reply_notify_count);
                tabs[1].count.set(response.declare_notify_count);
                tabs[2].count.set(response.system_notify_count);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // The badges stay empty.
            }
        });
    }
}
