/*
 * Builds a pager of emoji grids. The constructor splits code points 0x1F600 to 0x1F64F into fixed
 * pages, and instantiateItem turns each page into a seven-column GridView whose taps go to the
 * listener. setupIndicator draws one dot per page and recolours the dots as the page changes. The
 * listener is read when a cell is tapped, so it can be set after the pages exist; the page list
 * never changes after construction.
 */
package com.talsavia.ptmobile2.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of emoji grids for the emoji panel: each page holds 20 emoji of the Unicode emoticons
 * block and, last, the delete key, sent to the listener as "del".
 */
public class EmojiKeyboardAdapter extends PagerAdapter {

    public static final String KEY_DELETE = "del";
    private static final int COLUMNS = 7;
    private static final int EMOJI_PER_PAGE = 20;
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;
    private static final int DOT_COLOR = 0xFFDDDDDD;
    private static final int DOT_COLOR_SELECTED = 0xFF888888;

    private final Context context;
    private final List<String[]> pages = new ArrayList<>();
    private OnEmojiClickListener onEmojiClickListener;

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    public EmojiKeyboardAdapter(Context context) {
        this.context = context;
        List<String> emojis = new ArrayList<>();
        for (int codePoint = FIRST_EMOJI; codePoint <= LAST_EMOJI; codePoint++) {
            // Every code point here is above 0xFFFF, so Character.toChars returns a surrogate pair
            // and each entry is a two-char string.
            emojis.add(new String(Character.toChars(codePoint)));
        }
        // 0x1F64F - 0x1F600 + 1 = 80 code points. At 20 per page that gives 4 pages of 21 entries
        // each (20 emoji plus delete). Math.min keeps the last slice in range if the count stops
        // dividing evenly.
        for (int start = 0; start < emojis.size(); start += EMOJI_PER_PAGE) {
            // The slice is copied because subList is a view: adding the delete key to it would
            // insert into emojis itself and shift every later start index.
            List<String> page = new ArrayList<>(emojis.subList(start, Math.min(start + EMOJI_PER_PAGE, emojis.size())));
            page.add(KEY_DELETE);
            pages.add(page.toArray(new String[0]));
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.onEmojiClickListener = listener;
    }

    /**
     * Fills the indicator with one dot per page and keeps the current page's dot selected.
     */
    public void setupIndicator(ViewPager viewPager, final LinearLayout indicator) {
        indicator.removeAllViews();
        // 6 dp in pixels, truncated. For example, density 2.0 gives 12 px dots with 6 px margins
        // on each side.
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < getCount(); i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Each dot gets its own GradientDrawable so one can be recoloured alone. No colour is
            // set here; selectDot colours every dot right after the loop.
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        // Marks the current page straight away, because the listener added below fires only on
        // later page changes.
        selectDot(indicator, viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(indicator, position);
            }
        });
    }

    private void selectDot(LinearLayout indicator, int position) {
        // The cast requires every child to carry the GradientDrawable set in setupIndicator, which
        // removeAllViews and the loop above guarantee for this indicator.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground())
                    .setColor(i == position ? DOT_COLOR_SELECTED : DOT_COLOR);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the GridView itself as the page key, so identity is the whole
        // test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String[] emojis = pages.get(position);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setAdapter(new EmojiAdapter(context, emojis));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the tapped cell within the grid, not the page index, and it
                // indexes the captured emojis array. The last cell, index 20 on a full page, sends
                // KEY_DELETE.
                if (onEmojiClickListener != null) {
                    onEmojiClickListener.onEmojiClick(emojis[position]);
                }
            }
        });
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the GridView that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }
}
