/*
 * Fetches comment pages and sends like votes for one app, acting as the loading view model of the
 * comment fragment. The page number and whether more pages exist come from the fragment's
 * CommentAdapter, so setAdapter must run before load, loadMore or vote. Each page arrives in
 * onNext, which updates paging and rows in the adapter and the comment count in detail.
 */
package com.talsavia.ptmobile2.ui.detail.tab;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.ui.detail.AppDetailViewModel;
import com.talsavia.ptmobile2.util.ToastUtils;

import java.util.List;

public class CommentPresenter extends LoadingViewModel {

    private DataSource repository;
    private CommentFragment2.CommentAdapter adapter;
    private Context context;
    private AppDetailViewModel detail;
    private int appId;
    private int voteAction;

    public static int TYPE_HOT = 1;
    public static int TYPE_LATEST = 2;

    private int sortType = TYPE_HOT;
    private static int PAGE_SIZE = 10;


    public CommentPresenter(Context context, int appId) {
        this.context = context;
        repository = DataSourceFactory.mockDataSource();
        this.appId = appId;
    }

    @Override
    public void load() {
        super.load();

        repository.getComments(appId, adapter.nextPage(), PAGE_SIZE, sortType).subscribe(this);
    }

    public void setSortType(int type) {
        sortType = type;
        // Resetting here makes the next load start again at page 1.
        adapter.resetPaging();
    }

    public void setAdapter(CommentFragment2.CommentAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean voteIdle = true;
    public void vote(final CommentFavour favour, final int commentId, final int thumb) {
        // voteIdle drops taps while a vote is in flight. Both result handlers set it back to true.
        if (!voteIdle) {
            return;
        }

        voteIdle = false;
        // A thumb of 1 means the comment is already liked, so action 0 undoes the like. Any other
        // value sends 1 to like it.
        if (thumb == 1) {
            voteAction = 0;
        } else {
            voteAction = 1;
        }

        repository.mockBaseResponse(commentId, voteAction)
                .subscribe(new Consumer<FrontBean.BaseResponse>() {
                    @Override
                    public void accept(@NonNull FrontBean.BaseResponse baseResponse) throws Exception {
                        voteIdle = true;
                        // RxJava passes an exception thrown here to the error consumer below, so a
                        // failed response ends in the same error toast as a network failure.
                        if (!baseResponse.isSuccessful()) {
                            throw new NetworkException(baseResponse.message);
                        }

                        // Here only the visible CommentFavour changes: the count moves by one and
                        // the icon swaps.
                        if (voteAction == 1) {//点赞
                            Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                            favour.favourCount.set(favour.favourCount.get() + 1);
                            favour.favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
                        } else if (voteAction == 0) {//取消点赞
                            Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
                            favour.favourCount.set(favour.favourCount.get() - 1);
                            favour.favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
                        } else {
                            return;
                        }

                        // The stored comment then gets the new count and thumb, so the row keeps
                        // them when it is rebound.
                        adapter.updateFavour(commentId, favour.favourCount.get(), voteAction);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        voteIdle = true;
                        ToastUtils.showError((Activity) context, e);
                    }
                });
    }

    public void setDetail(AppDetailViewModel detail) {
        this.detail = detail;
    }

    public void loadMore() {
        // No request is sent once a short page has turned defaultMode off.
        if (adapter.isDefaultMode()) {
            repository.getComments(appId, adapter.nextPage(), PAGE_SIZE, sortType).subscribe(this);
        }
    }
    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(@NonNull Object data) {
        super.onNext(data);

        FrontBean.GetCommentsResponse comments = (FrontBean.GetCommentsResponse) data;
        List<FrontBean.Comment> commentList = comments.data;
        // Paging must be updated before setContent, which clears old rows only when pageCount is
        // 1. An empty page has size 0 and ends paging.
        adapter.updatePaging(commentList.size(), PAGE_SIZE);
        adapter.setContent(commentList);

        // The total from the response, not the list size, feeds the comment tab.
        detail.commentCount.set(comments.total_count);
        detail.updateCommentTab();

        onComplete();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
    }

}
