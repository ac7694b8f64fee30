/*
 * Shows the list of topics to pick from. TopicListViewModel is created in createViewModel, bound
 * into the inflated layout, and told to load once onCreate has run the base setup. setupList only
 * adds the toolbar title and a vertical divider decoration to the list.
 */
package com.talsavia.ptmobile2.ui.community;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.TopicSelectBinding;
import com.talsavia.ptmobile2.util.ToolbarUtils;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

public class TopicSelectActivity extends BaseLoadableActivity {

	private TopicSelectBinding binding;
	private TopicListViewModel presenter;

	private void setupList() {

		ToolbarUtils.setupToolbar(this, "选择话题");
		binding.recyclerView.addItemDecoration(new RecyclerDecoration(this, LinearLayoutManager.VERTICAL));

	}

	@Override
	protected View createContentView(ViewGroup container) {
		binding = DataBindingUtil.inflate(getLayoutInflater(),
				R.layout.activity_topic_select, container, false);
		presenter.setBinding(binding);
		binding.setViewModel(presenter);
		return binding.getRoot();
	}

	@Override
	protected LoadingViewModel createViewModel() {
		presenter = new TopicListViewModel(this);
		return presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupList();
		// Relies on createViewModel having set presenter before this point, since load is called
		// on it directly.
		presenter.load();
	}
}
