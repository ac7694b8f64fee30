/*
 * Shows a game's comments as a paged list, with a header row for sorting and writing a comment,
 * and a footer row while more pages may follow. The fragment builds the CommentAdapter and hands
 * it to a CommentPresenter, which fetches pages and feeds them back through updatePaging and
 * setContent. Paging state lives in the adapter. Calling resetPaging before load makes the next
 * request ask for page 1, and makes setContent clear the old rows. The end-of-list scroll listener
 * calls loadMore, and each row's like action goes through the presenter's vote.
 */
package com.talsavia.ptmobile2.ui.detail.tab;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.ObservableAdapter;
import com.talsavia.ptmobile2.base.BaseLazyFragment;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.CommentFragmentBinding;
import com.talsavia.ptmobile2.databinding.CommentListItemBinding;
import com.talsavia.ptmobile2.databinding.CommentTopBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.detail.AppDetailViewModel;
import com.talsavia.ptmobile2.util.EndlessRecyclerOnScrollListener;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

import java.util.List;

/**
 * Desc:游戏详情 评论Fragment
 */

public class CommentFragment2 extends BaseLazyFragment {

    private CommentFragmentBinding binding;
    private CommentTopBinding headerBinding;
    private CommentPresenter presenter;

    private int appId;
    private AppDetailViewModel detail;

    /**
     * This needs the binding from createContentView and the presenter from createViewModel,
     * because the adapter is handed to the presenter at the end. Without that hand-off, load and
     * loadMore would have no adapter to read the page number from.
     */
    private void setupList() {
        if (binding == null) {
            return;
        }
        adapter = new CommentAdapter(getActivity());
        adapter.setContentLayout(R.layout.layout_comment_list_item);
        adapter.setHeaderLayout(R.layout.layout_comment_top);
        adapter.setFooterLayout(R.layout.layout_comment_footer);
        // onBindHeader ignores this value and binds detail instead, so only the presence of a
        // header matters here.
        adapter.setHeader("");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        binding.mRecyclerView.addItemDecoration(new RecyclerDecoration(getContext(),
                LinearLayoutManager.VERTICAL));
        // Fires near the end of the list. loadMore checks isDefaultMode itself, so once a short
        // page arrives no further request is sent.
        binding.mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager){
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        presenter.setAdapter(adapter);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.fragment_comment, container, false);
        binding = DataBindingUtil.bind(contentView);

        return contentView;
    }

    @Override
    protected LoadingViewModel createViewModel() {
        // appId and detail must already be set through the setters, since both are copied into the
        // presenter here.
        presenter = new CommentPresenter(getActivity(), appId);
        presenter.setDetail(detail);
        return presenter;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setDetail(AppDetailViewModel detail) {
        this.detail = detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until both the presenter and detail exist, because the presenter's onNext writes
        // the comment count into detail.
        if (presenter == null || detail == null) {
            return;
        }

        // The reset must come first: load asks the adapter for nextPage, and setContent clears old
        // rows only when pageCount is 1.
        adapter.resetPaging();
        presenter.load();
    }

    private CommentAdapter adapter;

    /**
     * Adds paging state to ObservableAdapter. pageCount counts the pages received since the last
     * reset, and defaultMode says whether another page may exist, which also decides whether the
     * footer row is shown.
     */
    public class CommentAdapter extends ObservableAdapter {


        private Context context;
        private int pageCount = 0;
        private boolean defaultMode = true;

        public CommentAdapter(Context context) {
            this.context = context;
        }

        private void openCommentDetail(final int commentId) {
            PageNavigator.openCommentDetail(commentId);
        }

        public void resetPaging() {
            pageCount = 0;
            defaultMode = true;
        }

        /**
         * The presenter calls this for each page, before setContent. Only the final assignment
         * decides the mode: a full page keeps defaultMode true, a shorter one turns it off. With
         * defaultSize 10, a page of 10 keeps paging on, while a page of 7 hides the footer and
         * stops loadMore.
         */
        public void updatePaging(int size, int defaultSize) {
            pageCount ++;
            if (size == 0) {
                defaultMode = false;
            }

            defaultMode = size >= defaultSize;
        }

        /**
         * Writes a vote result into every loaded comment with that id. A later rebind builds its
         * CommentFavour from these stored values, so it shows the new state.
         */
        public void updateFavour(int commentId, int count, int thumb) {
            for (Object row : mData) {
                FrontBean.Comment comment = (FrontBean.Comment) row;
                if (comment.comment_id == commentId) {
                    comment.favour = count;
                    comment.thumb = thumb;
                }
            }
        }

        public void bindComment(ViewDataBinding binding, final FrontBean.Comment comment) {
            // A fresh CommentFavour is made on every bind, starting from the comment's stored
            // count. A thumb of 0 picks the plain icon, and any other value picks the filled one.
            final CommentFavour favour = new CommentFavour(comment.favour);
            if (comment.thumb == 0) {
                favour.favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favour));
            } else {
                favour.favourIcon.set(context.getResources().getDrawable(R.drawable.item_comment_favoured));
            }

            CommentListItemBinding itemBinding = (CommentListItemBinding) binding;
            itemBinding.setPresenter(favour);
            itemBinding.setComment(comment);
            itemBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCommentDetail(comment.comment_id);
                }
            });

            // The like action sits on the time view. When the user is signed out, the vote is
            // queued as a login listener and sent after login, using the thumb value captured at
            // bind time.
            itemBinding.time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        presenter.vote(favour, comment.comment_id, comment.thumb);
                    } else {
                        UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                            @Override
                            public void onLoggedIn() {
                                presenter.vote(favour, comment.comment_id, comment.thumb);
                            }
                        });
                    }
                }
            });

            // Both branches set visibility explicitly because RecyclerView reuses row views. A
            // comment whose replies are null or empty hides the reply block, avatar, reply count
            // and author.
            if (comment.replies == null || comment.replies.size() == 0) {
                itemBinding.itemLayout.setVisibility(View.GONE);
                itemBinding.avatar.setVisibility(View.GONE);
                itemBinding.replyCount.setVisibility(View.GONE);
                itemBinding.author.setVisibility(View.GONE);
            } else {
                itemBinding.itemLayout.setVisibility(View.VISIBLE);
                itemBinding.avatar.setVisibility(View.VISIBLE);
                itemBinding.replyCount.setVisibility(View.VISIBLE);
                itemBinding.author.setVisibility(View.VISIBLE);
            }
        }

        public int nextPage() {
            return pageCount + 1;
        }

        public int getPageCount() {
            return pageCount;
        }

        public boolean isDefaultMode() {
            return defaultMode;
        }

        @Override
        public int getItemCount() {

            // With defaultMode off, the footer is left out of the count: 7 comments plus a header
            // give 8 rows.
            if (defaultMode) {
                return super.getItemCount();
            } else {
                return mData.size() + (mHeaderData == null ? 0 : 1);
            }

        }

        /**
         * This matches getItemCount: once paging has ended, no position is treated as the footer.
         */
        @Override
        public boolean isFooter(int position) {
            if (defaultMode) {
                return super.isFooter(position);
            }

            return false;
        }

        @Override
        public void onBindContent(ViewDataBinding binding, Object data) {
            bindComment(binding, (FrontBean.Comment) data);
        }

        @Override
        public void onBindHeader(ViewDataBinding binding, Object header) {
            headerBinding = (CommentTopBinding) binding;
            headerBinding.setViewModel(detail);

            // Writing a comment needs a signed-in user. Otherwise the same page opens after login,
            // using the title as it is at that moment.
            headerBinding.btnCommentGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        PageNavigator.openCommentToGame(appId, detail.title.get());
                    } else {
                        UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                            @Override
                            public void onLoggedIn() {
                                PageNavigator.openCommentToGame(appId, detail.title.get());
                            }
                        });
                    }
                }
            });

            // setSortType resets paging, so the load that follows fetches page 1 and setContent
            // replaces the list instead of appending to it. Any other checked id is ignored.
            headerBinding.radioGroupComment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_comment1:
                            presenter.setSortType(CommentPresenter.TYPE_HOT);
                            presenter.load();
                            break;

                        case R.id.rb_comment2:
                            presenter.setSortType(CommentPresenter.TYPE_LATEST);
                            presenter.load();
                            break;

                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder((BindingViewHolder) holder, position);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        public void setContent(List data) {
            // updatePaging has already counted this page, so 1 means the first page after a reset:
            // old rows are cleared and replaced. Later pages are appended, so page 2 adds its rows
            // after the first 10.
            if (pageCount == 1) {
                mData.clear();
            }
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
}
