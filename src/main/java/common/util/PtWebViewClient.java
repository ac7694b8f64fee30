package common.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens links and redirects in the same web view rather than in a browser. */
public class PtWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // true tells the web view the URL is handled, since it was loaded here.
        return true;
    }
}
