/*
 * Drives the screen for one comment and its replies. load() and loadMore fetch replies page by
 * page for commentId, and bindComments wraps each reply in a CommentItemViewModel, appends it to
 * comments, and updates the header binding and the adapter's load-more state. submitReply waits
 * for login if needed, then posts the input text and inserts the new reply at the top of the list.
 * replyToId decides the target: replyTo points it at one reply, and startReply resets it to -1 for
 * the comment itself. setBinding, setPresenter and setAdapter must be called before data arrives,
 * because bindComments and the items use these without null checks.
 */
package com.talsavia.ptmobile2.ui.detail;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.ActivityCommentDetailBinding;
import com.talsavia.ptmobile2.databinding.CommentDetailTopBinding;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailViewModel extends LoadingViewModel {
    private static final String TAG = "CommentDetailViewModel";

    /**
     * A page that returns fewer replies than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private Context context;
    private DataSource repository;
    private int commentId;
    /**
     * Number of the last requested page; it is 0 before loading, so the first request asks for
     * page 1.
     */
    private int page = 0;
    private BaseQuickAdapter adapter;
    private CommentDetailTopBinding topBinding;
    private ActivityCommentDetailBinding binding;
    /**
     * State sent by the most recent like request; the response handler reads it to decide which
     * way to update the count and icon.
     */
    private int thumbState;

    public final ObservableArrayList<CommentItemViewModel> comments = new ObservableArrayList<>();
    public final ObservableField<String> inputText = new ObservableField<>();
    public ObservableInt commentCount = new ObservableInt();
    private FrontBean.App app;

    /**
     * -1 means a posted reply targets the comment itself; otherwise it holds the id of the reply
     * being answered.
     */
    public int replyToId = -1;

    public CommentDetailViewModel(Context context) {
        this.context = context;
        repository = DataSourceFactory.mockDataSource();
    }

    @Override
    public void load() {
        super.load();
        page++;
        repository.getCommentDetail(commentId, page, PAGE_SIZE)
                .subscribe(this);
    }

    /**
     * Stores the id of the comment whose replies are loaded and posted to.
     */
    public void setAppId(int commentId) {
        this.commentId = commentId;
    }

    /**
     * Inner class, so each item uses the outer context, repository, commentId, replyToId and
     * thumbState.
     */
    public class CommentItemViewModel {
        public FrontBean.Reply reply;
        public final ObservableInt favourCount = new ObservableInt();
        public final ObservableField<Drawable> favourIcon = new ObservableField<>();
        public ActivityCommentDetailBinding binding;

        /**
         * Leaves binding null, so replyTo, which uses the binding, works only on items built with
         * the second constructor.
         */
        public CommentItemViewModel(FrontBean.Reply reply) {
            this.reply = reply;
            favourCount.set(reply.favour);
            // A thumb of 0 means this user has not liked the reply; any other value shows the
            // filled icon.
            if (this.reply.thumb == 0) {
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
            } else {
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
            }
        }

        public CommentItemViewModel(FrontBean.Reply reply, ActivityCommentDetailBinding binding) {
            this.reply = reply;
            this.binding = binding;
            favourCount.set(reply.favour);
            if (this.reply.thumb == 0) {
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
            } else {
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
            }
        }

        /**
         * Points the next posted reply at this reply and shows its author's name in the input
         * hint.
         */
        public void replyTo() {
            replyToId = reply.id;
            binding.editText.setHint("回复 " + reply.name);
            binding.editText.requestFocus();
            showKeyboard();
        }

        /**
         * If the user is not logged in, registers a login listener that sends the request once
         * login completes.
         */
        public void toggleFavour() {
            if (UserManager.getInstance().isLoggedIn()) requestFavour();
            else UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                @Override
                public void onLoggedIn() {
                    requestFavour();
                }
            });
        }

        public void requestFavour() {
            // 1 likes the reply, 0 takes the like back
            thumbState = reply.thumb == 0 ? 1 : 0;
            // The request carries the screen's commentId together with this reply's id.
            repository.likeComment(commentId, reply.id, thumbState)
                    .subscribe(new Consumer() {
                        public void onLikeResponse(@NonNull FrontBean.BaseResponse baseResponse) throws Exception {
                            if (baseResponse.isSuccessful()) {
                                // The count is adjusted locally rather than reloaded. A reply with
                                // favour 4 and thumb 0 sends 1; on success it shows 5, thumb
                                // becomes 1, and the next toggle sends 0.
                                if (thumbState == 1) {
                                    Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                                    favourCount.set(favourCount.get() + 1);
                                    reply.thumb = thumbState;
                                    favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
                                } else if (thumbState == 0) {
                                    Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
                                    favourCount.set(favourCount.get() - 1);
                                    reply.thumb = thumbState;
                                    favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
                                }
                            } else {
                                // RxJava passes an exception thrown from the success consumer to
                                // the error consumer below, which shows it.
                                throw new NetworkException(baseResponse.message);
                            }
                        }

                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            onLikeResponse((FrontBean.BaseResponse) o);
                        }
                    }, new Consumer() {
                        public void onLikeError(@NonNull Throwable e) throws Exception {
                            ToastUtils.showError((Activity)context, e);
                        }

                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            onLikeError((Throwable) o);
                        }
                    });
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    private void postReply() {
        // TextUtils.isEmpty treats both null and "" as empty, so no request is sent for either.
        if (TextUtils.isEmpty(inputText.get())) {
            ToastUtils.showToast((Activity)context, "请输入回复内容");
        } else {
            repository.postReply(commentId, inputText.get(), replyToId)
                    .subscribe(new Consumer() {
                        public void onReplyPosted(@NonNull FrontBean.PostReplyResponse postReplyResponse) throws Exception {
                            if (postReplyResponse.error == 0) {
                                Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
                                // New replies go to index 0, and they get the binding so that
                                // replyTo works on them. commentCount then counts the loaded
                                // items, not a server total.
                                comments.add(0, new CommentItemViewModel(postReplyResponse.reply, binding));
                                inputText.set("");
                                commentCount.set(comments.size());
                                hideKeyboard(context, binding.editText);
                            } else {
                                // The exception reaches onReplyFailed, which shows a generic
                                // failure toast instead of the server message.
                                throw new Exception(postReplyResponse.message);
                            }
                        }

                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            onReplyPosted((FrontBean.PostReplyResponse) o);
                        }
                    },new Consumer() {
                        public void onReplyFailed(@NonNull Throwable e) throws Exception {
                            Toast.makeText(context, "回复失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            onReplyFailed((Throwable) o);
                        }
                    });
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED shows the keyboard for the input field even when it was not opened by a user
        // tap.
        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_FORCED);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Synchronized, so replies from overlapping load callbacks are appended one batch at a time;
     * the body is passed to the base class first.
     */
    public synchronized void bindComments(@NonNull FrontBean.CommentDetail body) {
        super.onNext(body);

        List<CommentItemViewModel> vms = new ArrayList<>();
        // A null replies list is handled as an empty page.
        if (body.replies != null) {
            for (FrontBean.Reply reply : body.replies) {
                vms.add(new CommentItemViewModel(reply, binding));
            }
        }
        comments.addAll(vms);
        // The header app is rebuilt from body.app_id on every page.
        app = DataSourceFactory.mockDataSource().makeAppWithTitle(body.app_id);
        topBinding.setApp(app);
        topBinding.setCommentDetail(body);
        commentCount.set(comments.size());

        // On a short page, the page number is stepped back so the next request asks for the same
        // page again. For example, if page 2 returns 4 replies, page goes back to 1 and the
        // adapter is told there is nothing more to load.
        if (vms.size() < PAGE_SIZE) {
            --page;
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void setPresenter(CommentDetailTopBinding topBinding) {
        this.topBinding = topBinding;
        this.topBinding.setPresenter(this);
    }

    public void setBinding(ActivityCommentDetailBinding binding) {
        this.binding = binding;
    }


    public void loadMore() {
        // With exactly one loaded item, loading ends without a request.
        if (comments.size() == 1) {
            adapter.loadMoreEnd();
        } else {
            DebugLog.logInfo(TAG, "load more");
            // The page is advanced before the request; the error handler steps it back so a retry
            // asks for the same page.
            ++page;
            repository.getCommentDetail(commentId, page, PAGE_SIZE)

                    .subscribe(new Consumer() {
                        public void onCommentsLoaded(@NonNull FrontBean.CommentDetail commentDetail) throws Exception {
                            bindComments(commentDetail);
                        }

                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            onCommentsLoaded((FrontBean.CommentDetail) o);
                        }
                    }, new Consumer() {
                        public void onCommentsError(@NonNull Throwable throwable) throws Exception {
                            --page;
                            // Tells the adapter the load failed.
                            adapter.loadMoreFail();
                        }

                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            onCommentsError((Throwable) o);
                        }
                    });
        }
    }

    /**
     * If the user is not logged in, the reply is posted from a login listener once login
     * completes.
     */
    public void submitReply() {
        if (UserManager.getInstance().isLoggedIn()) postReply();
        else UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
            @Override
            public void onLoggedIn() {
                postReply();
            }
        });
    }

    public void startReply() {
        // Resetting to -1 makes the next reply target the comment itself, not an earlier reply.
        replyToId = -1;
        binding.editText.setHint(context.getString(R.string.detail_comment_hint));
        binding.editText.requestFocus();
        showKeyboard();
    }

    @Override
    public void onNext(@NonNull Object o) {
        // Results of load() must be FrontBean.CommentDetail, or this cast throws.
        bindComments((FrontBean.CommentDetail) o);
    }


}
