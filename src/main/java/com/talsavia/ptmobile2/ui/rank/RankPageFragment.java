/*
 * One ranking page whose loading waits until the page is first shown. Apps are handed straight to
 * its RankPageViewModel. Loading starts in onActivityCreated for the page flagged by
 * setShouldLoad, or in setUserVisibleHint when any other page becomes visible. The loaded flag
 * ensures one load per created view.
 */
package com.talsavia.ptmobile2.ui.rank;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.RankPageBinding;

import java.util.List;

public class RankPageFragment extends BaseLazyFragment {

	/**
	 * Created with the fragment, so setApps can be called before any view exists.
	 */
	private RankPageViewModel pageViewModel = new RankPageViewModel();
	private RankPageBinding binding;
	/**
	 * True once load has run for the current view; reset when the view is destroyed.
	 */
	private boolean loaded = false;
	private boolean shouldLoad = false;

	@Override
	protected View createContentView(ViewGroup container) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_rank_page, container,
				false);
		return binding.getRoot();
	}

	@Override
	protected LoadingViewModel createViewModel() {
		return pageViewModel;
	}

	public void setApps(List<FrontBean.App> apps) {
		pageViewModel.setApps(apps);
	}

	public void setShouldLoad(boolean shouldLoad) {
		this.shouldLoad = shouldLoad;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
				false));
		// The view model needs the binding before load, because its delayed callback sets the
		// adapter on this binding's RecyclerView.
		pageViewModel.setBinding(binding);
		if (shouldLoad) {
			pageViewModel.load();
			loaded = true;
			// Cleared so a later view recreation waits for visibility instead of loading at once.
			shouldLoad = false;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A recreated view must load again, so the next visible hint triggers load.
		loaded = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws every row each time the page resumes.
		pageViewModel.refresh();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Load once, the first time the page is shown after its view exists.
		if (!loaded && binding != null && isVisibleToUser) {
			pageViewModel.load();
			loaded = true;
		}
	}
}
