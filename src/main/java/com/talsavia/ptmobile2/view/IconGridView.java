/*
 * Grid of related app icons that reports a missing list as an analytics warning and otherwise
 * hands the list to a private data-binding adapter. onMeasure makes the grid measure itself at the
 * full height of all its rows rather than a clipped height.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.IconGridViewItemBinding;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class IconGridView extends GridView {

    private Adapter mAdapter;

    public IconGridView(Context context) {
        super(context);
        init();
    }

    public IconGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mAdapter = new Adapter();
        // Row spacing comes from a dimension resource, passed through dpToPxRounded to get whole
        // pixels.
        setVerticalSpacing(UiUtils.dpToPxRounded(UiUtils.getFloatResource(R.dimen
                .fragment_detail_relatives_icon_vertical_spacing)));
        setAdapter(mAdapter);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by AT_MOST with a very large size, so GridView measures
        // every row and reports their total height. The shift by 2 keeps the size within the 30
        // bits MeasureSpec leaves for size, because the top two bits carry the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setData(List<FrontBean.App> apps) {
        // A null list is logged as a warning event, and the grid keeps whatever it showed before.
        if (apps == null) {
            UmengEventTracker.getInstance().trackWarning(UmengEventTracker.RELATIVES_NULL);
            return;
        }
        mAdapter.setData(apps);
    }

    private static class Adapter extends BaseAdapter {

        private List<FrontBean.App> mApps = new ArrayList<>();

        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public FrontBean.App getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps its binding and is rebound to the app at this position.
            View view = convertView;
            IconGridViewItemBinding binding;
            if (view != null) {
                binding = DataBindingUtil.getBinding(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_icon_grid_view_item, parent, false);
                binding = DataBindingUtil.bind(view);
            }
            binding.setApp(mApps.get(position));
            return view;
        }

        /**
         * Replaces the contents with the given apps and must not get null, which the outer setData
         * filters out first.
         */
        public void setData(List<FrontBean.App> apps) {
            mApps.clear();
            mApps.addAll(apps);
            notifyDataSetChanged();
        }
    }
}
