/*
 * Posted by User.getQRCode, this task only logs and stores a HaxeListener for the given object as
 * User.thumb_listener, which receives the thumbnail and callBackHaxe results.
 */
package com.talsavia.mobile.extension;

import core.util.LogUtil;

import com.talsavia.mobile.async.HaxeListener;

import org.haxe.nme.HaxeObject;

final class GetQRCodeTask implements Runnable {
	final HaxeObject haxeObject;

	GetQRCodeTask(HaxeObject haxeObject) {
		this.haxeObject = haxeObject;
	}

	@Override
	public void run() {
		LogUtil.log(User.TAG, " user getQRCode()");
		User.thumb_listener = new HaxeListener(haxeObject);
	}
}
