/*
 * Backs the community feed by requesting pages of posts from CommunityModel for the current
 * postType and sortType. Each page goes into posts as PostItems, and page 1 also refills topPosts.
 * The fragment supplies the binding, adapter and header binding; pull-to-refresh goes through
 * refresh and loadPosts, while load subscribes this object as the observer. handleActivityResult
 * puts a newly published post at the top. Each PostItem keeps one post's favour state, toggles it
 * through thumbPost and opens the post's detail, media, topic or delete dialog.
 */
package com.talsavia.ptmobile2.ui.community;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.CommunityPostAdapter;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.CommunityFragmentBinding;
import com.talsavia.ptmobile2.databinding.CommunityTopBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.view.PostDeleteDialog;

import java.util.ArrayList;
import java.util.List;

public class CommunityPresenter extends LoadingViewModel {
	/**
	 * DEFAULT_PAGE_SIZE is a compile-time constant, so this reads 10 even though that constant is
	 * declared further down.
	 */
	private static int pageSize = CommunityPresenter.DEFAULT_PAGE_SIZE;
	/**
	 * Last page requested; 0 means none yet, so the next increment asks for page 1.
	 */
	private int pageIndex = 0;

	/**
	 * Sort values sent to getPosts along with postType.
	 */
	public static final int TYPE_NEW = 1;
	public static final int TYPE_HOT = 2;
	public static final int DEFAULT_PAGE_SIZE = 10;

	public final ObservableArrayList<PostItem> posts = new ObservableArrayList<>();
	public final ObservableArrayList<TopPostItem> topPosts = new ObservableArrayList<>();

	private int postType = 0;
	private int sortType = TYPE_NEW;
	private Context context;
	private CommunityFragmentBinding binding;
	private CommunityPostAdapter adapter;
	private CommunityTopBinding headerBinding;
	private CompositeDisposable disposables = new CompositeDisposable();

	public CommunityPresenter(Context context) {
		this.context = context;
	}

	@Override
	public void load() {
		// The page is raised after super.load(); results reach onNext or onError through this
		// observer, and onSubscribe keeps the request in disposables.
		super.load();
		pageIndex++;
		CommunityModel.getInstance()
				.getPosts(postType, sortType, pageIndex, pageSize)
				.subscribe(this);
	}


	public void setPostType(int postType) {
		this.postType = postType;
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// 10 is the request code publish() uses; RESULT_PUBLISHED carries the new post, which is put
		// at the top without a reload.
		if (requestCode == 10 && resultCode == PublishPostActivity.RESULT_PUBLISHED) {
			CommunityBean.MakePostResponse response = (CommunityBean.MakePostResponse) data.getSerializableExtra("data");
			if (response != null) {
				posts.add(0, new PostItem(context, response.getPost()));
			}
		}
	}

	public void setAdapter(CommunityPostAdapter adapter) {
		this.adapter = adapter;
	}

	public void setBinding(CommunityFragmentBinding binding) {
		this.binding = binding;
	}

	public void setHeaderBinding(CommunityTopBinding headerBinding) {
		this.headerBinding = headerBinding;
		this.headerBinding.recyclerView.setHasFixedSize(false);
		this.headerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public void loadPosts() {
		pageIndex++;
		Disposable disposable = CommunityModel.getInstance()
				.getPosts(postType, sortType, pageIndex, pageSize)
				.subscribe(new Consumer<CommunityBean.PostsResponse>() {
							@Override
							public void accept(CommunityBean.PostsResponse response) throws Exception {
								binding.mRefreshLayout.setRefreshing(false);
								onNext(response);
							}
						},
						new Consumer<Throwable>() {
							@Override
							public void accept(Throwable e) throws Exception {
								// A spinning refresh layout means page 1 came from refresh(), and
								// onError handles it. Otherwise a load-more failed: its page is
								// given back and the adapter shows the failure.
								if (binding.mRefreshLayout.isRefreshing()) {
									binding.mRefreshLayout.setRefreshing(false);
									onError(e);
								} else {
									pageIndex--;
									adapter.loadMoreFail();
								}
							}
						}
				);
		disposables.add(disposable);
	}

	public void refresh() {
		pageIndex = 0;
		loadPosts();
	}

	public void publish() {
		// Both branches start PublishPostActivity with request code 10, which handleActivityResult
		// checks; context must be an Activity for the cast. When logged out, the start waits for a
		// login listener.
		if (UserManager.getInstance().isLoggedIn()) {
			Intent intent = new Intent(context, PublishPostActivity.class);
			((Activity) context).startActivityForResult(intent, 10);
		} else {
			UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
				@Override
				public void onLoggedIn() {
					Intent intent = new Intent(context, PublishPostActivity.class);
					((Activity) context).startActivityForResult(intent, 10);
				}
			});
		}
	}

	/**
	 * After disposal, any disposable added later is disposed at once, so no later request delivers
	 * results.
	 */
	public void dispose() {
		if (disposables != null)
			disposables.dispose();
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		// Gives back the failed page so a retry asks for it again.
		pageIndex--;
	}

	@Override
	public void onNext(Object object) {
		// Page 1 always replaces the list, even when it is empty, with load-more off during the
		// clear.
		if (pageIndex == 1) {
			adapter.setEnableLoadMore(false);
			posts.clear();
			adapter.setEnableLoadMore(true);
		}
		CommunityBean.PostsResponse response = (CommunityBean.PostsResponse) object;
		List<PostItem> items = new ArrayList<>();
		for (CommunityBean.Post post : response.posts) {
			// Built without a delete listener, so a successful delete from the dialog does not
			// reload this list.
			items.add(new PostItem(context, post));
		}
		posts.addAll(items);

		// Top posts change only with page 1; later pages leave them as they are.
		if (pageIndex == 1) {
			topPosts.clear();
			List<TopPostItem> itemsTop = new ArrayList<>();
			for (CommunityBean.TopPost post : response.top_posts) {
				itemsTop.add(new TopPostItem(post));
			}
			topPosts.addAll(itemsTop);
		}

		// Fewer than pageSize posts marks the last page: 7 of 10 calls loadMoreEnd, and a full 10
		// calls loadMoreComplete so another page can be asked for.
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

	/**
	 * The class is not static, so each item holds its presenter; open() shows the detail page for
	 * the post's id.
	 */
	public class TopPostItem {
		public CommunityBean.TopPost post;

		public TopPostItem(CommunityBean.TopPost post) {
			this.post = post;
		}

		public void open() {
			PageNavigator.openPostDetail(post.post_id);
		}
	}

	/**
	 * Wraps one post for a list row; thumbDrawable and favourCount are observable so the row
	 * updates when a toggle succeeds.
	 */
	public static class PostItem {
		public CommunityBean.Post post;
		public ObservableField<Drawable> thumbDrawable = new ObservableField<>();
		public ObservableInt favourCount = new ObservableInt();
		// 0 while the post is favoured, 1 otherwise; sent along with the toggle request
		private int favourState;
		private Context context;
		private boolean favourEnabled = true;
		private OnPostDeleteListener deleteCallback = null;

		/**
		 * Count and icon come from the post's favour and thumb fields; no delete listener is kept.
		 */
		public PostItem(Context context, CommunityBean.Post post) {
			this.context = context;
			this.post = post;
			this.favourCount.set(post.favour);
			if (post.thumb) {
				this.favourState = 0;
				this.thumbDrawable.set(context.getResources().getDrawable(R.drawable.item_community_comment_favored));
			} else {
				this.favourState = 1;
				this.thumbDrawable.set(context.getResources().getDrawable(R.drawable.item_community_comment_favor));
			}
		}

		/**
		 * Same as the other constructor but keeps callback, which deletePost runs after the dialog
		 * reports success.
		 */
		public PostItem(Context context, CommunityBean.Post post, OnPostDeleteListener callback) {
			this.context = context;
			this.post = post;
			this.favourCount.set(post.favour);
			this.deleteCallback = callback;
			if (post.thumb) {
				this.favourState = 0;
				this.thumbDrawable.set(context.getResources().getDrawable(R.drawable.item_community_comment_favored));
			} else {
				this.favourState = 1;
				this.thumbDrawable.set(context.getResources().getDrawable(R.drawable.item_community_comment_favor));
			}
		}

		private void toggleFavour() {
			// favourEnabled blocks a second request while one is in flight; both the success and
			// the error handler turn it back on.
			if (!favourEnabled)
				return;
			favourEnabled = false;
			CommunityModel.getInstance().thumbPost(post.post_id, 1, favourState)
					.subscribe(new Consumer<FrontBean.BaseResponse>() {
						@Override
						public void accept(FrontBean.BaseResponse response) throws Exception {
							favourEnabled = true;
							// All favour fields flip together. Example: a post that is not
							// favoured and has 5 favours sends favourState 1; on success
							// favourState becomes 0, thumb becomes true and the count becomes 6.
							if (favourState == 1) {
								favourState = 0;
								post.thumb = true;
								thumbDrawable.set(context.getResources().getDrawable(R.drawable.item_community_comment_favored));
								favourCount.set(favourCount.get() + 1);
							} else {
								favourState = 1;
								post.thumb = false;
								thumbDrawable.set(context.getResources().getDrawable(R.drawable.item_community_comment_favor));
								favourCount.set(favourCount.get() - 1);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable e) throws Exception {
							// On failure the favour state is left unchanged; the context must be
							// an Activity for ToastUtils.
							favourEnabled = true;
							ToastUtils.showError((Activity) context, e);
						}
					});
		}

		public void openTopic() {
			PageNavigator.openTopicDetail(post.topic_id, post.topic_name);
		}

		public void openMedia(int pos) {
			// The cast requires post.media to be an ArrayList at runtime.
			PageNavigator.openImageGallery((ArrayList) post.media, pos);
		}

		public void openPost() {
			PageNavigator.openPostDetail(post.post_id);
		}

		public void deletePost() {
			PostDeleteDialog dialog = new PostDeleteDialog(context);
			dialog.setPostId(post.post_id);
			dialog.setCallback(new PostDeleteDialog.DialogCallback() {
				@Override
				public void success() {
					if (deleteCallback != null)
						deleteCallback.onDeleted();
				}
			});
			dialog.show();
		}

		public void onFavourClick() {
			if (UserManager.getInstance().isLoggedIn()) {
				toggleFavour();
			} else {
				// When logged out, the toggle waits for the login listener and runs only after
				// login.
				UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
					@Override
					public void onLoggedIn() {
						toggleFavour();
					}
				});
			}
		}

		public interface OnPostDeleteListener {
			void onDeleted();
		}
	}
}
