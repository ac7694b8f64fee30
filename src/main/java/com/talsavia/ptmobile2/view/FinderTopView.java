/*
 * Lays out up to 13 board walls in a 15-column grid. The first row has three wide cells, the
 * following rows have five narrower cells, and a full-width footer comes after the last wall. The
 * span lookup and the adapter share the same position rules: isFirstLine marks positions 0 to 2,
 * and the adapter's isLastLine marks the position just past the data. Data flows from setData into
 * the adapter, which truncates it, picks a layout per position and binds each wall through the
 * view holder's matching binding.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.FinderTopBottomItemBinding;
import com.talsavia.ptmobile2.databinding.FinderTopItemHorizontalBinding;
import com.talsavia.ptmobile2.databinding.FinderTopItemHorizontalLeftBinding;
import com.talsavia.ptmobile2.databinding.FinderTopHorizontalRightBinding;
import com.talsavia.ptmobile2.databinding.FinderTopVerticalBinding;

import java.util.ArrayList;
import java.util.List;

public class FinderTopView extends RecyclerView {
	private FinderTopView.Adapter mAdapter = new FinderTopView.Adapter();

	public FinderTopView(Context context) {
		super(context);
		init();
	}

	public FinderTopView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FinderTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// 15 is the least common multiple of 3 and 5, so 5 spans give three cells per row and 3
		// spans give five.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 15);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Checked first so the footer takes all 15 spans even when it lands in the first
				// row, e.g. at position 2 with two walls.
				if (mAdapter.isLastLine(position)) {
					return 15;
				}
				if (isFirstLine(position)) {
					return 5;
				} else {
					return 3;
				}
			}
		});
		setLayoutManager(gridLayoutManager);
		setAdapter(mAdapter);
	}

	private static boolean isFirstLine(int position) {
		// Positions 0, 1 and 2 form the first row. With 13 walls, positions 3 to 12 fill two rows
		// of five and the footer sits at 13.
		return position < 3;
	}

	public void setData(List<FrontBean.BoardWall> data) {
		mAdapter.setData(data);
	}

	/**
	 * Holds exactly one binding, chosen by the view type passed in, and uses the same type to pick
	 * it again in setData.
	 */
	private static class ViewHolder extends RecyclerView.ViewHolder {
		private FinderTopItemHorizontalBinding mHorizontalBinding;
		private FinderTopHorizontalRightBinding mHorizontalRightBinding;
		private FinderTopItemHorizontalLeftBinding mHorizontalLeftBinding;
		private FinderTopVerticalBinding mVerticalBinding;
		private FinderTopBottomItemBinding mBottomBinding;
		private int mViewType;

		public ViewHolder(View itemView, int viewType) {
			super(itemView);
			mViewType = viewType;
			if (mViewType == Adapter.TYPE_HORIZONTAL) {
				mHorizontalBinding = DataBindingUtil.bind(itemView);
			} else if (mViewType == Adapter.TYPE_FOOTER) {
				mBottomBinding = DataBindingUtil.bind(itemView);
			} else if (mViewType == Adapter.TYPE_HORIZONTAL_RIGHT) {
				mHorizontalRightBinding = DataBindingUtil.bind(itemView);
			} else if (mViewType == Adapter.TYPE_HORIZONTAL_LEFT) {
				mHorizontalLeftBinding = DataBindingUtil.bind(itemView);
			} else {
				mVerticalBinding = DataBindingUtil.bind(itemView);
			}
		}

		/**
		 * No footer branch is needed because onBindViewHolder never calls this for the footer
		 * position. Any type not matched here falls to the vertical binding.
		 */
		public void setData(FrontBean.BoardWall data) {
			if (mViewType == Adapter.TYPE_HORIZONTAL) {
				mHorizontalBinding.setBoardWall(data);
			} else if (mViewType == Adapter.TYPE_HORIZONTAL_RIGHT) {
				mHorizontalRightBinding.setBoardWall(data);
			} else if (mViewType == Adapter.TYPE_HORIZONTAL_LEFT) {
				mHorizontalLeftBinding.setBoardWall(data);
			} else {
				mVerticalBinding.setBoardWall(data);
			}
		}
	}

	public static class Adapter extends RecyclerView.Adapter<ViewHolder> {
		private static final int TYPE_HORIZONTAL = 1;
		private static final int TYPE_HORIZONTAL_RIGHT = 3;
		private static final int TYPE_HORIZONTAL_LEFT = 4;
		private static final int TYPE_VERTICAL = 2;
		private static final int TYPE_FOOTER = 100;
		private List<FrontBean.BoardWall> mSections = new ArrayList<>();
		/**
		 * Caps the walls shown at 3 in the first row plus two rows of 5.
		 */
		private static final int MAX_ITEM_COUNT = 13;
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			int resId;
			if (viewType == TYPE_HORIZONTAL) {
				resId = R.layout.layout_finder_top_item_horizontal;
			} else if (viewType == TYPE_FOOTER) {
				resId = R.layout.layout_finder_top_bottom_item;
			} else if (viewType == TYPE_HORIZONTAL_RIGHT) {
				resId = R.layout.layout_finder_top_item_horizontal_right;
			} else if (viewType == TYPE_HORIZONTAL_LEFT) {
				resId = R.layout.layout_finder_top_item_horizontal_left;
			} else {
				resId = R.layout.layout_finder_top_item_vertical;
			}
			// With attachToRoot false the RecyclerView adds the view itself, while the view still
			// gets the parent's layout params.
			View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
			return new ViewHolder(view, viewType);
		}

		@Override
		public int getItemViewType(int position) {
			// In the first row the two outer cells use mirrored layouts and the middle cell uses
			// the plain horizontal one. The footer check comes first, so with fewer than 3
			// sections the footer inside the first row is still typed correctly.
			if (isLastLine(position)) {
				return TYPE_FOOTER;
			} else if (position == 0) {
				return TYPE_HORIZONTAL_RIGHT;
			} else if (position == 2) {
				return TYPE_HORIZONTAL_LEFT;
			} else if (isFirstLine(position)) {
				return TYPE_HORIZONTAL;
			} else {
				return TYPE_VERTICAL;
			}
		}

		/**
		 * True only for the footer position, which equals the wall count; with no walls there is
		 * no footer.
		 */
		public boolean isLastLine(int position) {
			if (mSections.size() == 0) {
				return false;
			}
			return position == mSections.size();
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			if (!isLastLine(position)) {
				FrontBean.BoardWall boardWall = mSections.get(position);
				holder.setData(boardWall);
			}
		}

		@Override
		public int getItemCount() {
			// Adds one extra item for the footer, but only when there is at least one wall, so
			// empty data shows nothing.
			if (mSections.size() == 0) {
				return 0;
			} else {
				return mSections.size() + 1;
			}
		}

		public void setData(List<FrontBean.BoardWall> data) {
			// Null is ignored and keeps the current walls, while an empty list clears them.
			if (data == null) {
				return;
			}
			mSections.clear();
			List<FrontBean.BoardWall> toShows = new ArrayList<>();
			// Copies at most the first 13 entries, so 20 walls show positions 0 to 12 and the
			// adapter does not hold the caller's list.
			toShows.addAll((data.size() > MAX_ITEM_COUNT) ? data.subList(0, MAX_ITEM_COUNT) : data);
			mSections.addAll(toShows);
			notifyDataSetChanged();
		}
	}
}
