/*
 * Shows a web page in a title-less activity with a looping loading animation. onCreate finds its
 * layout, views, animation and drawables by resource name at run time. It picks 1080 or 720
 * drawables by screen resolution. It then reads the "web_url" extra, sets up the WebView with
 * JavaScript on and caches cleared, attaches a chrome client and a key listener, and loads the
 * URL. The Back key steps back through the page history before it leaves the activity.
 */
package com.talsavia.mobile.webview.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import common.util.ScreenUtil;
import common.util.PtWebViewClient;
import common.util.DebugLog;

import com.talsavia.mobile.PtApplication;

public class PtWebView extends Activity {

	WebView webView;
	ImageView loadingImage;
	ImageView loadingBackground;
	private Animation loadingAnimation;
	private AnimationSet loadingAnimationSet;
	private Handler handler = new Handler();
	
	private static String logTag = PtWebView.class.getSimpleName();
	private String url = null;
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	private int layoutFlags = 0;
	
	String resPackage;
	static int loadState = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout and the WebView id are looked up in the app's own package. Drawables, the
		// animation and the loading view ids are looked up in the package name from PtApplication.
		setContentView(getResources().getIdentifier("pt_web_view_layout", "layout", getPackageName()));
		
		resPackage = PtApplication.getResPackageName();
		
		// With true, every animation in the set shares the set's interpolator.
		loadingAnimationSet = new AnimationSet(true);
		loadingAnimation = AnimationUtils.loadAnimation(this, 
				getResources().getIdentifier("pt_web_view_anim", "anim", resPackage));
		
		// 从布局文件中获取控件
		loadingImage = (ImageView) this.findViewById(getResources().getIdentifier(
				"pt_loading_anim_View", "id", resPackage));
		loadingBackground = (ImageView) this.findViewById(getResources().getIdentifier(
				"pt_loading_bk_View", "id", resPackage));
		
		// Only the drawable names change between branches. The views and the animation are the
		// same in both.
		if(ScreenUtil.isHighResolution(this)) {
			loadingImage.setBackgroundResource(getResources().getIdentifier
					("pt_loading_force_1080", "drawable", resPackage));
			loadingBackground.setBackgroundResource(getResources().getIdentifier
					("pt_loading_bk_1080", "drawable", resPackage));
		} else {
			loadingImage.setBackgroundResource(getResources().getIdentifier
					("pt_loading_force_720", "drawable", resPackage));
			loadingBackground.setBackgroundResource(getResources().getIdentifier
					("pt_loading_bk_720", "drawable", resPackage));
		}
		
		loadingAnimationSet.addAnimation(loadingAnimation);
		loadingImage.startAnimation(loadingAnimationSet);
		
		webView = (WebView) findViewById(getResources().getIdentifier("pt_web_view_id", "id", getPackageName()));
		
		// 获取url
		Intent intent = getIntent();
		// Null when the launching intent has no such extra, which sends loading to the fallback
		// address below.
		url = intent.getStringExtra("web_url");
		
		DebugLog.print(logTag + " web_url:" + url);
		
		Log.d(logTag, "open url " + url);
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// App cache off plus the clearing below means each launch starts without stored pages,
		// form data or back history.
		webSettings.setAppCacheEnabled(false);
		
		// clear cache
		webView.clearCache(true);
		webView.clearFormData();
		webView.clearHistory();
        
        // 监控progress
        webView.setWebChromeClient(new PtWebChromeClient(this));
        
        // 监听按键
        webView.setOnKeyListener(new PtWebKeyListener(this));
		
		// 加载url
		if (null == url) {
			// Used only when no URL was passed in.
			webView.loadUrl("http://www.portal.example/");
		} else {
			webView.loadUrl(url);
		}
		
		// 设置webview支持重定向
		webView.setWebViewClient(new PtWebViewClient());
	}
	
	/**
	 * Back with history consumes the event, so the activity stays open. Any other key, or Back
	 * with no history, gets the default handling, which finishes the activity on Back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// 按返回键时若webview可后退，则返回上一页而不退出activity
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()返回webview的前一页面
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		return super.onKeyUp(keyCode, event);
	}
}
