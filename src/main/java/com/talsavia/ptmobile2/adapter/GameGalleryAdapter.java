/*
 * Lays out a header row followed by board walls, each drawn by a StyleGameGalleryItemView built
 * for that wall's style. A wall row's view type is its style code, so rows with the same style
 * share recycled holders, and the header's type is 0. setBoardWalls removes walls whose style is
 * not allowed and copies the rest. Binding skips the header and binds wall position - 1.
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
import com.talsavia.ptmobile2.databinding.GameGalleryItemBinding;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.view.StyleGameGalleryItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameGalleryAdapter extends RecyclerView.Adapter {
    private static final String TAG = "GameGalleryAdapter";
    private LayoutInflater inflater;
    private List<FrontBean.BoardWall> boardWalls = new ArrayList<>();
    private View headerView;
    /**
     * Raw list of style codes this adapter will show, filled once in the constructor. contains
     * compares each wall's style against it in boxed form.
     */
    private List allowedStyles = new ArrayList<>();

    public GameGalleryAdapter(Context context) {
        // The allowed set is fixed here at ten style constants; setBoardWalls drops a wall with
        // any other style.
        inflater = LayoutInflater.from(context);
        allowedStyles.add(StyleGameGalleryItemView.STYLE_ICON);
        allowedStyles.add(StyleGameGalleryItemView.STYLE_LONG_ICON);
        allowedStyles.add(StyleGameGalleryItemView.STYLE_FULL);
        allowedStyles.add(StyleGameGalleryItemView.STYLE_SPLIT21);
        allowedStyles.add(StyleGameGalleryItemView.STYLE_DETAIL);
        allowedStyles.add(StyleGameGalleryItemView.STYLE_DETAIL_BIG);
        allowedStyles.add(StyleGameGalleryItemView.POST_STYLE_TITLE);
        allowedStyles.add(StyleGameGalleryItemView.POST_STYLE_DETAIL);
        allowedStyles.add(StyleGameGalleryItemView.POST_STYPE_SIMPLE_GALLERY);
        allowedStyles.add(StyleGameGalleryItemView.TOPIC_STYLE_TITLE);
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
        // For wall rows, viewType is the wall's style, so it goes straight to the gallery view as
        // its style. The header gets a full-width, wrap-content FrameLayout when no header view is
        // set.
        if (viewType == 0) {
            View view = headerView;
            if (view == null) view = new FrameLayout(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams
                    .MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new GalleryViewHolder(view);
        } else return new GalleryViewHolder(v, viewType);
    }

    public int getItemLayoutRes() {
        return R.layout.game_gallery_item;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void bindViewHolder(GalleryViewHolder holder, int position) {
        if (position == 0) return;
        holder.bind(boardWalls.get(position - 1));
    }

    public void setBoardWalls(List<FrontBean.BoardWall> boardWalls) {
        this.boardWalls.clear();
        // Drops board walls whose style is not supported, also from the given list
        Iterator<FrontBean.BoardWall> iterator = boardWalls.iterator();
        while (iterator.hasNext()) {
            FrontBean.BoardWall boardWallItem = iterator.next();
            if (!allowedStyles.contains(boardWallItem.style)) iterator.remove();
        }
        // Kept walls stay in their order. Example: styles [STYLE_ICON, unlisted, STYLE_FULL] leave
        // two walls, shown at positions 1 and 2.
        this.boardWalls.addAll(boardWalls);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: walls styled STYLE_FULL and STYLE_ICON give types 0, STYLE_FULL and STYLE_ICON
        // at positions 0, 1 and 2.
        return position == 0 ? 0 : boardWalls.get(position - 1).style;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header row, which is present even when no walls remain.
        return boardWalls.size() + 1;
    }

    public static class GalleryViewHolder extends RecyclerView
            .ViewHolder {

        private StyleGameGalleryItemView galleryItemView;
        private GameGalleryItemBinding binding;
        private FrontBean.BoardWall boardWall;


        /**
         * Header holder with no binding or gallery view. bindViewHolder returns early at position
         * 0 so bind is never called on it.
         */
        public GalleryViewHolder(View itemView) {
            super(itemView);
        }

        public GalleryViewHolder(View itemView, int viewType) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            galleryItemView = new StyleGameGalleryItemView(itemView.getContext(), viewType);
            // The styled view is placed in moreContainer of the inflated game_gallery_item. A
            // holder reused for another wall of the same style only receives new data in bind.
            binding.moreContainer.addView(galleryItemView);
        }

        public void bind(FrontBean.BoardWall boardWall) {
            this.boardWall = boardWall;
            binding.setBoardWall(this.boardWall);
            // The wall goes to the binding and its boards go to the styled view, so both show the
            // same wall.
            galleryItemView.setData(this.boardWall.boards);
        }
    }
}
