package com.talsavia.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

/** A tap on the video pauses or resumes it, as the centre key does; the pause icon shows while paused. */
public class VideoTouchListener implements View.OnTouchListener {
    private final SurfacePlayer player;

    public VideoTouchListener(SurfacePlayer player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger lifting toggles playback. Other events, and a missing player, are still
        // consumed, so the view handles nothing further.
        if (event.getAction() != MotionEvent.ACTION_UP || player.mediaPlayer == null) {
            return true;
        }
        if (player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
            player.pauseIcon.setVisibility(View.VISIBLE);
        } else {
            player.pauseIcon.setVisibility(View.GONE);
            player.mediaPlayer.start();
        }
        return true;
    }
}
