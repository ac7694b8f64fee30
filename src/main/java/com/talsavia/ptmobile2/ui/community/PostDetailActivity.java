package com.talsavia.ptmobile2.ui.community;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.PostDetailBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.community.tabs.CommentFragment;
import com.talsavia.ptmobile2.util.ToolbarUtils;
import com.sendtion.xrichtext.video.NiceVideoPlayerManager;

/**
 * One post: its author, title and body (text, images and video) on top, its comments below, the
 * newest or the hottest first, and a bar to comment, favour, like and share it.
 */
public class PostDetailActivity extends BaseLoadableActivity {

    /**
     * Set in createContentView, which runs after createViewModel, so viewModel is never null
     * there.
     */
    private PostDetailBinding binding;
    private PostDetailViewModel viewModel;

    @Override
    protected LoadingViewModel createViewModel() {
        // createContentView uses viewModel, so it has to be assigned here, before the content view
        // is built.
        viewModel = new PostDetailViewModel(this);
        return viewModel;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_post_detail, container, false);
        viewModel.setBinding(binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarUtils.setupToolbar(this, "帖子详情");
        // Without the extra the id is 0. The same id goes to the view model and to both comment
        // pages.
        int postId = getIntent().getIntExtra(PageNavigator.EXTRA_POST_ID, 0);
        viewModel.setPostId(postId);
        // This runs before load because each comment page reads its post id and order when it
        // first loads.
        setupComments(postId);
        viewModel.load();
    }

    /**
     * Two pages of comments, the newest and the hottest first; the radio group switches them.
     */
    private void setupComments(int postId) {
        CommentFragment newFragment = new CommentFragment();
        newFragment.setPostId(postId);
        newFragment.setOrderType(CommunityPresenter.TYPE_NEW);
        CommentFragment hotFragment = new CommentFragment();
        hotFragment.setPostId(postId);
        hotFragment.setOrderType(CommunityPresenter.TYPE_HOT);
        // Page order follows the radio group: index 0 is newest first, index 1 is hottest first.
        binding.vpContent.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{newFragment, hotFragment}));
        binding.rgComment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_comment2 shows page 0, the newest first.
                binding.vpContent.setCurrentItem(checkedId == R.id.rb_comment2 ? 1 : 0);
            }
        });
    }

    /**
     * A comment published from here comes back as result 20 and goes on top of the lists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A full-screen video takes the back press first.
        if (NiceVideoPlayerManager.getInstance().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops the video from playing on behind another screen or in the background.
        NiceVideoPlayerManager.getInstance().pausePlayer();
    }

    /**
     * Not on stop: the comment editor and the login stop this screen, and a disposed container
     * would drop every later like and favour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onStop();
    }
}
