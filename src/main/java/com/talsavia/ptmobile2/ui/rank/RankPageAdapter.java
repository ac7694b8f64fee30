/*
 * Lists the apps of one ranking page in a RecyclerView, each row bound through a data-binding item
 * layout. Rows get the app and its position, open the app's detail page on click and record a
 * click event. The list is replaced as a whole through setApps.
 */
package com.talsavia.ptmobile2.ui.rank;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.AppListIndexItemBinding;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import java.util.ArrayList;
import java.util.List;

public class RankPageAdapter extends RecyclerView.Adapter<RankPageAdapter.AppViewHolder> {

	private static final String TAG = "RankPageAdapter";
	/**
	 * Holds its own list, so setApps copies the caller's entries rather than keeping the caller's
	 * list object.
	 */
	private List<FrontBean.App> apps = new ArrayList<>();

	public AppViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_list_index_item, parent,
				false);
		return new AppViewHolder(view);
	}

	public void bindHolder(AppViewHolder holder, int position) {
		final FrontBean.App app = apps.get(position);
		holder.binding.setApp(app);
		holder.binding.setPosition(position);
		// A new listener is set on every bind, so a recycled row always opens the app now shown in
		// it rather than an earlier one.
		holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				UmengEventTracker.getInstance().trackRankGameClick(app.title, app.packageName);
				PageNavigator.openAppDetail(app.id);
			}
		});
		AppDownloadHelper.bindDownloadTask(app);
	}

	public void setApps(List<FrontBean.App> apps) {
		this.apps.clear();
		this.apps.addAll(apps);
		// Whole-list refresh; no per-item change events are sent.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return apps.size();
	}

	@Override
	public void onBindViewHolder(AppViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
	 * Caches the item binding once per inflated view, so binding a recycled row only resets its
	 * variables.
	 */
	public static class AppViewHolder extends RecyclerView.ViewHolder {

		public AppListIndexItemBinding binding;

		public AppViewHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}
	}

}
