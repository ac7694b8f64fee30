/*
 * Adapts ResultListener to a Haxe object. Each result becomes a call by name on that object
 * through BaseExtension.haxeCallback, with the listener's arguments packed into an Object array.
 * Account results carry type, message and fromCode. Picture results carry only the local path or
 * the failure code.
 */
package com.talsavia.mobile.async;

import com.talsavia.mobile.extension.BaseExtension;

import org.haxe.nme.HaxeObject;

/** Passes the results to a Haxe object as its _onSuccess, _onFailure and _onPicture* callbacks. */
public class HaxeListener implements ResultListener {
    private final HaxeObject callback;

    public HaxeListener(HaxeObject callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String type, String message, int fromCode) {
        // fromCode is autoboxed to Integer inside the argument array.
        BaseExtension.haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onSuccess.getName(),
                new Object[]{type, message, fromCode});
    }

    @Override
    public void onFailure(String type, String message, int fromCode) {
        BaseExtension.haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onFailure.getName(),
                new Object[]{type, message, fromCode});
    }

    @Override
    public void onThumbSuccess(String path) {
        BaseExtension.haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onPictureSuccess.getName(),
                new Object[]{path});
    }

    @Override
    public void onThumbFailure(int code) {
        BaseExtension.haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onPictureFailure.getName(),
                new Object[]{code});
    }
}
