/*
 * Fragment that shows the owned gifts. createContentView builds the RecyclerView with a
 * GiftListAdapter, a vertical linear layout and a divider decoration. createViewModel creates a
 * MyGiftViewModel. onActivityCreated hands the adapter and binding to that view model and then
 * starts loading. Results flow back through the view model's onNext straight into the adapter.
 */
package com.talsavia.ptmobile2.ui.discovery.gift.mygift;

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
import com.talsavia.ptmobile2.databinding.MyGiftFragmentBinding;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

public class MyGiftFragment extends BaseLazyFragment {

    private MyGiftViewModel viewModel;
    private MyGiftFragmentBinding binding;
    private GiftListAdapter adapter;

    @Nullable
    @Override
    protected View createContentView(ViewGroup container) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_gift, container, false);
        binding = DataBindingUtil.bind(view);
        // The hosting Activity is passed as the context because the adapter casts its context to
        // Activity when showing a toast.
        adapter = new GiftListAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new MyGiftViewModel();
        return viewModel;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setViewModel(viewModel);
        viewModel.setAdapter(adapter);
        viewModel.setBinding(binding);

        // Load runs only after setAdapter, because onNext calls adapter.setGifts and would fail on
        // a null adapter.
        viewModel.load();

    }
}
