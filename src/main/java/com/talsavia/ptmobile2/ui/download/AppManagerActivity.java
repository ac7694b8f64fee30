/*
 * Builds one screen from a pager of four AppManagerPageFragment pages and a tab strip linked to
 * it. onCreate inflates the binding first, because setupToolbar, setupPages and setupTabs all
 * reach views through it. setupPages must run before setupTabs: setupWithViewPager takes its tabs
 * from the pager's adapter, so the title loop only finds four tabs once the four fragments are in
 * place. The titles are matched to the pages purely by position.
 */
package com.talsavia.ptmobile2.ui.download;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.ActivityAppManagerBinding;

/**
 * The download manager: downloads, downloaded packages, installed apps and apps with an update,
 * one page each, all kept by AppManager.
 */
public class AppManagerActivity extends BaseActivity {
    /**
     * Index i titles page i of setupPages, so this array must keep the same length and order as
     * the fragments array.
     */
    private static final String[] TAB_TITLES = {"下载中", "已下载", "已安装", "可更新"};

    private ActivityAppManagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_manager);
        setupToolbar();
        setupPages();
        setupTabs();
    }

    /**
     * The layout's toolbar keeps its title; its back icon closes the screen.
     */
    private void setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupPages() {
        Fragment[] fragments = new Fragment[]{
                AppManagerPageFragment.newInstance(AppManagerPageFragment.PAGE_DOWNLOADING),
                AppManagerPageFragment.newInstance(AppManagerPageFragment.PAGE_DOWNLOADED),
                AppManagerPageFragment.newInstance(AppManagerPageFragment.PAGE_INSTALLED),
                AppManagerPageFragment.newInstance(AppManagerPageFragment.PAGE_UPDATABLE)};
        binding.viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        // With four pages the limit is 3, so once created every page stays alive while the user
        // switches tabs, instead of losing and rebuilding its list.
        binding.viewPager.setOffscreenPageLimit(fragments.length - 1);
    }

    private void setupTabs() {
        // Titles are set after linking, because setupWithViewPager rebuilds the tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            binding.tabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }
}
