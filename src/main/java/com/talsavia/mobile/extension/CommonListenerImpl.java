/*
 * Adapts IResourceCommon to a Haxe object: each resultSuccess call invokes the stored callback's
 * onSuccess with the result string as its only argument.
 */
package com.talsavia.mobile.extension;

import org.haxe.nme.HaxeObject;

public class CommonListenerImpl implements IResourceCommon {
    private HaxeObject callback = null;

    public CommonListenerImpl(HaxeObject callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void resultSuccess(String result) {
        Common.haxeCallback(this.callback, BaseExtension.HaxeCallBackEnum.onSuccess.getName(), new Object[]{result});
    }
}
