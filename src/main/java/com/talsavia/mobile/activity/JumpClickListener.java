/*
 * A click on the view it is set on calls jumpToMain on the splash, the same call the splash's
 * timer and ad listeners make.
 */
package com.talsavia.mobile.activity;

import android.view.View;

/** The splash's "skip" button. */
public class JumpClickListener implements View.OnClickListener {
    private final SplashMainActivity activity;

    public JumpClickListener(SplashMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.jumpToMain();
    }
}
