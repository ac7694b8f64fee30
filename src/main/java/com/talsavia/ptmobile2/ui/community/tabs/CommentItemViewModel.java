package com.talsavia.ptmobile2.ui.community.tabs;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * One comment of a post's comment list, with its own like count and icon.
 */
public class CommentItemViewModel {

    public final ObservableInt likes = new ObservableInt();
    public final ObservableField<Drawable> icon = new ObservableField<>();
    private CommunityBean.PostComment comment;
    private Context context;
    // 1: the next thumb request adds a thumb, 0: it removes the thumb
    private int favourState;
    /**
     * false while a thumb request is in flight.
     */
    private boolean idle = true;

    public CommentItemViewModel(Context context, CommunityBean.PostComment comment) {
        this.context = context;
        this.comment = comment;
        // The count starts from the comment and then follows comment.favour.
        likes.set(comment.favour);
        // favourState is always the opposite of thumb: a thumbed comment's next request removes
        // the thumb.
        if (comment.thumb) {
            favourState = 0;
            icon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
        } else {
            favourState = 1;
            icon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
        }
    }

    /**
     * When logged out, the like is put off until a login happens.
     */
    public void onThumbClick() {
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

    private void toggleFavour() {
        // One request at a time, so two taps cannot flip favourState twice.
        if (!idle)
            return;
        idle = false;
        // type 2: thumb on a comment
        CommunityModel.getInstance().thumbPost(comment.comment_id, 2, favourState)
                .subscribe(new Consumer<FrontBean.BaseResponse>() {
                    @Override
                    public void accept(FrontBean.BaseResponse baseResponse) throws Exception {
                        // idle is reset on both success and failure, so later taps are not
                        // blocked.
                        idle = true;
                        // The comment changes too, so a row bound to it again shows the new state.
                        if (favourState == 1) {
                            favourState = 0;
                            comment.thumb = true;
                            comment.favour++;
                            icon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
                        } else {
                            favourState = 1;
                            comment.thumb = false;
                            comment.favour--;
                            icon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
                        }
                        // likes always mirrors comment.favour: +1 when a thumb is added, -1 when
                        // it is removed.
                        likes.set(comment.favour);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure favourState, icon and count stay as they were, so the next
                        // tap retries the same direction.
                        idle = true;
                        // The cast needs context to be an Activity; CommentFragment passes
                        // getActivity().
                        ToastUtils.showError((Activity) context, throwable);
                    }
                });
    }

    public void openDetail() {
        PageNavigator.openPostCommentDetail(comment.comment_id, false);
    }
}
