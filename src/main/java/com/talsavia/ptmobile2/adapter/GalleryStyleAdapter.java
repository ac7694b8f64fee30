/*
 * Shows a list of boards, one layout_big_detail_style row each, through data binding.
 * onCreateViewHolder and onBindViewHolder delegate to public helpers that create a
 * DetailViewHolder and bind the board at that position. setBoards swaps in a new list reference
 * and redraws every row.
 */
package com.talsavia.ptmobile2.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.LayoutBigDetailStyleBinding;
import com.talsavia.ptmobile2.model.DataSourceFactory;

import java.util.List;

/**
 * Description:细节页面Board内容的adapter
 */

public class GalleryStyleAdapter extends RecyclerView.Adapter {
    private static final String TAG = "DetailGalleryStyleAdapter";
    /**
     * Held by reference, not copied, and must be non-null whenever the list is laid out, because
     * getItemCount calls size() on it.
     */
    private List<FrontBean.Board> boards;

    public GalleryStyleAdapter(List<FrontBean.Board> boards) {
        this.boards = boards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter only creates DetailViewHolder instances.
        bindViewHolder((DetailViewHolder) holder, position);
    }

    public DetailViewHolder createDetailViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_big_detail_style, parent, false));
    }

    public void bindViewHolder(DetailViewHolder holder, int position) {
        holder.bind(boards.get(position));
    }

    public void setBoards(List<FrontBean.Board> boards) {
        this.boards = boards;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return boards.size();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        private LayoutBigDetailStyleBinding binding;

        public DetailViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(FrontBean.Board board) {
            // Before the board goes to the binding, its addition is set from the mock data source
            // using the board's id. This happens on every bind, so the layout always sees an
            // addition.
            board.setAddition(DataSourceFactory.mockDataSource().makeAppWithTitle(board.id));
            binding.setBoard(board);
        }
    }
}
