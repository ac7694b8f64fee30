/*
 * Loads apps for SearchResultActivity by one criterion and pushes them into a SearchAppAdapter.
 * The setters choose the criterion. load builds an Observable from the data source, subscribes on
 * the io scheduler, observes on the main thread and subscribes this object, whose onNext hands the
 * list to showApps. setAdapter must be called before results arrive.
 */
package com.talsavia.ptmobile2.ui.search;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.text.TextUtils;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;

import java.util.List;
import io.reactivex.schedulers.Schedulers;

public class SearchResultLoader extends LoadingViewModel {
    private SearchAppAdapter adapter;
    private DataSource repository;
    private String keyword = null;
    private int categoryId = -1;
    private int tagId = -1;

    public SearchResultLoader(Context context) {
        // Every instance reads from the factory's mockDataSource.
        repository = DataSourceFactory.mockDataSource();
    }

    @Override
    public void onNext(@NonNull Object apps) {
        // Unchecked cast; the observable built in load is expected to emit a List of apps.
        showApps((List<FrontBean.App>) apps);
    }

    @Override
    public void load() {
        super.load();
        Observable observable = null;
        // Category wins over tag and tag over keyword; for example, categoryId 5 with a keyword
        // set loads category 5 only.
        if (categoryId != -1) {
            // Wraps the synchronous repository call so it runs on the io thread via subscribeOn,
            // emitting one list and then completing. An exception thrown inside subscribe reaches
            // onError.
            observable = Observable.create(new ObservableOnSubscribe<List<FrontBean.App>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<FrontBean.App>> emitter) throws Exception {
                    emitter.onNext(repository.getAppList(categoryId));
                    emitter.onComplete();
                }
            });
        } else if (tagId != -1) {
            observable = Observable.create(new ObservableOnSubscribe<List<FrontBean.App>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<FrontBean.App>> emitter) throws Exception {
                    emitter.onNext(repository.getAppsOfPage(tagId));
                    emitter.onComplete();
                }
            });
        } else if (!TextUtils.isEmpty(keyword)) {
            observable = repository.getAppsByCategory(keyword);
        }
        // With no criterion set nothing is subscribed, though super.load has already run.
        if (observable != null)
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    public void setAdapter(SearchAppAdapter adapter) {
        this.adapter = adapter;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void showApps(@NonNull List<FrontBean.App> apps) {
        // setApps ignores a null list, which leaves the rows shown before.
        adapter.setApps(apps);
        adapter.notifyDataSetChanged();
    }

}
