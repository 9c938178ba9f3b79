package app.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Title: PageChromeClient
 * Description: 网页对话框处理，页面的 alert 以本应用的对话框显示
 */
public class PageChromeClient extends WebChromeClient {

	public final Context context;

	public PageChromeClient(Context context) {
		this.context = context;
	}

	/**
	 * Shows the page's alert text in a dialog; its OK button confirms the alert to the page.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		new AlertDialog.Builder(context)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				})
				.show();
		return true;
	}
}
