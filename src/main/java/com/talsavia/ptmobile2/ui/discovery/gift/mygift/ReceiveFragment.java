/*
 * Fragment that inflates a data-bound layout, gives it a ReceiveViewModel and starts that view
 * model's load; what the layout displays comes from the binding observing the view model.
 */
package com.talsavia.ptmobile2.ui.discovery.gift.mygift;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.FragmentReceiveBinding;

public class ReceiveFragment extends BaseLazyFragment {

    private ReceiveViewModel viewModel;
    private FragmentReceiveBinding binding;

    @Nullable
    @Override
    protected View createContentView(ViewGroup container) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new ReceiveViewModel();
        return viewModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding gets the view model before load, so values the view model later publishes
        // through its observable fields reach the layout.
        binding.setViewModel(viewModel);
        viewModel.load();
    }
}
