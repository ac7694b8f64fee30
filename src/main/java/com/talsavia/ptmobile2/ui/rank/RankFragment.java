/*
 * Shows ranking lists as tabs over a ViewPager, one RankPageFragment per page of the loaded rank
 * data. The fragment passes itself as the DataBindingComponent, so the layout's "data" attribute
 * runs the instance adapter bindTabs on this object. The RankViewModel from createViewModel is
 * attached to the binding in onActivityCreated. When its rank value is set, bindTabs builds the
 * page fragments, the pager adapter, the tab titles and the analytics section name.
 */
package com.talsavia.ptmobile2.ui.rank;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.RankBinding;

public class RankFragment extends BaseLazyFragment implements DataBindingComponent {

	private static final String TAG = "RankFragment";

	private RankViewModel viewModel;
	private RankBinding binding;

	public RankFragment() {
		super(true);
	}

	@Override
	protected View createContentView(ViewGroup container) {
		// Passing this as the component is what lets generated binding code call the non-static
		// bindTabs below.
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_rank, container,
				false,
				this);
		return binding.getRoot();
	}

	@Override
	protected LoadingViewModel createViewModel() {
		viewModel = new RankViewModel();
		return viewModel;
	}

	@BindingAdapter(value = {"data"})
	public void bindTabs(final TabLayout tabLayout, final FrontBean.RankBean rank) {
		// Data binding can call the adapter before the rank data has arrived, with a null value;
		// nothing is built until real data comes.
		if (rank == null) {
			return;
		}
		int size = rank.pages.size();
		String[] titles = new String[size];
		RankPageFragment[] fragments = new RankPageFragment[size];
		for (int i = 0; i < size; i++) {
			FrontBean.RankBean.Page page = rank.pages.get(i);
			titles[i] = page.title;
			fragments[i] = new RankPageFragment();
			fragments[i].setApps(page.apps);
			if (i == 0) {
				// Only the first page loads right away; the others load when they become visible.
				fragments[0].setShouldLoad(true);
			}
		}

		FragmentsPagerAdapter pagerAdapter = new FragmentsPagerAdapter(getChildFragmentManager(), fragments);
		binding.viewPager.setAdapter(pagerAdapter);
		// Keeping up to five pages on each side alive avoids destroying page views when swiping,
		// so loaded pages are not reloaded on return.
		binding.viewPager.setOffscreenPageLimit(5);
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override public void onPageSelected(int position) {
				UmengEventTracker.getInstance().setSectionName(titles[position]);
			}

			@Override public void onPageScrollStateChanged(int state) {

			}
		});
		// Selecting the first page at setup does not fire onPageSelected, so the initial section
		// is set here; an empty page list is skipped to avoid an index error.
		if (titles.length != 0) {
			UmengEventTracker.getInstance().setSectionName(titles[0]);
		}

		// With three or fewer pages the tabs share the full width; with four or more they scroll
		// and are centred.
		if (size <= 3) {
			tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
			tabLayout.setTabMode(TabLayout.MODE_FIXED);
		} else {
			tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
			tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		}
		tabLayout.setupWithViewPager(binding.viewPager);
		// setupWithViewPager rebuilds the tabs from the adapter, so the titles are applied only
		// after that call, one per page index.
		for (int i = 0; i < size; i++) {
			tabLayout.getTabAt(i).setText(titles[i]);
		}
	}

	@Override
	public RankFragment getRankFragment() {
		return this;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		binding.setViewModel(viewModel);
	}
}
