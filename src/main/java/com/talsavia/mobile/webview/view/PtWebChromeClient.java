/*
 * Watches a web view's load progress. At 100 or more it sets the shared static PtWebView.loadState
 * to 1, stops the loading image's animation and hides that image and its background on the given
 * PtWebView.
 */
package com.talsavia.mobile.webview.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the loading animation until the page has loaded, then hides it. */
public class PtWebChromeClient extends WebChromeClient {
	private final PtWebView activity;

	public PtWebChromeClient(PtWebView activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress >= 100) {
			PtWebView.loadState = 1;
			activity.loadingImage.clearAnimation();
			activity.loadingImage.setVisibility(View.GONE);
			activity.loadingBackground.setVisibility(View.GONE);
		}
	}
}
