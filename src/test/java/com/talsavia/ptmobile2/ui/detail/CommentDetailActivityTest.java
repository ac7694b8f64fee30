/*
 * Tests the comment detail screen: liking a reply, answering a reply, and refusing an empty
 * answer. Each test first syncs the store's data and logs in, then opens a comment through
 * PageNavigator. The helpers find views by type and text and climb from a reply's text to its
 * row's binding, so that the row's own widgets can be used.
 */
package com.talsavia.ptmobile2.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.LayoutCommentDetailListItemBinding;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.view.XRecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /**
     * As the program does before: the splash syncs the store's data (over an activity, on which the
     * upgrade check runs), and the user logs in; both answer on this thread's main looper.
     */
    @Before
    public void syncAndLogIn() throws InterruptedException {
        // This activity only hosts the upgrade check; the test does not keep it.
        Robolectric.buildActivity(Activity.class).setup();
        Screens.await(DataRepository.getInstance().emptyResult()).assertComplete();
        // Replies and likes are sent as this user, whose name the test checks below.
        Screens.await(UserManager.getInstance().login("player", "123456", 0)).assertComplete();
    }

    /**
     * The comment screen is started from the application, so its intent is read from the
     * application's shadow.
     */
    private static CommentDetailActivity openComment(int commentId) {
        PageNavigator.openCommentDetail(commentId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
    }

    /** The first view of the type showing the text (any text when null). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Precondition: text is given only when type is a TextView or a subclass of it, or the
        // cast fails. The match is exact, on the whole text.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth first: the first match in a child's subtree wins over the later children.
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing matches; callers that dereference the result expect a match.
        return null;
    }

    /** The binding of the reply row that shows the text, once it shows. */
    private static LayoutCommentDetailListItemBinding row(Activity activity, String text) throws InterruptedException {
        // The row exists only once its text is drawn, so the method waits for the text first.
        Screens.waitForText(activity, text);
        View view = find(activity.getWindow().getDecorView(), TextView.class, text);
        // Climb from the text to its row: the row is the ancestor whose parent is the
        // RecyclerView. The text must sit inside a row, or the climb fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view.getParent();
        // The app's XRecyclerView.ViewHolder keeps the row's binding in mBinding.
        return (LayoutCommentDetailListItemBinding) ((XRecyclerView.ViewHolder) list.getChildViewHolder(view)).mBinding;
    }

    @Test
    public void likesAReplyAndRepliesToIt() throws InterruptedException {
        CommentDetailActivity activity = openComment(1);
        View screen = activity.getWindow().getDecorView();
        List<String> texts = Screens.waitForText(activity, "画面很棒，手柄操作顺手。");
        // The header counts the comment's two replies.
        assertTrue(texts.toString(), texts.contains("全部评论（2）"));

        // the replies are below the comment
        RecyclerView list = find(screen, XRecyclerView.class, null);
        // Scrolling brings the reply row into the laid-out children, where row() can find it.
        list.scrollToPosition(2);
        LayoutCommentDetailListItemBinding reply = row(activity, "第三关怎么过？");
        // Likes are sent to the server; the count changes only once the answer arrives, so the
        // test polls below.
        reply.likeText.performClick();
        for (int i = 0; i < 100 && !reply.likeText.getText().toString().equals("1"); i++) {
            Screens.runFor(50);
        }
        assertEquals("1", reply.likeText.getText().toString());

        // Tapping reply on a row addresses the input to that reply's author, which the hint then
        // shows.
        reply.replyText.performClick();
        EditText input = find(screen, EditText.class, null);
        assertEquals("回复 阿杰", input.getHint().toString());
        input.setText("先升级装备");
        find(screen, Button.class, "发送").performClick();

        // once sent, the input is cleared; the new reply is listed first, by the user, to the
        // reply's author
        for (int i = 0; i < 100 && input.length() > 0; i++) {
            Screens.runFor(50);
        }
        // The wait above ends once sending clears the input; position 1 is where the new reply is
        // listed.
        list.scrollToPosition(1);
        LayoutCommentDetailListItemBinding mine = row(activity, "先升级装备");
        texts = Screens.waitForText(activity, "先升级装备");
        assertTrue(texts.toString(), texts.indexOf("先升级装备") < texts.indexOf("同感！"));
        // The new reply is shown with the logged-in user's name.
        assertEquals("玩家一号", mine.nameText.getText().toString());
        // The text right after the reply is the name of the author it answers.
        assertEquals("阿杰", texts.get(texts.indexOf("先升级装备") + 1));
    }

    @Test
    public void refusesAnEmptyReply() throws InterruptedException {
        // Comment 2 has no replies.
        CommentDetailActivity activity = openComment(2);
        Screens.waitForText(activity, "就是关卡有点少。");
        View screen = activity.getWindow().getDecorView();

        // The input is empty here, so the screen must refuse to send.
        find(screen, Button.class, "发送").performClick();
        // Gives the toast and any reload time to show.
        Screens.runFor(300);

        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // The list still holds a single item, so no reply was added.
        assertEquals(1, find(screen, XRecyclerView.class, null).getAdapter().getItemCount());
    }
}
