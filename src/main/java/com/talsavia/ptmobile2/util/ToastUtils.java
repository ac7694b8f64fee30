package com.talsavia.ptmobile2.util;

import android.app.Activity;
import android.widget.Toast;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.error.NetworkException;

import java.net.SocketTimeoutException;

/**
 * Toast helpers
 */
public class ToastUtils {

	/**
	 * show a toast shortly with given strings
	 * @param ctx current context
	 * @param strings strings to show
	 */
	public static void showToast(Activity ctx,String strings){
		Toast.makeText(ctx,strings,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the server message for NetworkException, a timeout text for SocketTimeoutException,
	 * and a generic network text for anything else; a null error takes the generic path.
	 */
	public static void showError(Activity ctx, Throwable error) {
		String obj;
		if (error instanceof NetworkException) {
			obj = ((NetworkException) error).message;
		} else {
			obj = error instanceof SocketTimeoutException ? ResUtils.getString(R.string.error_connect_timeout) : ResUtils.getString(R.string.error_net_reason);

		}
		showToast(ctx, obj);
	}
}
