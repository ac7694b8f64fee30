package com.talsavia.ptmobile2.ui.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.CommentToGameActivityBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ToolbarUtils;

/**
 * Rates a game and writes a comment on it; the view model closes the screen once the comment is
 * published, back to the app detail, whose comment tab reloads on resume.
 */
public class CommentToGameActivity extends BaseActivity {

    private CommentToGameActivityBinding binding;
    private PostCommentViewModel viewModel;
    private int appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_to_game_acivity);
        viewModel = new PostCommentViewModel(this);
        binding.setComment(viewModel);
        appId = PageNavigator.getAppId(getIntent());
        // The title comes from the intent that opened this screen.
        ToolbarUtils.setupToolbar(this, PageNavigator.getTitle(getIntent()));
        binding.publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /**
     * When logged out, the comment is published after a login.
     */
    private void publish() {
        UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
            @Override
            public void onLoggedIn() {
                // The text and rating are read when the listener runs, not at the tap. The rating
                // is truncated: 3.5 stars is sent as 3.
                viewModel.postComment(appId, (int) binding.ratingBar.getRating(),
                        binding.etContent.getText().toString());
            }
        });
    }
}
