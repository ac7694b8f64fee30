package com.talsavia.ptmobile2.navigation;

import android.content.Context;

/**
 * The application context, set by App.onCreate before any screen or model reads it.
 */
public class ContextHolder {
    /**
     * Null until App.onCreate runs; PageNavigator's screen() and start() use it, so nothing may
     * open a screen before then.
     */
    public static Context appContext;
}
