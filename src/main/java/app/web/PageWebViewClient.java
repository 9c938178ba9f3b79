/*
 * Handles WebView page events. When a page finishes loading, it optionally clears the back history
 * and then notifies any registered PageFinishedListener. Link navigation stays inside the same
 * WebView.
 */
package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Title: PageWebViewClient
 * Description: 网页加载监听，当网页加载完成时
 */
public class PageWebViewClient extends WebViewClient {

	public PageFinishedListener pageListener = null;
	/**
	 * When false, every finished page clears the history, so Back has nothing to return to.
	 */
	public boolean keepHistory = true;

	public boolean isKeepHistory() {
		return keepHistory;
	}

	public void onPageFinished(WebView webView, String url) {
		// 判断是否保存页面浏览记录
		if (!isKeepHistory()) {
			webView.clearHistory(); // 销毁页面浏览历史
		}
		// 回掉消息
		if (pageListener != null) {
			pageListener.onPageLoaded(webView, url);
		}
		super.onPageFinished(webView, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String info = "url is --> " + url;
		view.loadUrl(url);

		// Returning true after loadUrl tells WebView the app has handled the URL, so it loads in
		// place rather than in another app.
		return true;
	}

	public void setPageListener(PageFinishedListener pageListener) {
		this.pageListener = pageListener;
	}

	public interface PageFinishedListener {
		public void onPageLoaded(WebView webView, String url);
	}
}
