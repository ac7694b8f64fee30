package com.talsavia.ptmobile2.ui.search;

import a.a.aa;
import a.a.b.f;
import a.a.y;
import a.a.z;

import android.content.Context;
import android.text.TextUtils;

import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;

import java.util.List;

public class SearchResultLoader extends LoadingViewModel {
    private SearchAppAdapter adapter;
    private DataSource repository;
    private String keyword = null;
    private int categoryId = -1;
    private int tagId = -1;

    public SearchResultLoader(Context context) {
        repository = DataSourceFactory.mockDataSource();
    }

    @Override
    public void onNext(@f Object apps) {
        showApps((List<FrontBean.App>) apps);
    }

    @Override
    public void load() {
        super.load();
        y observable = null;
        if (categoryId != -1) {
            observable = y.create(new aa<List<FrontBean.App>>() {
                @Override
                public void a(@f z<List<FrontBean.App>> emitter) throws Exception {
                    emitter.a(repository.getAppList(categoryId));
                    emitter.a();
                }
            });
        } else if (tagId != -1) {
            observable = y.create(new aa<List<FrontBean.App>>() {
                @Override
                public void a(@f z<List<FrontBean.App>> emitter) throws Exception {
                    emitter.a(repository.getAppsOfPage(tagId));
                    emitter.a();
                }
            });
        } else if (!TextUtils.isEmpty(keyword)) {
            observable = repository.getAppsByCategory(keyword);
        }
        if (observable != null)
            observable.subscribeOn(a.a.m.a_2.b()).subscribe(this);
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

    public void showApps(@f List<FrontBean.App> apps) {
        adapter.setApps(apps);
        adapter.notifyDataSetChanged();
    }

}
