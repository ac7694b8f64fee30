/*
 * Shows a rating as a row of star images. setRating clears the existing stars, then adds full,
 * half and empty stars computed from the rating, each scaled to the bar's height.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talsavia.ptmobile2.R;

public class XRatingBar extends LinearLayout {
    private static final int FULL_STAR_DRAWABLE = R.drawable.full_star;
    private static final int HALF_STAR_DRAWABLE = R.drawable.half_star;
    private static final int EMPTY_STAR_DRAWABLE = R.drawable.empty_star;

    public XRatingBar(Context context) {
        super(context);
        init();
    }

    public XRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Height matches the bar, and adjustViewBounds with FIT_CENTER keeps the star's aspect ratio,
     * so its width follows the height.
     */
    private ImageView create(@DrawableRes int drawableRes) {
        ImageView imageView = new ImageView(this.getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setImageResource(drawableRes);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    private void init() {

    }

    /**
     * Treats the rating as half steps out of 10, which is five stars; e.g. 7 gives three full
     * stars, one half and one empty.
     */
    public void setRating(int rating) {
        setRating(10, rating, true);
    }

    public void setRating(int maxStarCount, int rating, boolean halfStar) {
        this.removeAllViews();

        int full;
        int half;
        int empty;

        // With half stars, maxStarCount counts half steps, so maxStarCount / 2 stars are drawn;
        // e.g. max 10 and rating 7 give full 3, half 1 and empty 5 - 3 - 1 = 1.
        if (halfStar) {
            full = rating / 2;
            half = rating % 2;
            empty = maxStarCount / 2 - full - half;
        } else {
            // Without half stars, the rating and maxStarCount count whole stars, e.g. 3 of 5 gives
            // 3 full and 2 empty.
            full = rating;
            half = 0;
            empty = maxStarCount - rating;
        }

        // A count of zero or less adds no stars, because each loop runs only while the value
        // before the decrement is positive.
        while (full-- > 0) {
            this.addView(create(FULL_STAR_DRAWABLE));
        }
        while (half-- > 0) {
            this.addView(create(HALF_STAR_DRAWABLE));
        }
        while (empty-- > 0) {
            this.addView(create(EMPTY_STAR_DRAWABLE));
        }
    }
}
