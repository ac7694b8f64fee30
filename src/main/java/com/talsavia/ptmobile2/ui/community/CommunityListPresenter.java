/*
 * Pages through one of two post lists chosen by postType and appends each page to posts as
 * PostItems that reload the list after a delete. pageIndex holds the last page requested; load and
 * loadPosts raise it before a request and each error path lowers it again, so a retry asks for the
 * same page. setBinding and setAdapter must be called before loadPosts runs or a response arrives,
 * because the handlers use swipeRefresh and the adapter's load-more methods.
 */
package com.talsavia.ptmobile2.ui.community;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.widget.Toast;

import com.talsavia.ptmobile2.adapter.CommunityPostAdapter;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.databinding.ActivityMyPostBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;

import java.util.ArrayList;
import java.util.List;

public class CommunityListPresenter extends LoadingViewModel {
	/**
	 * This field is static and shared by every instance; it also decides in onNext when paging
	 * ends.
	 */
	private static int pageSize = CommunityPresenter.DEFAULT_PAGE_SIZE;
	private int pageIndex = 0;

	private Context context;
	private int postType = 1;
	private CompositeDisposable disposables = new CompositeDisposable();

	public ObservableArrayList posts = new ObservableArrayList<>();
	private ActivityMyPostBinding binding;
	private CommunityPostAdapter adapter;

	public CommunityListPresenter(Context context) {
		this.context = context;
	}

	/**
	 * Results arrive through this object as the Observer: onSubscribe keeps the request, and
	 * onNext or onError handle it. Any postType other than 1 or 2 sends nothing.
	 */
	@Override
	public void load() {
		Observable<CommunityBean.PostsResponse> request;
		pageIndex++;
		switch (postType) {
			case 1:
				request = CommunityModel.getInstance().getFavorPostsOfUser(1, pageIndex, pageSize);
				break;
			case 2:
				request = CommunityModel.getInstance().getFavorPosts(1, pageIndex, pageSize);
				break;
			default:
				return;
		}
		request.subscribe(this);
	}

	public void setPostType(int postType) {
		this.postType = postType;
	}

	public void setAdapter(CommunityPostAdapter adapter) {
		this.adapter = adapter;
	}

	public void setBinding(ActivityMyPostBinding binding) {
		this.binding = binding;
	}

	public void loadPosts() {
		pageIndex++;
		Observable<CommunityBean.PostsResponse> request;
		Consumer<CommunityBean.PostsResponse> responseHandler;
		Consumer<Throwable> errorHandler;
		switch (postType) {
			case 1:
				request = CommunityModel.getInstance().getFavorPostsOfUser(1, pageIndex, pageSize);
				responseHandler = new Consumer<CommunityBean.PostsResponse>() {
					@Override
					public void accept(CommunityBean.PostsResponse response) throws Exception {
						binding.swipeRefresh.setRefreshing(false);
						onNext(response);
					}
				};
				errorHandler = new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) throws Exception {
						// A spinning refresh means refresh() requested page 1, and onError handles
						// it; otherwise a load-more failed. Example: with pages 1 and 2 shown,
						// page 3 fails and pageIndex goes back to 2.
						if (binding.swipeRefresh.isRefreshing()) {
							binding.swipeRefresh.setRefreshing(false);
							onError(e);
						} else {
							pageIndex--;
							adapter.loadMoreFail();
						}
					}
				};
				break;
			case 2:
				request = CommunityModel.getInstance().getFavorPosts(1, pageIndex, pageSize);
				responseHandler = new Consumer<CommunityBean.PostsResponse>() {
					@Override
					public void accept(CommunityBean.PostsResponse response) throws Exception {
						binding.swipeRefresh.setRefreshing(false);
						onNext(response);
					}
				};
				errorHandler = new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) throws Exception {
						// Same split between refresh and load-more failures as the type 1 handler.
						if (binding.swipeRefresh.isRefreshing()) {
							binding.swipeRefresh.setRefreshing(false);
							onError(e);
						} else {
							pageIndex--;
							adapter.loadMoreFail();
						}
					}
				};
				break;
			default:
				return;
		}
		Disposable disposable = request.subscribe(responseHandler, errorHandler);
		disposables.add(disposable);
	}

	public void refresh() {
		// Setting 0 makes loadPosts ask for page 1, which replaces the list in onNext.
		pageIndex = 0;
		loadPosts();
	}

	public void dispose() {
		// Once the CompositeDisposable is disposed, anything added later is disposed at once, so
		// later requests deliver nothing.
		if (disposables != null)
			disposables.dispose();
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		// Lowers the page again so the failed page is requested next time.
		pageIndex--;
	}

	@Override
	public void onNext(Object object) {
		// Page 1 replaces existing posts instead of appending, and load-more is switched off while
		// the list is cleared.
		if (pageIndex == 1 && posts.size() != 0) {
			adapter.setEnableLoadMore(false);
			posts.clear();
			adapter.setEnableLoadMore(true);
		}
		CommunityBean.PostsResponse response = (CommunityBean.PostsResponse) object;
		List<CommunityPresenter.PostItem> items = new ArrayList<>();
		for (CommunityBean.Post post : response.posts) {
			// Each item's delete listener shows a toast and reloads from page 1, so the deleted
			// post drops out.
			items.add(new CommunityPresenter.PostItem(context, post, new CommunityPresenter.PostItem.OnPostDeleteListener() {
				@Override
				public void onDeleted() {
					Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
					refresh();
				}
			}));
		}
		posts.addAll(items);

		// With pageSize 10, a page of 7 calls loadMoreEnd; a full page of 10 calls
		// loadMoreComplete, and a later page decides whether paging ends.
		if (response.posts.size() < pageSize) {
			adapter.loadMoreEnd();
		} else {
			adapter.loadMoreComplete();
		}
	}

	@Override
	public void onSubscribe(Disposable d) {
		disposables.add(d);
	}
}
