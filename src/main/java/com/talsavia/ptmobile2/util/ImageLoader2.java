package com.talsavia.ptmobile2.util;

import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sendtion.xrichtext.video.NiceVideoPlayer;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers the binding classes call to put images, banners, videos, sizes and colored text
 * into their views.
 */
public class ImageLoader2 {

    /**
     * A mention runs from "@" to the next blank or colon.
     */
    private static final Pattern MENTION = Pattern.compile("@[^\\s:：]+");

    /**
     * Loads url into view without rounding.
     */
    public static void loadImage(ImageView view, String url) {
        loadImage(view, url, 0);
    }

    /**
     * Loads url into view with corners rounded by cornerRadius pixels; 0 keeps the corners square.
     * An empty url shows the placeholder.
     */
    public static void loadImage(ImageView view, String url, int cornerRadius) {
        // Clearing first cancels any load still running into this view, so a late image can't
        // overwrite the placeholder.
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageResource(R.drawable.placeholder);
            return;
        }
        // A radius of 0 or less loads with no transform.
        RequestOptions options = cornerRadius > 0
                ? RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius))
                : new RequestOptions();
        Glide.with(view).load(url).apply(options.placeholder(R.drawable.placeholder)).into(view);
    }

    /**
     * Loads a user's icon cropped to a circle. An empty url shows the default avatar.
     */
    public static void loadAvatar(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing first cancels any load still running into this view, so a late image can't
            // replace the default avatar.
            Glide.with(view).clear(view);
            view.setImageResource(R.drawable.default_avatar);
            return;
        }
        Glide.with(view).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_avatar))
                .into(view);
    }

    /**
     * Shows text with every "@name" mention in color.
     */
    public static void setHighlightText(TextView view, String text, int color) {
        // A null text clears the view and keeps no old spans.
        if (text == null) {
            view.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = MENTION.matcher(text);
        // Each match gets its own span object. One span instance can sit at only one range, so
        // sharing one would leave only the last mention colored.
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }

    /**
     * Sets the width:height ratio ("H,16:9" form) the view keeps inside its ConstraintLayout.
     */
    public static void setDimensionRatio(ImageView view, String ratio) {
        // Other layout params have no dimensionRatio, so the call does nothing outside a
        // ConstraintLayout.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.dimensionRatio = ratio;
            // Setting the params again makes the view request a new layout; changing the field
            // alone does not.
            view.setLayoutParams(params);
        }
    }

    public static void setWidth(ImageView view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The float is cut toward zero, so 120.7 gives 120. Negative values such as -1 and -2 pass
        // through as MATCH_PARENT and WRAP_CONTENT.
        params.width = (int) width;
        view.setLayoutParams(params);
    }

    public static void setHeight(ImageView view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The same truncation as setWidth applies to the height.
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    /**
     * Makes the banner show its pages through Glide. style is the banner style the layout names.
     */
    public static void setBannerStyle(Banner banner, int style) {
        banner.setImageLoader(new GlideImageLoader());
    }

    /**
     * Shows each topic's poster as one page of the banner, in list order.
     */
    public static void setBannerTopics(Banner banner, List<LegacyBean.Index.Topics> topics) {
        List<String> posters = new ArrayList<>();
        // A null list gives an empty banner rather than keeping the old pages.
        if (topics != null) {
            for (LegacyBean.Index.Topics topic : topics) {
                posters.add(topic.poster);
            }
        }
        banner.update(posters);
    }

    /**
     * Gives the player its video and the poster shown before playback.
     */
    public static void setVideo(NiceVideoPlayer player, String url, String poster) {
        player.setUp(url, null);
        Glide.with(player).load(poster).into(player.imageView());
    }
}
