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
	 * show a toast shortly with given text
	 * @param ctx current context
	 * @param text text to show
	 */
	public static void showToast(Activity ctx,String text){
		Toast.makeText(ctx,text,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the server message for NetworkException, a timeout text for SocketTimeoutException,
	 * and a generic network text for anything else; a null error takes the generic path.
	 */
	public static void showError(Activity ctx, Throwable error) {
		String message;
		if (error instanceof NetworkException) {
			message = ((NetworkException) error).message;
		} else {
			message = error instanceof SocketTimeoutException ? ResUtils.getString(R.string.error_connect_timeout) : ResUtils.getString(R.string.error_net_reason);

		}
		showToast(ctx, message);
	}
}
