/*
 * Shows a full-screen portrait splash built from resources looked up by name: a skip button, two
 * images and a SplashAd placed in the adsRl layout, plus a 15-second timer task. jumpToMain is
 * package-visible and guarded by the static shouldJump flag, which onCreate sets true and a
 * successful start of MainActivity clears, so a later call after the jump only finishes the
 * splash. Each call to jumpToMain finishes this activity whether or not it started MainActivity.
 */
package com.talsavia.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import common.util.LogUtil;

import com.baidu.mobads.SplashAd;
import com.umeng.message.PushAgent;

import java.util.Timer;

/**
 * Splash activity shown at app start: shows a splash ad,
 * then jumps to the main activity.
 */
public class SplashMainActivity extends Activity {
    private static volatile boolean shouldJump = false;

    public static synchronized void setShouldJump(boolean value) {
        shouldJump = value;
    }

    public static synchronized boolean getShouldJump() {
        return shouldJump;
    }

    private void finishSplash() {
        try {
            LogUtil.log("......run here stop current splash activity:");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleTimeout() {
        Timer timer = new Timer();
        // JumpTimerTask runs once after 15000 ms, that is 15 seconds, on the Timer's own
        // background thread rather than the UI thread.
        timer.schedule(new JumpTimerTask(this), 15000L);
    }

    final void jumpToMain() {
        LogUtil.log("......run.jump()....flage is:" + getShouldJump());
        try {
            if (getShouldJump()) {
                Intent intent = null;
                try {
                    // MainActivity is looked up by name at run time; FLAG_ACTIVITY_NEW_TASK is set
                    // below because the start goes through the application context, not through
                    // this activity.
                    intent = new Intent(this, Class.forName("com.talsavia.mobile.MainActivity"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(intent);
                setShouldJump(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the guard, so a call made after the jump has already happened still closes
        // the splash.
        finishSplash();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and orientation are set before super.onCreate and before the layout is
        // inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // getIdentifier resolves resource names against this package at run time and returns 0 for
        // a name it cannot find.
        int id = getResources().getIdentifier("splash", "layout", getPackageName());
        setContentView(id);

        // Armed on each creation so the first jumpToMain call after it starts MainActivity.
        setShouldJump(true);
        int button_id = getResources().getIdentifier("jumpSplash", "id", getPackageName());
        Button jumpButon = (Button)findViewById(button_id);
        jumpButon.setOnClickListener(new JumpClickListener(this));

        int selfimg_id = getResources().getIdentifier("selfimg", "id", getPackageName());
        ImageView iv_smg = (ImageView)findViewById(selfimg_id);
        int drawableid = getResources().getIdentifier("pt_baidu_splash_buttom_1080", "drawable", getPackageName());
        iv_smg.setImageResource(drawableid);

        int pt_t_splash_id = getResources().getIdentifier("pt_t_splash", "id", getPackageName());
        LinearLayout ll_mian_bg = (LinearLayout)findViewById(pt_t_splash_id);
        int baiduad_splash_bk = getResources().getIdentifier("pt_baiduad_splash_bk", "drawable", getPackageName());
        ll_mian_bg.setBackgroundResource(baiduad_splash_bk);

        int adsParentId = getResources().getIdentifier("adsRl", "id", getPackageName());
        RelativeLayout adsParent = (RelativeLayout)findViewById(adsParentId);
        SplashAdListener listener = new SplashAdListener(this);
        //新建开屏对象，传入相关参数完成加载和展示
        new SplashAd(this, adsParent, listener, "YOUR_SPLASH_AD_PLACE_ID", true);

        //开屏展示超时控制
        scheduleTimeout();

        //友盟
        PushAgent.getInstance(this).onAppStart();
    }
}
