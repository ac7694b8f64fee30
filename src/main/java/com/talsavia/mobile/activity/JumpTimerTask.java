package com.talsavia.mobile.activity;

import java.util.TimerTask;

/** The splash's time-out: jumps to the main activity if nothing else has. */
public class JumpTimerTask extends TimerTask {
    private final SplashMainActivity activity;

    public JumpTimerTask(SplashMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread, not on the main thread.
        activity.jumpToMain();
    }
}
