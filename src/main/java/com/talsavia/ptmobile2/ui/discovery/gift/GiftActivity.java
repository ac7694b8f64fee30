/*
 * Presents the gift section as two tabs, receive and my gifts, in a ViewPager whose pages are a
 * ReceiveFragment and a MyGiftFragment. The launching intent can choose the starting tab through
 * EXTRA_TAG_INDEX, which defaults to the receive tab. initViews works on the binding assigned
 * last, the one returned by setContentView in onCreate.
 */
package com.talsavia.ptmobile2.ui.discovery.gift;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.ActivityGiftBinding;
import com.talsavia.ptmobile2.ui.discovery.gift.mygift.MyGiftFragment;
import com.talsavia.ptmobile2.ui.discovery.gift.mygift.ReceiveFragment;
import com.talsavia.ptmobile2.util.ActionBarHelper;

public class GiftActivity extends BaseLoadableActivity {
    /**
     * Intent extra holding the starting tab index, either TAB_RECEIVE or TAB_MY.
     */
    public static final String EXTRA_TAG_INDEX = "tag_index";
    public static final int TAB_RECEIVE = 0;
    public static final int TAB_MY = 1;
    private GiftViewModel viewModel;
    private ActivityGiftBinding binding;
    private ReceiveFragment receiveFragment;
    private MyGiftFragment myGiftFragment;
    private FragmentsPagerAdapter pagerAdapter;

    /**
     * The pager must have its adapter before setupTabs links the tab layout to it, and the
     * starting tab is applied last, once the pages exist.
     */
    private void initViews() {
        setupTitleBar();
        setupFragments();
        setupTabs();

        int tabIndex = getIntent().getIntExtra(EXTRA_TAG_INDEX, 0);
        binding.viewPager.setCurrentItem(tabIndex);
    }

    private void setupTitleBar() {
        ActionBarHelper.setupTitleBar(this, "", "");
    }

    private void setupFragments() {
        receiveFragment = new ReceiveFragment();
        myGiftFragment = new MyGiftFragment();
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(),
                new Fragment[] {receiveFragment, myGiftFragment});
        binding.viewPager.setAdapter(pagerAdapter);
    }

    private void setupTabs() {
        // setupWithViewPager creates one tab per page, so the getTabAt calls below depend on the
        // adapter already having two pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.getTabAt(TAB_RECEIVE).setText(R.string.gift_tab_receive);
        binding.tabLayout.getTabAt(TAB_MY).setText(R.string.gift_tab_my);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_gift, container, false);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new GiftViewModel();
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so binding holds this layout's binding when initViews runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift);
        initViews();
    }
}
