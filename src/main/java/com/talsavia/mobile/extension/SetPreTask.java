/*
 * Writes one key/value pair through the application's PreferenceStore editor; User.setPre runs it
 * on a separate new thread.
 */
package com.talsavia.mobile.extension;

import common.util.PreferenceStore;

import com.talsavia.mobile.PtApplication;

final class SetPreTask implements Runnable {
	final String key;
	final String value;

	SetPreTask(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public void run() {
		PreferenceStore.getInstance(PtApplication.getInstance()).getEditor().put(key, value);
	}
}
