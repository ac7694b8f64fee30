// Stand-in for the rich-text viewer of XRichText (com.sendtion.xrichtext), not served by any registry: shows a
// post as a column of texts, images (loaded from their URLs) and videos (a NiceVideoPlayer with its poster).
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sendtion.xrichtext.video.NiceVideoPlayer;

public class RichTextView extends ScrollView {
    private final LinearLayout mAllLayout;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The index after the last piece, where the insert methods append. */
    public int getLastIndex() {
        return mAllLayout.getChildCount();
    }

    public void clearContent() {
        mAllLayout.removeAllViews();
    }

    public void insertText(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextIsSelectable(true);
        mAllLayout.addView(textView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void insertImage(int index, String imageSrc) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mAllLayout.addView(imageView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imageSrc).into(imageView);
    }

    public void insertVideo(int index, String videoSrc, String posterSrc) {
        NiceVideoPlayer player = new NiceVideoPlayer(getContext());
        player.setUp(videoSrc, null);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        mAllLayout.addView(player, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                width * 9 / 16));
        Glide.with(getContext()).load(posterSrc).into(player.imageView());
    }
}
