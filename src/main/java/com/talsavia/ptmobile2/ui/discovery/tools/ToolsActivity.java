/*
 * Activity that gets its content view and its ToolsViewModel from the BaseLoadableActivity hooks.
 * It then sets up the toolbar, gives the view model the binding and starts loading.
 */
package com.talsavia.ptmobile2.ui.discovery.tools;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.ActivityToolsBinding;
import com.talsavia.ptmobile2.util.ToolbarUtils;

public class ToolsActivity extends BaseLoadableActivity {


    private ToolsViewModel viewModel;
    private ActivityToolsBinding binding;

    private void setupToolbar() {
        ToolbarUtils.setupToolbar(this, "");
    }


    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_tools,container,false);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new ToolsViewModel();
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Uses binding and viewModel right after super.onCreate, relying on createContentView and
        // createViewModel having assigned them by then.
        viewModel.setBinding(binding);
        binding.setViewModel(viewModel);
        // setBinding must come before load, because applyTools reads the binding to inflate the
        // banner.
        viewModel.load();
    }
}
