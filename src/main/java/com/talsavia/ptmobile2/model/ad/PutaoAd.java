/*
 * Shows the app's own splash poster. show picks the cover from the DataSource, loads its poster
 * with Glide into the container background, and on the first successful load makes the container
 * clickable and adds a five-second countdown with a text label. A click on the poster dispatches
 * the cover link through ActionDispatcher. A click on the countdown or the label cancels the timer
 * and reports onRemoved, and the timer running out reports STATE_DISMISSED. The container, timer
 * and countdown view are shared between show, the Glide callbacks and the timer, so show must run
 * before removeAd.
 */
package com.talsavia.ptmobile2.model.ad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.util.AppContext;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.util.UiUtils;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestListener;

public class PutaoAd extends AdProvider {

    private static final String TAG = "PutaoAD";

    public static final String DEFAULT_POSTER = "file:///android_asset/default_ad.jpg";

    private ViewGroup container;

    /**
     * Five seconds; the timer itself runs 100 ms longer than this, as set in showSkipButton.
     */
    private static final long COUNTDOWN_MS = 5 * 1000;

    private CountDownTimer timer;

    private DataSource settings;

    private CountdownView skipButton;

    public PutaoAd() {
        settings = DataSourceFactory.mockDataSource();
    }

    /**
     * Lays out a 30dp square countdown 20dp from the top-right corner, and a 30dp text view
     * directly under it at 50dp (a 20dp margin plus the 30dp height). It reads the context from
     * this.container, so show must have set it. The label's text size is 30 raw pixels, not scaled
     * units.
     */
    private void showSkipButton(ViewGroup container) {
        skipButton = new CountdownView(this.container.getContext());
        skipButton.setBackgroundResource(R.drawable.countdown_bg);
        skipButton.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UiUtils.dpToPxRounded(30), UiUtils.dpToPxRounded(30));
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        layoutParams.rightMargin = UiUtils.dpToPxRounded(20);
        layoutParams.topMargin = UiUtils.dpToPxRounded(20);
        skipButton.setCount(5);
        container.addView(skipButton, layoutParams);

        AppCompatTextView tv = new AppCompatTextView(this.container.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText("跳过");
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(UiUtils.dpToPxRounded(30), UiUtils.dpToPxRounded(30));
        textParams.gravity = Gravity.RIGHT | Gravity.TOP;
        textParams.rightMargin = UiUtils.dpToPxRounded(20);
        textParams.topMargin = UiUtils.dpToPxRounded(50);
        container.addView(tv, textParams);

        // Both views stop the countdown and call dismiss, which reports onRemoved rather than
        // STATE_DISMISSED. timer is only assigned at the end of this method, and these handlers
        // rely on it being set by then.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                dismiss();
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                dismiss();
            }
        });

        // The extra 100 ms keeps the first tick at 5 after integer division: about 5100 ms left
        // gives 5100 / 1000 = 5, then 4, 3, 2 and 1, before onFinish shows 0.
        timer = new SkipTimer(COUNTDOWN_MS + 100, 1000);
        timer.start();
    }

    @Override
    public void show(final ViewGroup container) {

        this.container = container;

        LegacyBean.Index.Cover cover = settings.getCover();
        // A missing cover, or one with id 1, is replaced by a static cover that shows the bundled
        // asset poster with an empty link.
        if (cover == null || cover.id == 1) {
            cover = new LegacyBean.Index.Cover();
            cover.link = "";
            cover.poster = DEFAULT_POSTER;
            cover.type = LegacyBean.Index.Cover.TYPE_STATIC;
        }

        // The poster becomes the container's background rather than a child view, so
        // removeAllViews in removeAd does not clear it.
        SimpleTarget target = new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                container.setBackground(resource);
            }
        };

        final String link = cover.link;

        Glide.with(AppContext.appContext)
                .load(cover.poster)
                .listener(new RequestListener() {
                    public boolean handleReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // timer is still null only on the first ready callback, so the click
                        // handler and countdown are installed once even if Glide reports ready
                        // again. STATE_PRESENT is still sent every time.
                        if (timer == null) {
                            container.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UmengEventTracker.getInstance().trackSplashClick();
                                    try {
                                        // With the default cover the link is empty, so dispatch
                                        // throws, the exception is printed, and the timer keeps
                                        // running. On success the countdown is stopped, so it will
                                        // not report dismissal after navigating.
                                        ActionDispatcher.getInstance().dispatch(container.getContext(), link);
                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            showSkipButton(container);
                        }
                        notifyListener(STATE_PRESENT);
                        // Returning false lets Glide go on to call the target, which sets the
                        // background.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        notifyListener(STATE_FAILED);
                        // Also returns false, so the target's own failure handling still runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // Glide calls this untyped override; it casts the resource to Drawable and
                        // forwards to handleReady, which holds the real logic.
                        return handleReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                })
                .into(target);

    }

    @Override
    public void removeAd() {
        container.removeAllViews();

        if(timer != null) {
            timer.cancel();
        }

        notifyListener(STATE_DISMISSED);
    }

    private class CountdownView extends AppCompatTextView {

        public CountdownView(Context context) {
            super(context);
        }

        public void setCount(long sec) {
            DebugLog.logDebug(TAG, "setCount:" + String.valueOf(sec));
            setText(String.valueOf(sec));
        }
    }

    /**
     * Writes the whole seconds left to the countdown view on each tick. onFinish shows 0 and
     * reports STATE_DISMISSED but leaves the views in place.
     */
    private class SkipTimer extends CountDownTimer {

        public SkipTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            skipButton.setCount(0);
            notifyListener(STATE_DISMISSED);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            skipButton.setCount(millisUntilFinished / 1000);
        }

    }

}
