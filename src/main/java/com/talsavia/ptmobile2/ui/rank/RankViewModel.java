/*
 * Fetches the ranking data and exposes it to the layout through the rank field. load starts the
 * loading state, then 200 ms later subscribes this view model to the data source's rank stream,
 * fetched on the io scheduler and delivered on the main thread. Each delivered item passes through
 * onNext to setRank, which updates the loading state and then the observable field that drives
 * RankFragment.bindTabs.
 */
package com.talsavia.ptmobile2.ui.rank;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import android.databinding.ObservableField;
import android.os.Handler;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;

public class RankViewModel extends LoadingViewModel {

	public ObservableField<FrontBean.RankBean> rank = new ObservableField<>();

	/**
	 * A mock data source from the factory supplies the rank data here.
	 */
	private DataSource dataSource = DataSourceFactory.mockDataSource();

	@Override
	public void load() {
		super.load();
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				// This object is the subscriber, so results arrive in onNext below.
				dataSource.getRank().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(RankViewModel.this);
			}
		}, 200);

	}

	public void setRank(@NonNull final FrontBean.RankBean rank) {
		super.onNext(rank);
		// Setting the field notifies the bound layout, which rebuilds the tabs.
		this.rank.set(rank);
	}

	@Override
	public void onNext(@NonNull Object o) {
		// The stream must emit FrontBean.RankBean; any other type fails this cast.
		setRank((FrontBean.RankBean) o);
	}
}
