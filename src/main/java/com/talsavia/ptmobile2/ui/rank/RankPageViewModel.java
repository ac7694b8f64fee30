/*
 * Attaches a page's app list to its RecyclerView after a load cycle. Apps go into the adapter
 * through setApps at any time. load starts the loading state and, 200 ms later, onNext sets the
 * adapter on the bound list and completes. setBinding must be called before load, or onNext fails
 * on the missing binding.
 */
package com.talsavia.ptmobile2.ui.rank;

import android.os.Handler;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.RankPageBinding;

import java.util.List;

public class RankPageViewModel extends LoadingViewModel {

	private RankPageBinding binding;
	private RankPageAdapter adapter = new RankPageAdapter();

	@Override
	public void load() {
		super.load();
		// The apps are already set; only the adapter is attached after a short delay.
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				// No data is passed; onNext only needs to attach the adapter and finish the
				// loading state.
				RankPageViewModel.this.onNext(null);
			}
		}, 200);
	}

	public void setBinding(RankPageBinding binding) {
		this.binding = binding;
	}

	public void setApps(List<FrontBean.App> apps) {
		adapter.setApps(apps);
	}

	public void refresh() {
		// Rebinds all rows without changing the list.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onNext(Object o) {
		super.onNext(o);
		binding.recyclerView.setAdapter(adapter);
		onComplete();
	}
}
