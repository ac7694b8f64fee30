/*
 * Shows the installed apps as a vertical list. onCreate binds the layout and sets a
 * MyGamesListConfig as the binding's view model. It then builds the RecyclerView with a
 * MyGamesItemBinder adapter, hands that adapter to the config and calls load, which fills the
 * adapter.
 */
package com.talsavia.ptmobile2.ui.discovery.mygames;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.ActivityMyGamesBinding;
import com.talsavia.ptmobile2.util.ActionBarHelper;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

public class MyGamesActivity extends BaseActivity {

    private ActivityMyGamesBinding binding;
    private MyGamesListConfig listConfig;
    private MyGamesItemBinder adapter;

    private void setupRecyclerView() {
        ActionBarHelper.setupTitleBar(this, "", "");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new MyGamesItemBinder();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerDecoration(this, LinearLayoutManager.VERTICAL));
        // listConfig must already exist here, and load later relies on the adapter set here.
        listConfig.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_games);

        listConfig = new MyGamesListConfig();
        binding.setViewModel(listConfig);


        setupRecyclerView();

        // Runs after setupRecyclerView so the config holds an adapter; called any earlier, load
        // would dereference null.
        listConfig.load();

    }


}
