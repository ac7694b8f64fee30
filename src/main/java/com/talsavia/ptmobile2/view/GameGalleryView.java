/*
 * Vertical RecyclerView for board walls that pauses Glide image loading while a fling settles and
 * passes data and header views to whichever of two adapter types is installed. setAdapters must be
 * called before setData or setHeader have any effect, since both dispatch on the runtime type of
 * the stored adapter.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talsavia.ptmobile2.adapter.GameFinderAdapter;
import com.talsavia.ptmobile2.adapter.GameGalleryAdapter;
import com.talsavia.ptmobile2.bean.FrontBean;

import java.util.List;

public class GameGalleryView extends RecyclerView {

    private Adapter mAdapter;

    public GameGalleryView(Context context) {
        super(context);
        init();
    }

    public GameGalleryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameGalleryView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads are paused only during SETTLING, the fling motion, and resumed once the
                // list is idle or under the finger, so images are not requested for rows that fly
                // past.
                switch (newState) {
                    case SCROLL_STATE_IDLE:
                    case SCROLL_STATE_DRAGGING:
                        Glide.with(GameGalleryView.this).resumeRequests();
                        break;
                    case SCROLL_STATE_SETTLING:
                        Glide.with(GameGalleryView.this).pauseRequests();
                        break;
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), VERTICAL, false);
        setLayoutManager(linearLayoutManager);
        // mAdapter is still null when init runs from a constructor, so no adapter is attached
        // until setAdapters is called.
        setAdapter(mAdapter);
    }

    public void setAdapters(Adapter adapter) {
        mAdapter = adapter;
        setAdapter(mAdapter);
    }

    public void setData(List<FrontBean.BoardWall> boardWalls) {
        // A null or empty list is ignored and the adapter keeps its previous board walls.
        if (boardWalls == null || boardWalls.size() <= 0) return;
        // Any adapter that is neither a GameGalleryAdapter nor a GameFinderAdapter receives
        // nothing.
        if (mAdapter instanceof GameGalleryAdapter) {
            ((GameGalleryAdapter) mAdapter).setBoardWalls(boardWalls);
        } else if (mAdapter instanceof GameFinderAdapter) {
            ((GameFinderAdapter) mAdapter).setBoardWalls(boardWalls);
        }
    }

    public void setHeader(View header) {
        // A null header is ignored, and as in setData, other adapter types are skipped.
        if (header == null) return;
        if (mAdapter instanceof GameGalleryAdapter) {
            ((GameGalleryAdapter) mAdapter).setHeaderView(header);
        } else if (mAdapter instanceof GameFinderAdapter) {
            ((GameFinderAdapter) mAdapter).setHeaderView(header);
        }
    }
}
