/*
 * RecyclerView adapter that shows a list of apps using one data-bound row layout. setApps replaces
 * the backing list and notifies. onCreateViewHolder and onBindViewHolder delegate to createHolder
 * and bindHolder, which inflate a row and bind the app at a position.
 */
package com.talsavia.ptmobile2.ui.search;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.AppListItemBinding;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchAppAdapter extends RecyclerView.Adapter<SearchAppAdapter.AppViewHolder> {
    /**
     * The adapter keeps its own list; setApps copies elements into it, so later changes to the
     * caller's list do not reach the rows until setApps is called again.
     */
    private List<FrontBean.App> apps = new ArrayList<>();

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppListItemBinding binding;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Binding comes from the already inflated row view, so it must use the app list item
            // layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.layout_app_list_item, parent, false);
        return new AppViewHolder(itemView);
    }

    public void bindHolder(AppViewHolder holder, int position) {
        FrontBean.App app = apps.get(position);
        holder.binding.setApp(app);
        // Runs on every bind, including when a recycled row is rebound while scrolling.
        AppDownloadHelper.bindDownloadTask(app);
    }

    public void setApps(List<FrontBean.App> apps) {
        // A null list keeps the current rows, while an empty list clears them all.
        if (apps == null) {
            return;
        }
        this.apps.clear();
        this.apps.addAll(apps);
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
}
