/*
 * Hosts a community post list and hands all data work to a CommunityPresenter. createViewModel
 * creates that presenter, and createContentView inflates the layout bound to it. The setters only
 * store fields, which are read in onActivityCreated: setupList wires the list, optional header,
 * adapter and swipe-to-refresh to the presenter, and postType and sortType are then pushed into
 * it. So the setters only take effect when called before that callback. Activity results, pause
 * and destroy are passed on to the presenter and to the shared video player manager.
 */
package com.talsavia.ptmobile2.ui.community;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.CommunityPostAdapter;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.CommunityFragmentBinding;
import com.talsavia.ptmobile2.databinding.CommunityListItemStandBinding;
import com.talsavia.ptmobile2.databinding.CommunityTopBinding;
import com.talsavia.ptmobile2.view.RecyclerDecoration;
import com.talsavia.ptmobile2.view.XRecyclerView;
import com.sendtion.xrichtext.video.NiceVideoPlayerManager;

public class CommunityFragment extends BaseLazyFragment {

	private CommunityPresenter presenter;
	private CommunityFragmentBinding binding;
	private CommunityPostAdapter<CommunityPresenter.PostItem> adapter;

	private boolean showHeader = true;
	private int postType = 0;
	private int sortType = CommunityPresenter.TYPE_NEW;
	private boolean refreshEnabled = true;
	private boolean showProgress = true;
	private boolean autoLoad = true;

	public CommunityFragment() {
		super(true);
	}

	@Override
	protected View createContentView(ViewGroup container) {
		CommunityFragmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_community, container, false);
		this.binding = binding;
		// This uses the presenter field, so createViewModel must already have run; the binding
		// supplies the refresh layout that loadPosts stops.
		presenter.setBinding(binding);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}

	@Override
	protected LoadingViewModel createViewModel() {
		presenter = new CommunityPresenter(getActivity());
		return presenter;
	}

	private void setupList() {
		// The same item layout goes to both the RecyclerView and the adapter, and the row binding
		// cast in the recycler listener below depends on rows using it.
		binding.mRecyclerView.setItemLayout(R.layout.layout_community_list_item_stand);
		adapter = new CommunityPostAdapter<>(R.layout.layout_community_list_item_stand);
		binding.mRecyclerView.setCustomAdapter(adapter);
		binding.mRecyclerView.addItemDecoration(new RecyclerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
		binding.mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
			@Override
			public void onViewRecycled(RecyclerView.ViewHolder holder) {
				// When a recycled row holds the view that getCurrentPlayer() returns, releasePlayer() is called
				// so that view is not left in use after the row is reused.
				if (holder instanceof XRecyclerView.ViewHolder
						&& ((CommunityListItemStandBinding) ((XRecyclerView.ViewHolder) holder).mBinding).videoPlayer == NiceVideoPlayerManager.getInstance().getCurrentPlayer()) {
					NiceVideoPlayerManager.getInstance().releasePlayer();
				}
			}
		});
		// Without a header, setHeaderBinding is never called and the presenter's headerBinding
		// stays null.
		if (showHeader) {
			CommunityTopBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_community_top, null, false);
			headerBinding.setViewModel(presenter);
			binding.mRecyclerView.setHeader(headerBinding.getRoot());
			presenter.setHeaderBinding(headerBinding);
		}
		// The adapter must reach the presenter before any response arrives, since onNext calls its
		// load-more methods.
		presenter.setAdapter(adapter);
		binding.mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// refresh() resets the page to 0 and requests page 1, which onNext treats as a
				// replace.
				presenter.refresh();
			}
		});
		// This only disables the pull gesture; the listener above stays registered.
		binding.mRefreshLayout.setEnabled(refreshEnabled);
		if (!showProgress) {
			// INVISIBLE hides the button but keeps its layout space.
			binding.mActionButton.setVisibility(View.INVISIBLE);
		}
	}

	public void setPostType(int postType) {
		this.postType = postType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
	}

	public void setRefreshEnabled(boolean refreshEnabled) {
		this.refreshEnabled = refreshEnabled;
	}

	/**
	 * With autoLoad off, onActivityCreated calls presenter.load() itself, so the first page is
	 * requested as soon as the list is set up.
	 */
	public void setUserVisible(boolean lazy) {
		autoLoad = false;
		super.setLazy(lazy);
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter must be in place before a load, and both types are set before load() so the
		// first request uses them.
		setupList();

		presenter.setPostType(postType);
		presenter.setSortType(sortType);
		if (!autoLoad) {
			presenter.load();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		presenter.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses whichever player the shared manager holds as current, so a video stops when this
		// screen is left.
		NiceVideoPlayerManager.getInstance().pausePlayer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Not on stop: any screen opened over the main screen stops this fragment, and a disposed
		// container would cancel every later refresh and load-more.
		presenter.dispose();
	}
}
