/*
 * Shows the recommendation screen: a gallery list with a separately inflated header holding a
 * banner. In onActivityCreated it binds the RecommendViewModel to both the main layout and the
 * header, routes banner clicks to the view model by position, installs the gallery adapter and
 * header, and starts loading.
 */
package com.talsavia.ptmobile2.ui.recommend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.GameGalleryAdapter;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.FragmentRecommendsBinding;
import com.talsavia.ptmobile2.databinding.RecommendsTopBinding;
import com.youth.banner.listener.OnBannerListener;

public class RecommendFragment extends BaseLazyFragment {

	private FragmentRecommendsBinding binding;
	private RecommendViewModel viewModel;

	@Override
	protected View createContentView(ViewGroup container) {
		// Uses the container's context, so a container is expected here.
		binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_recommends,
				container, false);
		return binding.getRoot();
	}

	@Override
	protected LoadingViewModel createViewModel() {
		viewModel = new RecommendViewModel(getContext());
		return viewModel;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		binding.setRecommend(viewModel);
		// Inflated with no parent because it is handed to the gallery view as a header rather than
		// added to this layout.
		RecommendsTopBinding topBinding =
				DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_recommends_top, null,
						false);
		topBinding.banner.setOnBannerListener(new OnBannerListener() {
			@Override public void OnBannerClick(int position) {
				// The banner position is used as an index into the loaded topics list.
				viewModel.openBoard(position);
			}
		});
		topBinding.setViewModel(viewModel);
		binding.galleryView.setAdapters(new GameGalleryAdapter(getActivity()));
		binding.galleryView.setHeader(topBinding.getRoot());
		// Loading starts only after both bindings and the banner listener are in place, so the
		// first results have a view to reach.
		viewModel.load();
	}
}
