/*
 * Shows a mobile top-up web page in a WebView and hides parts of that page after each draw.
 * initWebView configures the view and loads chargeUrl. The draw listener set in onCreate calls
 * hidePageChrome. The back key steps back through the page history before leaving the screen.
 */
package com.midetro.android.roadtrans.driver.activity.guanggao;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.utils.MyWebView;

import app.api.request.ToolbarHelper;

public class YiDongChongZhiActivity extends AppCompatActivity{
    public MyWebView webView;
    public static String chargeUrl="http://wap.js.10086.cn/WSCZYL.thtml?fxnum=YOUR_FXNUM&fxmobile=YOUR_FXMOBILE&rm=ydc";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanggao_webview);
        ToolbarHelper.setupToolbar(YiDongChongZhiActivity.this,"移动充值");
        this.initWebView();

        webView.setOnDrawListener(new MyWebView.MyWebViewDrawListener() {
            @Override
            public void onDraw() {
                hidePageChrome();
            }
        });
    }


    public final void initWebView(){
        // The draw listener set in onCreate relies on this assignment, so initWebView must run
        // before it.
        webView=(MyWebView)findViewById(R.id.wccy_huoyunxian_webview);
        webView.getSettings().setJavaScriptEnabled(true); //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webView.getSettings().setSupportZoom(true);     //支持缩放
        webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport plus overview mode zoom out to fit the page width; SINGLE_COLUMN reflows
        // text to the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE,null);
        webView.loadUrl(chargeUrl);
    }

    //隐藏页面一些不必要的属性
    public final void hidePageChrome() {
        // Defines a page script function that hides the first element found for each of four class
        // names, and the next call runs it. This happens on every draw. If one of those elements
        // is absent, the indexed lookup throws inside the page script and the later elements stay
        // visible.
        webView.loadUrl("javascript:"+"function hideBottom() { "+
                "document.getElementsByClassName(\'public-header\')[0].style.display=\'"+
                "none\';"+ "document.getElementsByClassName(\'header clearfix\')[0].style.display=\'"+
                "none\';"+ "document.getElementsByClassName(\'banner\')[0].style.display=\'"+"none\';"+
                "document.getElementsByClassName(\'new-box\')[0].style.display=\'"+ "none\';"+"}");
        webView.loadUrl("javascript:"+"hideBottom();");
    }/*隐藏广告上不必要的属性*/

       @Override
       public boolean onKeyDown(int keyCode, KeyEvent event) {
           // Back steps through the WebView history while it has any; only after that does normal
           // key handling close the activity.
           if (((keyCode == KeyEvent.KEYCODE_BACK)) && webView.canGoBack()) {
               webView.goBack();
               return true;
           }
              return super.onKeyDown(keyCode, event);
           }
}
