/*
 * Relays the result of an AccountManager registration to the shared User.user_listener, passing 1
 * as the code; nothing is reported if no listener is set.
 */
package com.talsavia.mobile.extension;

import core.util.AccountCallback;
import core.util.DebugLog;

final class AccountRegisterListener implements AccountCallback {
	@Override
	public void onSuccess(String type, String msg) {
		DebugLog.log(User.TAG + " accountRegister() onSuccess type:" + type + " msg:" + msg);
		if(User.user_listener != null)
			User.user_listener.onSuccess(type, msg ,1);
	}

	@Override
	public void onFailure(String type, String msg) {
		if(User.user_listener != null)
			User.user_listener.onFailure(type, msg, 1);
	}
}
