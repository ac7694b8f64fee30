/*
 * Runs the logout on User's handler. It installs a listener for the Haxe object, clears the stored
 * user name and token in AccountManager, then reports success to that listener.
 */
package com.talsavia.mobile.extension;

import core.util.AccountManager;
import core.util.DebugLog;

import com.talsavia.mobile.async.HaxeListener;

import org.haxe.nme.HaxeObject;

final class LogOutTask implements Runnable {
	final HaxeObject haxeObject;

	LogOutTask(HaxeObject haxeObject) {
		this.haxeObject = haxeObject;
	}

	@Override
	public void run() {
		DebugLog.log(User.TAG + " logOut()");
		User.user_listener = new HaxeListener(haxeObject);
		// Read before clearing so the success callback can still carry the name that was just
		// logged out.
		String userName = AccountManager.getValue("user_name");

		AccountManager.setValue("user_name", null);
		AccountManager.setValue("user_token", null);

		if (User.user_listener != null)
			User.user_listener.onSuccess("logOut", userName ,1);
	}
}
