/*
 * Feeds a RecyclerView from a list of boards. Each row inflates layout_icon_style_item and binds
 * it once in its ViewHolder. Each onBindViewHolder then sets that row's board and applies it at
 * once. setItems replaces the whole list and redraws every row.
 */
package com.talsavia.ptmobile2.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.IconStyleItemBinding;

import java.util.List;

/**
 * Row of boards drawn as icons; each item is bound to its board.
 */
public class IconStyleAdapter extends RecyclerView.Adapter<IconStyleAdapter.ViewHolder> {

    private List<FrontBean.Board> boards;

    public IconStyleAdapter(List<FrontBean.Board> boards) {
        this.boards = boards;
    }

    public void setItems(List<FrontBean.Board> boards) {
        this.boards = boards;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params but the row is not attached, which RecyclerView
        // requires.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_icon_style_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setBoard(boards.get(position));
        // Applying the binding now, rather than on the next frame, keeps a recycled row from
        // briefly showing its previous board.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The list is held by reference, so changes made to it
        // elsewhere show only after setItems or a notify call.
        return boards == null ? 0 : boards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final IconStyleItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
