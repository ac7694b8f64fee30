/*
 * Shows a post list driven by CommunityListPresenter, which also serves as the screen's view
 * model. createContentView hands the presenter its adapter and binding, so createViewModel has to
 * run first. onCreate then reads the post type, sets the toolbar title and starts the first load.
 * Pulling down calls the presenter's refresh, and onDestroy disposes it.
 */
package com.talsavia.ptmobile2.ui.community;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.CommunityPostAdapter;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.ActivityMyPostBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ToolbarUtils;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

/**
 * The user's own posts (type 1), each with a delete label, or the posts the user favoured
 * (type 2); pulled to refresh, loaded page by page.
 */
public class MyPostActivity extends BaseLoadableActivity {

    private ActivityMyPostBinding binding;
    private CommunityListPresenter presenter;

    @Override
    protected LoadingViewModel createViewModel() {
        presenter = new CommunityListPresenter(this);
        return presenter;
    }

    /**
     * The presenter needs the list's adapter and this binding before it loads.
     */
    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_post, container, false);
        CommunityPostAdapter<CommunityPresenter.PostItem> adapter =
                new CommunityPostAdapter<>(R.layout.layout_community_list_item_my_post);
        binding.recyclerView.setCustomAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerDecoration(this, LinearLayoutManager.VERTICAL));
        // The presenter fills this adapter and drives the binding's views, so both are set here
        // before onCreate calls load.
        presenter.setAdapter(adapter);
        presenter.setBinding(binding);
        binding.setViewModel(presenter);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through the same presenter, which keeps the post type set in
                // onCreate.
                presenter.refresh();
            }
        });
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only 2 selects the favourites title; an absent extra gives 1 and the own-posts title,
        // and any other value also shows the own-posts title but still reaches the presenter as
        // given.
        int type = getIntent().getIntExtra(PageNavigator.EXTRA_POST_TYPE, 1);
        ToolbarUtils.setupToolbar(this, type == 2 ? "我的收藏" : "我的帖子");
        // Set before load so the first request asks for the chosen list.
        presenter.setPostType(type);
        presenter.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped with the screen so requests still running do not reach views that are already
        // destroyed.
        presenter.dispose();
    }
}
