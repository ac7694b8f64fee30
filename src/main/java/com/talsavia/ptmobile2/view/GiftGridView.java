/*
 * Grid of gift apps whose own adapter binds each cell through data binding, colours part of the
 * gift total text and opens the game's gift page on tap. setData refills the adapter's list and
 * triggers a redraw; the adapter is created once in init and is not replaced.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.databinding.GiftGridViewItemBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftGridView extends GridView {

    private static final String TAG = "GiftGridView";
    private Adapter mAdapter;

    public GiftGridView(Context context) {
        super(context);
        init();
    }

    public GiftGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mAdapter = new Adapter();
        setAdapter(mAdapter);
    }

    public void setData(List<GiftBean.GiftApp> giftApps) {
        mAdapter.setData(giftApps);
    }

    private static class Adapter extends BaseAdapter {

        /**
         * The adapter's own list, which setData refills instead of keeping the caller's list.
         */
        private List<GiftBean.GiftApp> mApps = new ArrayList<>();

        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public GiftBean.GiftApp getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Only a fresh cell is inflated and bound. DataBindingUtil.bind attaches the binding
            // to the view, so getBinding below finds it for recycled cells as well.
            if (convertView == null) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gift_grid_view_item, parent, false);
                DataBindingUtil.bind(view);
                convertView = view;
            }
            GiftGridViewItemBinding binding = DataBindingUtil.getBinding(convertView);
            binding.setApp(mApps.get(position));
            Resources resources = parent.getContext().getResources();

            String totalString = resources.getString(R.string.gift_total, String.valueOf(mApps.get(position).total));
            SpannableString spannableString = new SpannableString(totalString);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(parent.getResources().getColor(R.color.colorPrimary));
            // The span colours from character 3 up to, but not including, the last character; for
            // a 10-character string that is indices 3 to 8. The formatted string needs at least 4
            // characters for these bounds to be valid.
            spannableString.setSpan(foregroundColorSpan, 3, totalString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.totalView.setText(spannableString);
            // A new listener is set on every bind and replaces the one from the cell's previous
            // position, so a recycled cell opens the game at its current position.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageNavigator.openGameGift(mApps.get(position).game_id);
                }
            });

            return convertView;
        }

        public void setData(List<GiftBean.GiftApp> giftApps) {
            // A null list is ignored and the current gifts stay shown.
            if (giftApps == null) return;
            mApps.clear();
            mApps.addAll(giftApps);
            notifyDataSetChanged();
        }
    }
}
