/*
 * Backs a screen that shows one comment on a community post, its replies page by page, and thumb
 * toggles for the comment and for each reply. load() or loadMore() first increments page and then
 * requests that page. Each response goes through bindResponse, which fills the header fields on
 * page 1 only, appends the replies, and tells the adapter whether another page may exist.
 * setMediaBinder, setReplyBinder and setAdapter must run before the first response arrives,
 * because bindResponse uses those objects directly. Actions that need a user run at once when
 * logged in; otherwise they are queued as login listeners.
 */
package com.talsavia.ptmobile2.ui.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.ActivityPostCommentDetailBinding;
import com.talsavia.ptmobile2.databinding.PostCommentDetailTopBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PostCommentDetailViewModel extends LoadingViewModel<CommunityBean.PostCommentReplyResponse> {
    private static final String TAG = "PostCommentDetailViewModel";
    /**
     * A page with fewer replies than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private static final int REQUEST_REPLY = 1;
    private int commentId;
    /**
     * Number of the last page requested. It starts at 0, so the first request asks for page 1, and
     * it is stepped back whenever a request fails or a page comes back short.
     */
    private int page = 0;
    public final ObservableArrayList<ReplyItem> replies = new ObservableArrayList<>();
    public ObservableInt favourCount = new ObservableInt();
    public final ObservableField<Drawable> favourIcon = new ObservableField<>();
    public final ObservableField<String> authorIcon = new ObservableField<>();
    public final ObservableField<String> authorName = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public ObservableInt replyCount = new ObservableInt();
    public ObservableInt date = new ObservableInt();
    public ObservableBoolean thumbed = new ObservableBoolean();
    public final ObservableBoolean expanded = new ObservableBoolean();
    public ObservableBoolean submitEnabled = new ObservableBoolean();
    /**
     * Stays at -1 until ReplyItem.replyToReply stores the id of the reply being answered.
     */
    public int replyToId = -1;
    /**
     * Zero means no response has been bound yet, and openPost does nothing while it is zero.
     */
    public int postId = 0;
    // 1: the next thumb request adds a thumb, 0: it removes the thumb
    private int favourState;
    /**
     * Cleared while a thumb request for the comment is in flight, so extra taps are ignored until
     * it succeeds or fails.
     */
    private boolean favourReady = true;
    private PostCommentDetailTopBinding mediaBinder;
    private ActivityPostCommentDetailBinding replyBinder;
    private PostCommentDetailActivity.PostCommentDetailAdapter adapter;
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    /**
     * Stays zero until setMediaBinder computes it from the screen width.
     */
    private int imageMaxWidth = 0;
    private int imageSpacing = 0;

    public PostCommentDetailViewModel(Context context) {
        super();
        this.context = context;
        this.submitEnabled.set(false);
        // Shows the un-thumbed icon until page 1 reports the real thumb state.
        this.favourIcon.set(this.context.getResources().getDrawable(R.drawable.item_comment_favour));
    }

    @Override
    public void load() {
        super.load();
        // Incrementing first means the first call requests page 1, which is the page that fills
        // the header fields.
        page++;
        CommunityModel.getInstance().getPostCommentDetail(commentId, page, PAGE_SIZE).subscribe(this);
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    /**
     * The cast requires context to be an Activity; the publish screen is started with
     * REQUEST_REPLY so its result can be matched in onActivityResult.
     */
    private void openPublishComment(int type, int id, String name, int reply_id) {
        Intent i = new Intent(context, PublishCommentActivity.class);
        i.putExtra("type", type);
        i.putExtra("id", id);
        i.putExtra("name", name);
        i.putExtra("reply_id", reply_id);
        ((Activity) context).startActivityForResult(i, REQUEST_REPLY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_PUBLISHED leaves the list unchanged.
        if (requestCode == REQUEST_REPLY && resultCode == PublishCommentActivity.RESULT_PUBLISHED) {
            // Assumes the "data" extra holds a MakeCommentReplyResponse whenever the result code
            // is RESULT_PUBLISHED.
            CommunityBean.MakeCommentReplyResponse response = (CommunityBean.MakeCommentReplyResponse) data.getSerializableExtra("data");
            // The new reply goes to index 0 so it appears first, and it is built without the reply
            // binding, so its replyBinder is null.
            replies.add(0, new ReplyItem(response.getPostCommentReply()));
            replyCount.set(replyCount.get() + 1);
        }
    }

    public synchronized void bindResponse(@NonNull CommunityBean.PostCommentReplyResponse data) {
        // Passes the response to the base class first so it can update the loading state before
        // the fields change.
        super.onNext(data);
        // Only the first page carries the header for the comment itself; later pages only add
        // replies.
        if (page == 1) {
            authorIcon.set(data.author_icon);
            authorName.set(data.author_name);
            date.set(data.date);
            content.set(data.content);
            favourCount.set(data.favour);
            replyCount.set(data.reply_count);
            thumbed.set(data.thumb);
            postId = data.post_id;
            // favourState stores the action the next request should perform: 0 (remove) when
            // already thumbed, 1 (add) otherwise.
            if (data.thumb) {
                favourState = 0;
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
            } else {
                favourState = 1;
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
            }

            // Needs mediaBinder and the image sizes set by setMediaBinder; without them this line
            // fails or lays images out at zero width.
            UiUtils.showImageGrid(mediaBinder.nineImage, data.media, imageMaxWidth, imageSpacing);
        }

        List<ReplyItem> list = new ArrayList<>();
        if (data.replies != null) {
            for (CommunityBean.PostCommentReply reply : data.replies) {
                list.add(new ReplyItem(reply, replyBinder));
            }
        }

        replies.addAll(list);

        // A short page, for example 4 replies on page 3, moves page back to 2, so the next
        // loadMore asks for page 3 again. Load-more stays enabled unless there are no replies at
        // all.
        if (list.size() < PAGE_SIZE) {
            page--;
            adapter.loadMoreEnd();
            if (replies.size() == 0 && list.size() == 0) {
                adapter.setEnableLoadMore(false);
            } else {
                adapter.setEnableLoadMore(true);
            }
        } else {
            // A full page means more may follow, so the adapter is allowed to request the next
            // one.
            adapter.loadMoreComplete();
        }
    }

    public void setReplyBinder(ActivityPostCommentDetailBinding replyBinder) {
        this.replyBinder = replyBinder;
    }

    public void setMediaBinder(PostCommentDetailTopBinding mediaBinder) {
        this.mediaBinder = mediaBinder;
        this.mediaBinder.setViewModel(this);
        // Images may span the screen width less 30dp, converted to pixels.
        imageMaxWidth = context.getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPxRounded(30.0F);
        imageSpacing = context.getResources().getDimensionPixelSize(R.dimen.linear_layout_image_space);
    }

    public void setAdapter(PostCommentDetailActivity.PostCommentDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled.set(submitEnabled);
    }

    /**
     * Works like load, but it handles its own result and error, and it is tracked in disposables.
     * On failure the adapter shows a load-more error, and page is rolled back so a retry asks for
     * the same page.
     */
    public void loadMore() {
        page++;
        Disposable disposable = CommunityModel.getInstance().getPostCommentDetail(commentId, page, PAGE_SIZE)
                .subscribe(new Consumer<CommunityBean.PostCommentReplyResponse>() {
                    @Override
                    public void accept(CommunityBean.PostCommentReplyResponse data) throws Exception {
                        bindResponse(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        adapter.loadMoreFail();
                        page--;
                    }
                });
        disposables.add(disposable);
    }

    /**
     * When nobody is logged in, a listener is added that opens the publish screen after login;
     * reply id 0 marks it as a direct reply to the comment.
     */
    public void replyToPost() {
        if (UserManager.getInstance().isLoggedIn()) {
            // TYPE_REPLY with reply id 0 publishes a reply to the comment itself rather than to
            // another reply.
            openPublishComment(PublishCommentActivity.TYPE_REPLY, commentId, "", 0);
        } else {
            UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                @Override
                public void onLoggedIn() {
                    openPublishComment(PublishCommentActivity.TYPE_REPLY, commentId, "", 0);
                }
            });
        }
    }

    public void onFavourClick() {
        if (UserManager.getInstance().isLoggedIn()) {
            toggleFavour();
        } else {
            UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                @Override
                public void onLoggedIn() {
                    toggleFavour();
                }
            });
        }
    }

    /**
     * Does nothing until a response has set postId.
     */
    public void openPost() {
        if (postId != 0) {
            PageNavigator.openPostDetail(postId);
        }
    }

    /**
     * With favourState 1, a successful request adds a thumb, sets favourState to 0, shows the
     * thumbed icon and raises favourCount by one, for example from 5 to 6. On failure the state
     * and count stay as they were, an error toast is shown, and favourReady is reset so the user
     * can try again.
     */
    public void toggleFavour() {
        if (!favourReady)
            return;
        favourReady = false;

        // type 2: thumb on the comment itself
        Disposable disposable = CommunityModel.getInstance().thumbPost(commentId, 2, favourState)
                .subscribe(new Consumer<FrontBean.BaseResponse>() {
                    @Override
                    public void accept(FrontBean.BaseResponse baseResponse) throws Exception {
                        favourReady = true;
                        if (favourState == 1) {
                            favourState = 0;
                            thumbed.set(true);
                            favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
                            favourCount.set(favourCount.get() + 1);
                        } else {
                            favourState = 1;
                            thumbed.set(false);
                            favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
                            favourCount.set(favourCount.get() - 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        favourReady = true;
                        ToastUtils.showError((Activity) context, throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Disposing the composite cancels loadMore and thumb requests still pending; the subscription
     * made by load is not added to it.
     */
    public void clearDisposables() {
        if (disposables != null)
            disposables.dispose();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Rolls back the increment made in load, so the next attempt asks for the same page again.
        page--;
    }

    @Override
    public void onNext(@NonNull CommunityBean.PostCommentReplyResponse response) {
        bindResponse(response);
    }

    /**
     * Holds the state of one reply row. It reads the outer context, commentId and disposables, and
     * it can set the outer replyToId.
     */
    public class ReplyItem {

        // 1: the next thumb request adds a thumb, 0: it removes the thumb
        private int favourState;
        private boolean idle = true;

        public final ObservableInt favourCount = new ObservableInt();
        public final ObservableField<Drawable> favourIcon = new ObservableField<>();
        public ActivityPostCommentDetailBinding replyBinder;

        public CommunityBean.PostCommentReply reply;

        public ReplyItem(CommunityBean.PostCommentReply reply) {
            this.reply = reply;
            favourCount.set(reply.favour);

            if (this.reply.thumb) {
                favourState = 0;
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
            } else {
                favourState = 1;
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
            }
        }

        /**
         * Matches the other constructor, apart from also storing the screen binding; bindResponse
         * uses this form for loaded replies.
         */
        public ReplyItem(CommunityBean.PostCommentReply reply, ActivityPostCommentDetailBinding replyBinder) {
            this.reply = reply;
            this.replyBinder = replyBinder;
            favourCount.set(reply.favour);

            if (this.reply.thumb) {
                favourState = 0;
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
            } else {
                favourState = 1;
                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
            }
        }

        /**
         * replyToId is set before the login check, so a deferred open after login still uses it.
         * The comment id is sent as id and the chosen reply's id as reply_id, together with the
         * reply author's name.
         */
        public void replyToReply() {
            replyToId = reply.id;
            if (UserManager.getInstance().isLoggedIn()) {
                openPublishComment(PublishCommentActivity.TYPE_REPLY, commentId, reply.name, replyToId);
            } else {
                UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                    @Override
                    public void onLoggedIn() {
                        openPublishComment(PublishCommentActivity.TYPE_REPLY, commentId, reply.name, replyToId);
                    }
                });
            }
        }

        public void onFavourClick() {
            if (UserManager.getInstance().isLoggedIn()) {
                toggleFavour();
            } else {
                UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                    @Override
                    public void onLoggedIn() {
                        toggleFavour();
                    }
                });
            }
        }

        /**
         * Each reply has its own idle flag, so thumbing one reply does not block the others or the
         * comment. A successful request also updates reply.thumb, which keeps the bean in step
         * with the icon.
         */
        public void toggleFavour() {
            if (!idle)
                return;
            idle = false;

            // type 3: thumb on a reply
            Disposable disposable = CommunityModel.getInstance().thumbPost(reply.id, 3, favourState)
                    .subscribe(new Consumer<FrontBean.BaseResponse>() {
                        @Override
                        public void accept(FrontBean.BaseResponse baseResponse) throws Exception {
                            idle = true;
                            if (favourState == 1) {
                                favourState = 0;
                                reply.thumb = true;
                                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
                                favourCount.set(favourCount.get() + 1);
                            } else {
                                favourState = 1;
                                reply.thumb = false;
                                favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
                                favourCount.set(favourCount.get() - 1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            idle = true;
                            ToastUtils.showError((Activity) context, throwable);
                        }
                    });
            // Added to the outer composite, so clearDisposables also cancels pending thumb
            // requests on replies.
            disposables.add(disposable);
        }
    }
}
