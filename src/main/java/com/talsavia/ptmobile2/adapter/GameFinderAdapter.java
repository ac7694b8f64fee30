/*
 * Lays out one header row followed by one row per board wall, each wall drawn by a
 * StyleGameGalleryItemView in that wall's style. getItemViewType returns the position itself, so
 * every row has its own view type. Type 0 is the header, and type n builds a holder for wall n -
 * 1. Binding skips the header and binds wall position - 1. setBoardWalls copies the given walls
 * and redraws the whole list.
 */
package com.talsavia.ptmobile2.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.GameFinderGalleryItemBinding;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.view.StyleGameGalleryItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:游戏发现页面的adapter
 */

public class GameFinderAdapter extends RecyclerView.Adapter {
    private static final String TAG = "GameGalleryAdapter";
    private LayoutInflater inflater;
    /**
     * Starts empty, so before setBoardWalls the list shows only the header row.
     */
    private List<FrontBean.BoardWall> boardWalls = new ArrayList<>();
    /**
     * May be null; the header row is then an empty FrameLayout.
     */
    private View headerView;

    public GameFinderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGalleryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GalleryViewHolder) holder, position);
    }

    public GalleryViewHolder createGalleryViewHolder(ViewGroup parent, int viewType) {
        DebugLog.logInfo(TAG, "onCreateViewHolder: viewType=" + viewType + ", mData.size=" +
                boardWalls.size());
        ViewGroup v = (ViewGroup) inflater.inflate(getItemLayoutRes(), parent,
                false);
        // viewType equals the position here, so viewType - 1 indexes the wall. Example: viewType 3
        // builds a holder with the style of boardWalls.get(2).
        if (viewType == 0) {
            View view = headerView;
            if (view == null) view = new FrameLayout(parent.getContext());
            // The header always gets full width and wrapped height, replacing any layout params it
            // had.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams
                    .MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new GalleryViewHolder(view);
        } else return new GalleryViewHolder(v, boardWalls.get(viewType - 1).style);
    }

    public int getItemLayoutRes() {
        return R.layout.game_finder_gallery_item;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void bindViewHolder(GalleryViewHolder holder, int position) {
        if (position == 0) return;
        holder.bind(boardWalls.get(position - 1));
    }

    public void setBoardWalls(List<FrontBean.BoardWall> boardWalls) {
        // Copies into the adapter's own list, so later changes to the caller's list do not reach
        // the adapter until the next call.
        this.boardWalls.clear();
        this.boardWalls.addAll(boardWalls);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with two walls, positions 0, 1 and 2 give types 0, 1 and 2. Because types are
        // unique per row, a holder is only ever reused for the same position and keeps the style
        // it was built with.
        return position;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header row, which is present even when no walls are set.
        return boardWalls.size() + 1;
    }

    public static class GalleryViewHolder extends RecyclerView
            .ViewHolder {

        private StyleGameGalleryItemView galleryItemView;
        private GameFinderGalleryItemBinding binding;
        private FrontBean.BoardWall boardWall;


        /**
         * Header holder with no binding or gallery view. bind must not be called on it, which is
         * why bindViewHolder returns early at position 0.
         */
        public GalleryViewHolder(View itemView) {
            super(itemView);
        }

        public GalleryViewHolder(View itemView, int style) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The style is fixed when the holder is created; bind only supplies the wall's boards.
            galleryItemView = new StyleGameGalleryItemView(itemView.getContext(), style);
            binding.rootFrame.addView(galleryItemView);
        }

        public void bind(FrontBean.BoardWall boardWall) {
            this.boardWall = boardWall;
            binding.setBoardWall(this.boardWall);
            galleryItemView.setData(this.boardWall.boards);
        }
    }
}
