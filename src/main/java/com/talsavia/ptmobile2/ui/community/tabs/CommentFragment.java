package com.talsavia.ptmobile2.ui.community.tabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.databinding.PostCommentFragmentBinding;
import com.talsavia.ptmobile2.databinding.PostCommentListItemBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;
import com.talsavia.ptmobile2.util.UiUtils;
import com.talsavia.ptmobile2.view.RecyclerDecoration;
import com.talsavia.ptmobile2.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * One page of a post's comments (the newest or the hottest first), loaded page by page as the
 * list scrolls. Post id and order are read when the page first loads, so set them before.
 */
public class CommentFragment extends BaseLazyFragment {

    /**
     * This is both the number of comments asked for per page and the test for the last page.
     */
    private static final int PAGE_SIZE = 10;

    private PostCommentFragmentBinding binding;
    private CommentLoader loader;
    private CommunityCommentAdapter adapter;
    private int postId;
    /**
     * Comments are newest first unless setOrderType is called.
     */
    private int orderType = CommunityPresenter.TYPE_NEW;

    public CommentFragment() {
        super(true);
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    /**
     * CommunityPresenter.TYPE_NEW or TYPE_HOT.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Null until the view is created.
     */
    public RecyclerView getRecyclerView() {
        return binding == null ? null : binding.recyclerView;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        binding = PostCommentFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        loader = new CommentLoader();
        return loader;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader's callbacks call adapter, so it must exist before any page of comments
        // arrives.
        adapter = new CommunityCommentAdapter();
        binding.recyclerView.addItemDecoration(new RecyclerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.setCustomAdapter(adapter);
        binding.recyclerView.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loader.loadMore();
            }
        });
    }

    /**
     * Loads the first page on load and appends the next ones on loadMore; page counts the pages
     * asked for, so a failed one is asked for again.
     */
    private class CommentLoader extends LoadingViewModel<CommunityBean.PostCommentResponse> {
        /**
         * page stays 0 until the first load; load always resets it to 1.
         */
        private int page = 0;
        private List<CommunityBean.PostComment> comments = new ArrayList<>();

        /**
         * getPost hands its arguments on in the API's order: post, order type, page, page size.
         */
        @Override
        public void load() {
            super.load();
            // A reload starts again at page 1, which makes onNext replace the list instead of
            // appending.
            page = 1;
            CommunityModel.getInstance().getPost(postId, orderType, page, PAGE_SIZE).subscribe(this);
        }

        void loadMore() {
            // The page is advanced before the request, so onNext sees a page above 1 and appends.
            // After load (page 1), the first loadMore asks for page 2.
            page++;
            CommunityModel.getInstance().getPost(postId, orderType, page, PAGE_SIZE)
                    .subscribe(new Consumer<CommunityBean.PostCommentResponse>() {
                        @Override
                        public void accept(CommunityBean.PostCommentResponse response) throws Exception {
                            // A later page goes through the same onNext as the first one.
                            onNext(response);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The increment is undone, so the next loadMore asks for the same page
                            // again. For example, page 3 fails and page returns to 2; the retry
                            // asks for 3.
                            page--;
                            adapter.loadMoreFail();
                        }
                    });
        }

        @Override
        public void onNext(CommunityBean.PostCommentResponse response) {
            super.onNext(response);
            // Page 1 replaces the list, and any later page is added to it.
            if (page == 1) {
                comments.clear();
            }
            comments.addAll(response.comment);
            adapter.setNewData(comments);
            // A short page is the last one.
            if (response.comment.size() < PAGE_SIZE) {
                // With 25 comments the pages hold 10, 10 and 5, and the third ends loading. With
                // exactly 20, a third page of 0 is asked for before the end shows.
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Binds each comment with layout_post_comment_list_item and its own CommentItemViewModel.
     */
    public class CommunityCommentAdapter extends XRecyclerView.Adapter<CommunityBean.PostComment> {

        public CommunityCommentAdapter() {
            super(R.layout.layout_post_comment_list_item);
        }

        @Override
        protected void convert(XRecyclerView.ViewHolder helper, CommunityBean.PostComment comment) {
            PostCommentListItemBinding itemBinding = (PostCommentListItemBinding) helper.mBinding;
            itemBinding.setComment(comment);
            // A new view model is made on every bind. The like state survives a rebind because
            // CommentItemViewModel writes it back to the comment.
            itemBinding.setViewModel(new CommentItemViewModel(getActivity(), comment));
            // Images span the screen width less 30dp, as on the comment's own screen.
            int maxWidth = getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPxRounded(30.0F);
            UiUtils.showImageGrid(itemBinding.nineImages, comment.media, maxWidth,
                    getResources().getDimensionPixelSize(R.dimen.linear_layout_image_space));
        }
    }
}
