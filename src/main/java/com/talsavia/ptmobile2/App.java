package com.talsavia.ptmobile2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Process;

import com.talsavia.mobile.PtApplication;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.navigation.ContextHolder;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.AppContext;

/**
 * The one Application of the APK: the game shell's PtApplication (push, FileDownloader,
 * statistics) plus what the store needs. The contexts are set first, since PtApplication's start
 * and every later class may read them.
 */
public class App extends PtApplication {

    /** Set for debuggable builds. */
    public static boolean sDebugEnabled = false;

    @Override
    public void onCreate() {
        ContextHolder.appContext = this;
        AppContext.appContext = this;
        // Read from the installed app's flags, so it follows the build rather than a constant.
        sDebugEnabled = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Registered before super.onCreate, so PageNavigator sees every activity created from then
        // on.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        super.onCreate();
        // Analytics start after PtApplication's setup, when both contexts are already set.
        UmengEventTracker.getInstance().init(this);
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exitApp() {
        PageNavigator.finishAllActivities();
        // The process ends right away, so the finishing activities' onDestroy may never run.
        Process.killProcess(Process.myPid());
    }

    /**
     * Reports each activity to PageNavigator while it is alive.
     */
    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Pairs with onActivityDestroyed, so PageNavigator holds only activities not yet
         * destroyed.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            PageNavigator.addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            PageNavigator.removeActivity(activity);
        }
    }
}
