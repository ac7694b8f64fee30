/*
 * Supplies the content view for a detail-style item: it loads the app behind the first board and
 * binds it, using the board's texts as slogans. The app is cached after its first successful load,
 * so later setData calls rebind it without fetching again.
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
import com.talsavia.ptmobile2.databinding.DetailStyleBinding;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.model.DataSourceFactory;

import java.util.List;

public class DetailStyleViewContract implements StyleGameGalleryItemView.ContentViewContract {
    private static final String TAG = "DetailStyleViewContract";
    private FrontBean.App mApp;
    private View mView;
    private DetailStyleBinding mBinding;

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Inflated once; later calls return the same root, and setData relies on the mBinding set
        // here.
        if (mView != null) {
            return mView;
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_detail_style, parent, false);
        mView = mBinding.getRoot();
        return mView;
	}

	@Override
	public void setData(List<FrontBean.Board> data) {
		if (data.size() == 0) {
			return;
		}
		// Once an app is cached the new list is not read, so a different first board does not
		// replace the app.
		if (mApp != null) {
			mBinding.setApp(mApp);
			return;
		}
		final FrontBean.Board appInfo = data.get(0);
		DataSourceFactory.mockDataSource().getApp(appInfo.id).subscribe(new Consumer<FrontBean.App>() {
			@Override
			public void accept(@NonNull FrontBean.App app) throws Exception {
				// The board's texts override whatever slogans the fetched app carries.
				app.minorSlogan = appInfo.minorText;
				app.majorSlogan = appInfo.majorText;
				mBinding.setApp(app);
				// Cached only on success, so a failed load is retried on the next non-empty
				// setData.
				mApp = app;
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable t) throws Exception {
				DebugLog.logWarn(TAG, "failed to get item detail " + appInfo.id + ": " + t.getMessage());
			}
		});
	}
}
