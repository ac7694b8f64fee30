/*
 * Shows one game's gift list with a download control, wiring GameGiftViewModel to its layout and
 * list adapter. createContentView builds the adapter with viewModel, so createViewModel must have
 * run before it. onCreate relies on both binding and viewModel being set once super.onCreate
 * returns. It hands the binding, the app id read from the launching intent and the adapter to the
 * view model, and only then calls load. onResume refreshes the gift and download buttons, because
 * the install state may change while the activity is away.
 */
package com.talsavia.ptmobile2.ui.discovery.gift;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.GameGiftBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ActionBarHelper;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

public class GameGiftActivity extends BaseLoadableActivity {
    private GameGiftBinding binding;
    private GameGiftViewModel viewModel;
    private GiftListAdapter adapter;

    @Override
    protected View createContentView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_game_gift, parent, false);
        // The adapter keeps this viewModel for redeem clicks, so viewModel must not be null here.
        adapter = new GiftListAdapter(viewModel);
        binding.contentList.setAdapter(adapter);
        binding.contentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false));
        binding.contentList.addItemDecoration(new RecyclerDecoration(GameGiftActivity.this, LinearLayoutManager.VERTICAL));
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new GameGiftViewModel(this);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All of these setters must run before load, because load's result goes through showGame
        // to the adapter, and the button methods use the binding.
        binding.setGift(viewModel);
        viewModel.setBinding(binding);
        int appId = PageNavigator.getAppId(getIntent());
        viewModel.setAppIndex(appId);
        viewModel.setAdapter(adapter);
        setupListeners();
        viewModel.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks install and download state each time the activity returns to the foreground.
        viewModel.refreshButtons();
    }

    private void setupListeners() {
        setupTitleBar();
        binding.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the download button and starts the download unless a task for this app is
                // already downloading.
                viewModel.addToDownloadList();
            }
        });
    }

    private void setupTitleBar() {
        ActionBarHelper.setupTitleBar(this, "", "");
    }
}
