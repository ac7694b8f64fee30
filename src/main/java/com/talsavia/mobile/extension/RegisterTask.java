/*
 * Deferred registration step posted by User.register. It sets User.user_listener for the Haxe
 * object before calling accountRegister, so the AccountRegisterListener callbacks reach that
 * object.
 */
package com.talsavia.mobile.extension;

import com.talsavia.mobile.async.HaxeListener;

import org.haxe.nme.HaxeObject;

final class RegisterTask implements Runnable {
	final HaxeObject haxeObject;
	final String userName;
	final String password;

	RegisterTask(HaxeObject haxeObject, String userName, String password) {
		this.haxeObject = haxeObject;
		this.userName = userName;
		this.password = password;
	}

	@Override
	public void run() {
		User.user_listener = new HaxeListener(haxeObject);
		User.accountRegister(userName, password);
	}
}
