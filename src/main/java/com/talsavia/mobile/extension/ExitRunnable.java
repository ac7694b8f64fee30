/*
 * Lets MobclickAgent record that the process is ending, then stops the whole process with exit
 * code 0.
 */
package com.talsavia.mobile.extension;

import com.umeng.analytics.MobclickAgent;

import org.haxe.extension.Extension;

final class ExitRunnable implements Runnable {
    @Override
    public void run() {
        MobclickAgent.onKillProcess(Extension.mainContext);
        System.exit(0);
    }
}
