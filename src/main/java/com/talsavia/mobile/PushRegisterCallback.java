/*
 * Logs the result of registering for push messages: the device token on success, or the failure
 * code and message. Neither callback stores anything or calls back into the application.
 */
package com.talsavia.mobile;

import com.umeng.message.IUmengRegisterCallback;

import common.util.LogUtil;

/**
 * Result of registering the device for push messages; the device token is only logged.
 */
public class PushRegisterCallback implements IUmengRegisterCallback {
    private static final String TAG = "PushRegisterCallback";

    private final PtApplication application;

    public PushRegisterCallback(PtApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String deviceToken) {
        LogUtil.log(TAG, "push registered, device token: " + deviceToken);
    }

    @Override
    public void onFailure(String code, String message) {
        // Code and message are joined with one space, each as the push library passes it.
        LogUtil.log(TAG, "push registration failed: " + code + " " + message);
    }
}
