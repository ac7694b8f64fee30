/*
 * Holds a keyword and, on load, asks the data source for the apps that match it, subscribing
 * itself as the observer. Each result clears and refills the bound apps list. setKeyword has to
 * come before load, otherwise the request is made with a null keyword.
 */
package com.talsavia.ptmobile2.ui.common;

import android.databinding.ObservableArrayList;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;

import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * The apps found for a keyword, shown by fragment_app_list.
 */
public class AppListViewModel extends LoadingViewModel {

    public final ObservableArrayList<FrontBean.App> apps = new ObservableArrayList<>();
    private DataSource repository = DataSourceFactory.mockDataSource();
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void load() {
        super.load();
        repository.getAppsByCategory(keyword).subscribe(this);
    }

    /**
     * Each search replaces the apps of the one before.
     */
    @Override
    public void onNext(@NonNull Object result) {
        super.onNext(result);
        apps.clear();
        // The cast assumes the source emits a list of apps.
        apps.addAll((List<FrontBean.App>) result);
    }
}
