/*
 * Shows one board's app in a big detail layout through data binding. createView inflates the
 * layout once and caches its root, and both setData overloads write through the cached binding, so
 * createView must run before either of them. The list overload looks up the first board's app from
 * DataRepository directly, while the single-board overload gets it from the mock data source's
 * stream. On success, each copies the board's slogans onto the app, attaches the app as the
 * board's addition and binds the board.
 */
package com.talsavia.ptmobile2.view;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.LayoutBigDetailStyleBinding;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.remote.DataRepository;

import java.util.List;

public class BigDetailStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {

    private static final String TAG = "DetailStyleViewContract";

    private LayoutBigDetailStyleBinding mBinding;

    private View mView;

    private FrontBean.App mApp;

    private FrontBean.Board mAppInfo;

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Later calls return the cached view and ignore the new context and parent.
        if (mView != null) return mView;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_big_detail_style, parent, false);
        mView = mBinding.getRoot();
        return mView;
    }

    @Override
    public void setData(List<FrontBean.Board> appInfos) {
        // Only the first board is used, and an empty list leaves the current binding unchanged.
        if (appInfos.size() == 0) {
            return;
        }
        FrontBean.Board appInfo = appInfos.get(0);
        FrontBean.App app = DataRepository.getInstance().makeAppWithTitle(appInfo.id);
        // If no app is found for the board's id, nothing is bound and mApp keeps its earlier
        // value.
        if (app == null) {
            return;
        }
        app.minorSlogan = appInfo.minorText;
        app.majorSlogan = appInfo.majorText;
        appInfo.addition = app;
        mBinding.setBoard(appInfo);
        mApp = app;
    }

    public void setData(final FrontBean.Board appInfo) {
        mAppInfo = appInfo;
        DataSourceFactory.mockDataSource()
                .getApp(appInfo.id)
                .subscribe(new Consumer<FrontBean.App>() {
                    @Override
                    public void accept(@NonNull FrontBean.App item) throws Exception {
                        item.minorSlogan = appInfo.minorText;
                        item.majorSlogan = appInfo.majorText;
                        appInfo.addition = item;
                        mBinding.setBoard(appInfo);
                        mApp = item;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed lookup is only logged, so mAppInfo is already updated while
                        // mApp and the binding stay as they were.
                        DebugLog.logWarn
                                (TAG, "failed to get item detail " + appInfo.id + ": " + throwable.getMessage());
                    }
                });
    }
}
