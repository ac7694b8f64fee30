package com.talsavia.mobile.webview.view;

import android.view.KeyEvent;
import android.view.View;

/** The back key goes back in the web view's history while it can, else it leaves the page. */
public class PtWebKeyListener implements View.OnKeyListener {
	private final PtWebView activity;

	public PtWebKeyListener(PtWebView activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down is handled, so one press goes back one page. Returning false passes the
		// key on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& activity.webView.canGoBack()) {
			activity.webView.goBack();
			return true;
		}
		return false;
	}
}
