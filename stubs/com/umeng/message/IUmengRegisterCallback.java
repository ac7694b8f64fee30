// Stand-in for Umeng push (com.umeng.message), which the served com.umeng.analytics:analytics:6.1.4 jar does
// not hold: the result of registering the device for push messages.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
