package com.talsavia.ptmobile2.ui.common;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.AppListBinding;

/**
 * The search results: the apps found for the keyword, loaded when reload is called.
 */
public class AppListFragment extends BaseLazyFragment {

    private AppListViewModel viewModel;

    @Override
    protected View createContentView(ViewGroup container) {
        AppListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_app_list, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new AppListViewModel();
        return viewModel;
    }

    public void search(String keyword) {
        // Only stores the keyword. Nothing loads until reload() is called.
        viewModel.setKeyword(keyword);
    }

    /**
     * Drops a search still running, so its answer cannot replace this one's.
     */
    public void reload() {
        // reset comes before load, so load starts from a cleared state with the stored keyword.
        viewModel.reset();
        viewModel.load();
    }
}
