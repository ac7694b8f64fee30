// Stand-in for the rich-text library's video player manager (com.sendtion.xrichtext.video), not served by any
// registry: keeps the one player that is playing, so that starting another one, leaving a list or a screen
// releases or pauses it.
package com.sendtion.xrichtext.video;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrentPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager getInstance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentPlayer() {
        return mCurrentPlayer;
    }

    /** Makes player the current one, releasing the one that played before. */
    void setCurrentPlayer(NiceVideoPlayer player) {
        if (mCurrentPlayer != player) {
            releasePlayer();
            mCurrentPlayer = player;
        }
    }

    public void pausePlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.pause();
        }
    }

    public void releasePlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.release();
            mCurrentPlayer = null;
        }
    }

    /** Whether the back press was used by a player; the stand-in's players never go full screen, so no. */
    public boolean onBackPressed() {
        return false;
    }
}
