package com.talsavia.ptmobile2.ui.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.ActivityCommentDetailBinding;
import com.talsavia.ptmobile2.databinding.CommentDetailTopBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ToolbarUtils;
import com.talsavia.ptmobile2.view.XRecyclerView;

/**
 * One comment on an app: the comment with the app on top, then its replies page by page, and a
 * bar to reply to the comment or to a reply.
 */
public class CommentDetailActivity extends BaseLoadableActivity {

    private ActivityCommentDetailBinding binding;
    private CommentDetailViewModel viewModel;

    @Override
    protected LoadingViewModel createViewModel() {
        // createContentView relies on this field being assigned first.
        viewModel = new CommentDetailViewModel(this);
        return viewModel;
    }

    /**
     * The comment is the list's header; the view model needs the header, this binding and the
     * list's adapter before it loads, and the adapter must be set before the binding's first pass.
     */
    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_comment_detail, container, false);
        // The header is inflated with no parent; it is handed to the list as its header.
        CommentDetailTopBinding topBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_comment_detail_top, null, false);
        XRecyclerView.Adapter<CommentDetailViewModel.CommentItemViewModel> adapter =
                new XRecyclerView.Adapter<>(R.layout.layout_comment_detail_list_item);
        binding.recyclerView.setCustomAdapter(adapter);
        binding.recyclerView.setHeader(topBinding.getRoot());
        // The view model gets the header's binding to fill in the comment and the app.
        viewModel.setPresenter(topBinding);
        viewModel.setBinding(binding);
        viewModel.setAdapter(adapter);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.setupToolbar(this, "评论详情");
        // setAppId takes the comment id: the replies, likes and replying all go by it.
        viewModel.setAppId(getIntent().getIntExtra(PageNavigator.EXTRA_COMMENT_ID, 0));
        // load runs only after the id is set, since the replies are asked for by it.
        viewModel.load();
    }
}
