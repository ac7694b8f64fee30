/*
 * Checks generated data-binding classes: a finder top item shows a bound BoardWall's title,
 * DataBindingUtil.bind on an inflated login layout returns LoginBindingImpl, and a comment row
 * shows its bound comment's content. Each test inflates without a parent and calls
 * executePendingBindings before reading views, since bound values are applied later.
 */
package com.talsavia.ptmobile2.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void inflatedBindingShowsTheBoundBoardWallTitle() {
        Context context = RuntimeEnvironment.getApplication();
        FinderTopItemHorizontalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_finder_top_item_horizontal, null, false);
        // Only the title "Racing" is checked of the constructor's arguments.
        FrontBean.BoardWall wall = new FrontBean.BoardWall(1, 1, "Racing", null);
        binding.setBoardWall(wall);
        binding.executePendingBindings();
        TextView title = binding.getRoot().findViewById(R.id.title_view);
        assertEquals("Racing", title.getText().toString());
    }

    @Test
    public void bindingALoginViewByItsTagGivesTheExistingLoginBinding() {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_login, null);
        // bind picks the binding class from the tag the layout's root carries.
        assertTrue(DataBindingUtil.bind(view) instanceof LoginBindingImpl);
    }

    @Test
    public void theCommentRowBaseTheScreenUsesShowsTheBoundComment() {
        Context context = RuntimeEnvironment.getApplication();
        // The generated static inflate is used here, with no parent view.
        CommentListItemBinding binding = CommentListItemBinding.inflate(LayoutInflater.from(context));
        FrontBean.Comment comment = new FrontBean.Comment();
        comment.content = "Great game";
        binding.setComment(comment);
        binding.executePendingBindings();
        assertEquals("Great game", binding.contentText.getText().toString());
    }
}
