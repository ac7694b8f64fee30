package com.talsavia.mobile.activity;

import android.media.MediaPlayer;
import android.view.View;

/** Once the stream is prepared: fades the loading image out and starts playing. */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    private final SurfacePlayer player;

    public PlayerPreparedListener(SurfacePlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The fade is added to whatever the set already holds.
        player.animationSet.addAnimation(player.fadeAnimation);
        player.loadingView.startAnimation(player.animationSet);
        player.loadingView.setVisibility(View.GONE);
        // Playback starts only here, because MediaPlayer may not start before it is prepared.
        mediaPlayer.start();
    }
}
