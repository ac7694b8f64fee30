// Stand-in for the rich-text library's video player view (com.sendtion.xrichtext.video), not served by any
// registry: shows a poster with a play button; a tap plays the video in place (android.widget.VideoView), a
// further tap pauses or resumes it. Only one player plays at a time (NiceVideoPlayerManager).
package com.sendtion.xrichtext.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;
    private final ImageView mPosterView;
    private final ImageView mPlayButton;
    private String mUrl;
    private Map<String, String> mHeaders;
    private boolean mPrepared;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mPosterView = new ImageView(context);
        mPosterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPosterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlayButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                release();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView.isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
    }

    /** The video to play (with request headers, may be null); shows the poster until it is played. */
    public void setUp(String url, Map<String, String> headers) {
        release();
        mUrl = url;
        mHeaders = headers;
    }

    /** The view that shows the poster image before the video plays. */
    public ImageView imageView() {
        return mPosterView;
    }

    void start() {
        if (mUrl == null) {
            return;
        }
        NiceVideoPlayerManager.getInstance().setCurrentPlayer(this);
        if (!mPrepared) {
            mVideoView.setVideoURI(Uri.parse(mUrl), mHeaders);
            mPrepared = true;
        }
        mPosterView.setVisibility(GONE);
        mPlayButton.setVisibility(GONE);
        mVideoView.start();
    }

    void pause() {
        mVideoView.pause();
        mPlayButton.setVisibility(VISIBLE);
    }

    void release() {
        mVideoView.stopPlayback();
        mPrepared = false;
        mPosterView.setVisibility(VISIBLE);
        mPlayButton.setVisibility(VISIBLE);
    }
}
