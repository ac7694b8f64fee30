/*
 * Renders a list of strings as a horizontal row of colored, outlined text chips. Callers set the
 * tags, the text color and at least one of the background or stroke colors, in any order. Every
 * setter stores its value and calls updateView, which rebuilds all chips from scratch once the
 * needed colors are nonzero. A color of 0 counts as unset, so the row stays as it was until a text
 * color and a fill or stroke color have both been given.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class TagsView extends LinearLayout {
    /**
     * Holds this view's own copy of the tags; each setTags call replaces the whole list.
     */
    private List<String> mTags = new ArrayList<>();
    private int mBackgroundColor;
    private int mStrokeColor;
    private int mTextColor;

    public TagsView(Context context) {
        super(context);
        init();
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Returns early without touching the children while colors are missing, so chips from an
     * earlier call stay on screen. Otherwise it removes all children and adds one TextView per
     * tag, all sharing one LayoutParams.
     */
    private void updateView() {
        if (mTags == null) return;
        if (mTextColor == 0) return;
        if (mBackgroundColor == 0 && mStrokeColor == 0) return;

        // The divider drawable spaces the chips; SHOW_DIVIDER_MIDDLE places it only between chips,
        // not before the first or after the last.
        setDividerDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.linearlayout_spacer_width));
        setShowDividers(SHOW_DIVIDER_MIDDLE);

        removeAllViews();
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        // Each chip also gets a 2 px right margin, on top of the divider.
        layoutParams.setMargins(0, 0, 2, 0);

        for (String tagsText : mTags) {
            TextView tagsTextView = new TextView(getContext());
            tagsTextView.setIncludeFontPadding(false);
            tagsTextView.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.tags_textview_left_padding),
                    getResources().getDimensionPixelOffset(R.dimen.tags_textview_top_padding),
                    getResources().getDimensionPixelOffset(R.dimen.tags_textview_left_padding),
                    getResources().getDimensionPixelOffset(R.dimen.tags_textview_top_padding)
            );
            // Shows only the text before the first colon, e.g. "Action:12" is displayed as
            // "Action".
            tagsTextView.setText(tagsText.split(":")[0]);
            // Each chip gets its own drawable with a 2 px stroke, so changing one chip's
            // background never affects another.
            GradientDrawable background = new GradientDrawable();
            background.setStroke(2, mStrokeColor);
            background.setColor(mBackgroundColor);
            tagsTextView.setBackground(background);
            tagsTextView.setTextColor(mTextColor);
            tagsTextView.setTextSize(UiUtils.getFloatResource(R.dimen.font_l4));

            addView(tagsTextView, layoutParams);
        }
    }

    /**
     * Doesn't call super, so the layout's own background is left unchanged; the color fills each
     * chip's drawable instead.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        updateView();
    }

    public void setStrokeColor(int strokeColor) {
        this.mStrokeColor = strokeColor;
        updateView();
    }

    /**
     * A null argument keeps the current tags and chips; otherwise the row shows exactly this one
     * tag.
     */
    public void setTags(String tags) {
        if (tags == null) return;

        mTags.clear();
        mTags.add(tags);
        updateView();
    }

    public void setTags(List<String> tags) {
        if (tags == null) return;

        mTags.clear();
        mTags.addAll(tags);
        updateView();
    }

    public void setTags(String[] tags) {
        if (tags == null) return;

        mTags.clear();
        for (String tmp : tags) mTags.add(tmp);
        updateView();
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        updateView();
    }
}
