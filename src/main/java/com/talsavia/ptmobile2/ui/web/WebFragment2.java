/*
 * Hosts a WebView that opens the URL given to newInstance and, in login mode, keeps the site's
 * session in step with the app's login state. onCreateView inflates the binding, onActivityCreated
 * configures the view and starts the load, and onStart registers a local broadcast receiver that
 * reacts to login and logout. PageClient and ChromeClient share the fragment's fields: currentUrl
 * remembers the last real page so the view can return to it after the login script runs, and
 * firstLoad limits the automatic script run to one time. setLoginMode must be called before
 * onActivityCreated and onStart, because both read loginMode.
 */
package com.talsavia.ptmobile2.ui.web;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseFragment;
import com.talsavia.ptmobile2.databinding.FragmentWebBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.ContextHolder;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.util.ToastUtils;

public class WebFragment2 extends BaseFragment {
    private static final String TAG = "WebFragment";

    /**
     * LOGIN_URL is matched as a prefix in shouldOverrideUrlLoading, while REGISTER_URL must match
     * exactly.
     */
    private static final String LOGIN_URL = "http://bbs.board.example/member.php?mod=logging&action=login";
    private static final String REGISTER_URL = "http://bbs.board.example/member.php?mod=register&mobile=2";

    private FragmentWebBinding binding;

    private TitleCallback titleCallback;

    /**
     * The user's login script, passed to loadUrl like any URL; an empty value turns off every
     * injection step in PageClient.
     */
    private String loginJs = "";
    /**
     * Set to true in onPageStarted and back to false when progress reaches 100.
     */
    private boolean loading = false;
    /**
     * The last page URL that was not the login script, so the view can return to it once the
     * script has run.
     */
    private String currentUrl = "";
    private boolean loginMode = false;
    /**
     * Lets onPageFinished run the login script after the first finished page only.
     */
    private boolean firstLoad = true;
    /**
     * Created and registered once, in onStart, and unregistered in onDestroy; null means nothing
     * is registered.
     */
    BroadcastReceiver loginReceiver = null;

    public static WebFragment2 newInstance(String url) {
        WebFragment2 fragment = new WebFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * createInstance is called before CookieManager is used because older platforms need a
     * CookieSyncManager for cookies to work. Any exception is printed and swallowed, so the logout
     * handler still reloads the page.
     */
    private void clearCookies()
    {
        try {
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 如果是登录模式，登录退出会自动刷新
    public WebFragment2 setLoginMode(boolean loginMode) {
        this.loginMode = loginMode;
        return this;
    }

    /**
     * Steps back through the WebView history, and finishes the hosting activity once there is no
     * earlier page.
     */
    public void goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            PageNavigator.finishCurrentActivity();
        }
    }

    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }

    /**
     * binding is set only in onCreateView, so this and getWebView need the view to exist.
     */
    public boolean canGoBack() {
        return binding.webView.canGoBack();
    }

    public WebView getWebView() {
        return binding.webView;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // With no arguments the WebView is left unconfigured and nothing is loaded.
        if (arguments == null) {
            return;
        }

        binding.webView.setWebChromeClient(new ChromeClient());
        binding.webView.setWebViewClient(new PageClient());
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        // Mixed content mode exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Setting firstLoad lets onPageFinished inject the script once the first page is done.
        if (UserManager.getInstance().isLoggedIn() && loginMode) {
            loginJs = UserManager.getInstance().getUser().bbsLoginJs;
            firstLoad = true;
        }

        // A missing "url" key loads an empty string.
        String arg = arguments.getString("url", "");
        binding.webView.loadUrl(arg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_web, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same application-context manager that onStart registered with.
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(ContextHolder.appContext).unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only login mode listens for login state changes.
        if (!loginMode) {
            return;
        }
        // The null check stops a second registration when onStart runs again. onStop does not
        // unregister, so the receiver stays active while the fragment is stopped.
        if (loginReceiver == null) {
            loginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast without "state_type" falls back to -1 and is ignored.
                    int stateType = intent.getIntExtra("state_type", -1);
                    if (stateType == -1) {
                        return;
                    }

                    // 1: logged in, 2: logged out
                    if (stateType == 1) {
                        DebugLog.logInfo(TAG, "Receive user login broadcast");
                        // The new script is loaded right away; when it finishes, onPageFinished
                        // reloads currentUrl.
                        loginJs = UserManager.getInstance().getUser().bbsLoginJs;
                        if (!TextUtils.isEmpty(loginJs)) {
                            binding.webView.loadUrl(loginJs);
                        }
                    } else if (stateType == 2) {
                        DebugLog.logInfo(TAG, "Clear cookies");
                        // Cookies are cleared before the reload, so the page comes back as a
                        // logged-out visitor.
                        clearCookies();
                        binding.webView.reload();
                    }
                }
            };
            IntentFilter filter = new IntentFilter("ACTION_USER_LOGIN_STATE");
            LocalBroadcastManager.getInstance(ContextHolder.appContext).registerReceiver(loginReceiver, filter);
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            DebugLog.logInfo(TAG, "onPageFinished: " + url);
            if (!TextUtils.isEmpty(loginJs)
                    && (url.equals(loginJs) || url.equals("about:blank"))) {
            	DebugLog.logInfo(TAG, "mCurrentUrl = "+ currentUrl);
            	binding.webView.loadUrl(currentUrl);
            	
            }
            // Runs the script after the first finished page in login mode, then clears firstLoad
            // so it does not run again.
            if (!TextUtils.isEmpty(loginJs) && firstLoad && loginMode) {
            	binding.webView.loadUrl(loginJs);
            	firstLoad = false;
            }
            // On the forum page with fid=74, the page's own hidebottombar function is called.
            if (!TextUtils.isEmpty(url) && url.contains("http://bbs.board.example/forum.php?mod=forumdisplay&fid=74")) {
                binding.webView.loadUrl("javascript:hidebottombar()");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	// currentUrl takes every URL except the login script, unless currentUrl is still
        	// empty, in which case it takes any URL.
        	if (TextUtils.isEmpty(currentUrl) || !url.equals(loginJs)) {
        		currentUrl = url;
        	}
            loading = true;
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so a page with a certificate problem does not
            // appear.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.logInfo(TAG, "load: " + url);
            // An empty URL is swallowed by returning true, so nothing loads.
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            // The "http" prefix also covers "https". Other schemes go to the system through
            // ACTION_VIEW, and a failure such as no matching app is printed and still returns
            // true, so the WebView never tries to load that URL.
            if (!(url.startsWith("https") || url.startsWith("http") || url.startsWith("ftp"))) {// Other Schemes
                try {
                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(urlIntent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }

            // In login mode the site's login page is never shown. If the app thinks the user is
            // logged in, the site session has been rejected, so the user sees a toast and the
            // activity closes.
            if (loginMode && url.startsWith(LOGIN_URL)) {
                if (UserManager.getInstance().isLoggedIn()) {
                    ToastUtils.showToast(getActivity(), "授权失效，请退出账户再次登录后尝试");
                    getActivity().finish();
                } else {
                    // 如果未登录，等待登录并刷新，不自动跳转
                    UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                        @Override
                        public void onLoggedIn() {
                        }
                    });
                }
                return true;

            }

            // The site's registration page is replaced by the app's own registration screen.
            if (loginMode && url.equals(REGISTER_URL)) {
                PageNavigator.openRegister();
                return true;
            }

            // Every remaining URL is loaded in this same view, and returning true keeps the
            // navigation inside the fragment.
            view.loadUrl(url);
            return true;
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar shows every step of progress and is hidden only when progress reaches 100.
            binding.progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                loading = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Titles are dropped when no callback has been set.
            if (titleCallback != null) {
                titleCallback.onTitleReceived(title);
            }
        }
    }

    /**
     * Receives each page title that the WebView reports.
     */
    public interface TitleCallback {
        void onTitleReceived(String title);
    }
}
