/*
 * Opens the agreement page whose address arrives in the intent's "url" extra inside a MyWebView,
 * with JavaScript, zoom controls and a fit-to-width layout. Key events on the web view are handed
 * to AgreementWebKeyListener, which receives this activity.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.utils.MyWebView;

import app.api.request.ToolbarHelper;
import core.shared.app.driver.ui.screen.support.AgreementWebKeyListener;

/**
 * 平台服务协议页面
 */
public class LbstarSystemAgreementActivity extends AppCompatActivity {

    public MyWebView webView;
    public WebSettings webSettings;

    public String url = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_vehicle_gps);

        //获取协议页面URL
        this.url = getIntent().getStringExtra("url");

        // Must follow the url read, since initCaptureText loads whatever url holds. If the extra
        // is absent, getStringExtra returns null and that replaces the "" default.
        initCaptureText();
    }

    /**
     * 初始化组件及页面内容
     */
    public final void initCaptureText() {
        ToolbarHelper.setTitle(this,"示例应用平台服务协议");

        //组件初始化
        webView = (MyWebView) findViewById(R.id.yqfk_view_vehicle_gps_webview);

        //WebSettings用来配置WebView的属性
        webSettings = webView.getSettings();

        //设置支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);

        //设置可以支持缩放
        webSettings.setSupportZoom(true);

        //设置出现放大缩小按钮
        webSettings.setBuiltInZoomControls(true);

        //设置默认webview满屏
        webSettings.setUseWideViewPort(true);
        // Together with setUseWideViewPort, this zooms the page out so its full width fits the
        // view on first load.
        webSettings.setLoadWithOverviewMode(true);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //加载页面
        webView.loadUrl(url);

        webView.setOnKeyListener(new AgreementWebKeyListener(this));
    }
}
