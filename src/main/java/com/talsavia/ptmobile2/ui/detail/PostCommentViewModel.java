/*
 * Submits a score and comment for a game and closes the screen once the server accepts them.
 * postComment first records comment and score events under the game's title and package name, then
 * posts through the repository with this view model as subscriber. The response reaches onNext and
 * then onPosted, and errors are shown as a toast. The context must be an Activity.
 */
package com.talsavia.ptmobile2.ui.detail;

import io.reactivex.annotations.NonNull;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.util.ToastUtils;

public class PostCommentViewModel extends LoadingViewModel {
    private Context context;
    private DataSource repository;

    public PostCommentViewModel(Context context) {
        this.context = context;
        this.repository = DataSourceFactory.mockDataSource();
    }

    public void postComment(int gameId, int score, String content) {
        // The title and package name come from the DataRepository singleton, while the post goes
        // through the mock repository.
        FrontBean.App app = DataRepository.getInstance().makeAppWithTitle(gameId);
        UmengEventTracker.getInstance().trackComment(app.title, app.packageName);
        UmengEventTracker.getInstance().trackScore(app.title, app.packageName);
        repository.postComment(gameId, score, content).subscribe(this);
    }

    public void onPosted(@NonNull FrontBean.PostCommentResponse response) {
        // An unsuccessful response does nothing, so the screen stays open.
        if (response.isSuccessful()) {
            Toast.makeText(context, "发表成功", Toast.LENGTH_SHORT).show();
            ((Activity)context).finish();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils.showError((Activity)context, e);
    }

    @Override
    public void onNext(@NonNull Object o) {
        onPosted((FrontBean.PostCommentResponse) o);
    }
}
