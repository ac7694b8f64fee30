package com.talsavia.ptmobile2.base;

import android.support.v7.app.AppCompatActivity;

import com.talsavia.ptmobile2.analytics.UmengEventTracker;

/**
 * Base of the store's screens: reports each screen's resume and pause to the analytics.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // Reported after super.onResume, and onPause reports its pause to match, so every screen
        // gets both.
        UmengEventTracker.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengEventTracker.getInstance().onPause(this);
    }
}
