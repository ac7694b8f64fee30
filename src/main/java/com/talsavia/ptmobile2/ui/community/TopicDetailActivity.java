/*
 * Shows one topic: TopicHeaderViewModel loads the header for topicId, and a ViewPager holds two
 * CommunityFragment feeds for that topic, with tabs for newest and hot posts. The presenter is
 * created in createViewModel and used by createContentView and setupAppBarListener, so it must
 * exist before either runs. The toolbar title shows topicName only while the app bar is scrolled
 * up far enough that just the tab strip's height remains.
 */
package com.talsavia.ptmobile2.ui.community;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.ActivityTopicDetailBinding;
import com.talsavia.ptmobile2.util.ToolbarUtils;
import com.sendtion.xrichtext.video.NiceVideoPlayerManager;

public class TopicDetailActivity extends BaseLoadableActivity {

	private ActivityTopicDetailBinding binding;
	private CommunityFragment feedFragment;
	private CommunityFragment hotFragment;
	private FragmentsPagerAdapter pagerAdapter;
	private TopicHeaderViewModel presenter;
	private int topicId = 0;
	private String topicName = "";

	/**
	 * Besides adding the app bar listener, this sets up the toolbar, pages and tabs, then starts
	 * loading the header for topicId, so topicId must already be read from the intent.
	 */
	private void setupAppBarListener() {
		ToolbarUtils.setupToolbar(this, "");
		setupPages();
		setupTabs();
		presenter.setTopicId(topicId);
		presenter.load();
		binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				int tabHeight = (int) getResources().getDimension(
						R.dimen.topic_detail_tab_height);
				int offset = Math.abs(verticalOffset);

				// The title appears once the hidden part reaches the app bar height minus the tab
				// height. With a 600 px bar and 120 px tabs, offsets of 480 or more show topicName
				// and smaller ones clear it.
				if (offset >= appBarLayout.getHeight() - tabHeight) {
					binding.toolbar.setTitle(topicName);

				}
				if (offset < appBarLayout.getHeight() - tabHeight) {
					binding.toolbar.setTitle("");
				}
			}
		});

	}

	/**
	 * Two feeds for the same topic that differ only in sort type: TYPE_NEW for the newest posts tab
	 * and TYPE_HOT for the hot posts tab. The page order must match the tab titles set in setupTabs.
	 */
	private void setupPages() {

		feedFragment = new CommunityFragment();
		feedFragment.setUserVisible(false);
		feedFragment.setPostType(topicId);
		feedFragment.setSortType(CommunityPresenter.TYPE_NEW);
		feedFragment.setShowHeader(false);
		feedFragment.setRefreshEnabled(false);
		feedFragment.setShowProgress(false);
		hotFragment = new CommunityFragment();
		hotFragment.setUserVisible(false);
		hotFragment.setPostType(topicId);
		hotFragment.setSortType(CommunityPresenter.TYPE_HOT);
		hotFragment.setShowHeader(false);
		hotFragment.setRefreshEnabled(false);
		hotFragment.setShowProgress(false);
		Fragment[] fragments = new Fragment[] { feedFragment, hotFragment };
		pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
		binding.viewPager.setAdapter(pagerAdapter);
	}

	private void setupTabs() {
		// Tab titles are set by index right after linking, so this needs the two pages that
		// setupPages creates.
		binding.tabLayout.setupWithViewPager(binding.viewPager, false);
		binding.tabLayout.getTabAt(0).setText("新帖");
		binding.tabLayout.getTabAt(1).setText("热门");
	}

	@Override
	protected View createContentView(ViewGroup container) {
		binding = DataBindingUtil.inflate(getLayoutInflater(),
				R.layout.activity_topic_detail, container, false);
		presenter.setBinding(binding);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}

	@Override
	protected LoadingViewModel createViewModel() {

		presenter = new TopicHeaderViewModel(this);
		return presenter;
	}

	/**
	 * Replaces the name that the collapsed toolbar shows from the next offset change on.
	 */
	public void setTopicName(String title) {
		this.topicName = title;
	}

	@Override
	public void onBackPressed() {
		// Back is used up when the video manager's onBackPressed() returns true; the screen stays open.
		if (NiceVideoPlayerManager.getInstance().onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "name" extra leaves topicName null.
		topicId = getIntent().getIntExtra("id", 0);
		topicName = getIntent().getStringExtra("name");
		setupAppBarListener();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
