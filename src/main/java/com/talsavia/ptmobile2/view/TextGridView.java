/*
 * A GridView that shows a list of strings, each prefixed with its 1-based position, with the first
 * character drawn in the primary color. setData copies the strings into a private adapter, which
 * notifies the grid to redraw. onMeasure lets the grid grow to the height of all its rows instead
 * of scrolling inside a bounded height.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

import java.util.ArrayList;
import java.util.List;

public class TextGridView extends GridView {
    private Context mContext;
    private Adapter mAdapter;

    public TextGridView(Context context) {
        super(context);
        // Stored before init because init builds the adapter from this context.
        this.mContext = context;
        init();
    }

    public TextGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public TextGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mAdapter = new Adapter(mContext);
        setAdapter(mAdapter);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing AT_MOST with a very large size makes GridView measure every row, so its height
        // becomes the full content height. The value is shifted right by 2 because a MeasureSpec
        // keeps the mode in the top two bits and the size must fit in the rest.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setData(List<String> strList) {
        mAdapter.setData(strList);
    }

    private static class Adapter extends BaseAdapter {
        private Context mContext;
        /**
         * The adapter's own copy of the data; later changes to the list passed to setData show
         * only after setData is called again.
         */
        private List<String> mStrList = new ArrayList<>();

        public Adapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mStrList.size();
        }

        @Override
        public String getItem(int i) {
            return mStrList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View reuse, ViewGroup viewGroup) {
            // A recycled row is reused below and its text is set for the new position.

            String text = (i + 1) + "  " + mStrList.get(i);
            // For position 0 and item "apple" the text is "1  apple"; the span covers index 0 to
            // 1, the first character only.
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(
                    mContext.getResources().getColor(R.color.colorPrimary)),
                    0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Inflates the item layout only when no recycled view is offered.
            View view = reuse != null ? reuse : LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.layout_text_grid_view_item, viewGroup, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            textView.setText(spannableString);
            return view;
        }

        /**
         * Null is ignored and the current items stay; otherwise all items are replaced and
         * notifyDataSetChanged makes the grid rebuild its rows.
         */
        public void setData(List<String> strList) {
            if (strList == null) return;

            mStrList.clear();
            mStrList.addAll(strList);
            notifyDataSetChanged();
        }
    }
}
