package com.talsavia.ptmobile2.ui.community;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.ActivityPostCommentDetailBinding;
import com.talsavia.ptmobile2.databinding.PostCommentDetailTopBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ToolbarUtils;
import com.talsavia.ptmobile2.view.XRecyclerView;

/**
 * One comment of a post: the comment with its images on top, then its replies page by page, and
 * a bar to reply to it.
 */
public class PostCommentDetailActivity extends BaseLoadableActivity {

    private ActivityPostCommentDetailBinding binding;
    private PostCommentDetailViewModel viewModel;

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new PostCommentDetailViewModel(this);
        return viewModel;
    }

    /**
     * The comment is the list's header; the view model needs the header, the list's adapter and
     * this binding before it loads.
     */
    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_post_comment_detail, container, false);
        // Inflated with no parent because it becomes the list's header rather than part of this
        // layout.
        PostCommentDetailTopBinding topBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_post_comment_detail_top, null, false);
        PostCommentDetailAdapter adapter = new PostCommentDetailAdapter();
        binding.recyclerView.setCustomAdapter(adapter);
        binding.recyclerView.setHeader(topBinding.getRoot());
        viewModel.setMediaBinder(topBinding);
        viewModel.setReplyBinder(binding);
        viewModel.setAdapter(adapter);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.setupToolbar(this, "评论详情");
        // Defaults to 0 when the extra is absent.
        viewModel.setCommentId(getIntent().getIntExtra(PageNavigator.EXTRA_COMMENT_ID, 0));
        // load needs the comment id, so it must come after setCommentId.
        viewModel.load();
    }

    /**
     * A reply published from here comes back as result 20.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on, and the view model decides which results it handles.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Not on stop: the reply editor stops this screen, and a disposed container would drop every
     * later like and page request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.clearDisposables();
    }

    /**
     * The replies, each bound with layout_post_comment_detail_list_item to its ReplyItem.
     */
    public static class PostCommentDetailAdapter extends XRecyclerView.Adapter<PostCommentDetailViewModel.ReplyItem> {

        public PostCommentDetailAdapter() {
            super(R.layout.layout_post_comment_detail_list_item);
        }
    }
}
