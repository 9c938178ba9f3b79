/*
 * Applies one fixed setup to a WebView: JavaScript on, no cache, overlay scrollbars, and pages
 * scaled to the screen width. It then attaches a new PageWebViewClient and a PageChromeClient
 * built from the context, replacing any clients set earlier. A null WebView is ignored.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Description: 设置WebView的设置并关联WebChromeClient和WebViewClient
 */
public class WebViewConfigurer {

	/**
	 * 设置WebView的设置并关联WebChromeClient和WebViewClient
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public static void configure(Context context, WebView webView) {

		// 必须要有这个参数
		if (webView == null) {
			return;
		}

		WebSettings settings = webView.getSettings();
		// 如果访问的页面中有JavaScript，则webView必须设置支持Javascript
		settings.setJavaScriptEnabled(true);

		// LOAD_NO_CACHE fetches every resource from the network, so pages do not load offline.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式不加载缓存

		// 隐藏右侧down bar
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// 需要让WebView以流式布局显示适配屏幕
		settings.setLoadWithOverviewMode(true);
		// Wide viewport together with overview mode makes a page follow its viewport settings and
		// start zoomed out to fit the width.
		settings.setUseWideViewPort(true);

		// 设置WebViewClient，用于处理页面加载
		webView.setWebViewClient(new PageWebViewClient());
		// 设置WebChromeClient
		webView.setWebChromeClient(new PageChromeClient(context));
	}

}
