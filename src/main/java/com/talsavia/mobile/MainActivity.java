/*
 * Hosts the game screen on GameActivity: the extension initializer runs before the base onCreate,
 * app start is reported to PushAgent, and each resume shows a long toast warning about downloads
 * when the active network is cellular.
 */
package com.talsavia.mobile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.talsavia.mobile.extension.Initializer;
import com.umeng.message.PushAgent;

import org.haxe.nme.GameActivity;

public class MainActivity extends GameActivity {
    /**
     * Gives false when the connectivity service or the active network is null, so having no
     * connection counts as not mobile; only TYPE_MOBILE gives true.
     */
    private static boolean isMobileNetwork(){
        ConnectivityManager connectivityManager = (ConnectivityManager)PtApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isMobile = false;

        if (connectivityManager != null) {
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            if (null != activeNetInfo) {
                isMobile = activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        }

        return isMobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Initializer.initAsynchronized(getApplicationContext());
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isMobileNetwork()) {
            Toast.makeText(this, "当前网络环境为移动网络，请谨慎下载", Toast.LENGTH_LONG).show();
        }
    }
}
