/*
 * Deferred login step posted by User.login; running it starts User.accountLogin with the captured
 * credentials.
 */
package com.talsavia.mobile.extension;

final class LoginTask implements Runnable {
	final String userName;
	final String password;

	LoginTask(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	@Override
	public void run() {
		User.accountLogin(userName, password);
	}
}
