/*
 * Loads the URL of a message, passed as a parcelable under "message_tag", into a WebView. The
 * WebView is set up by WebViewConfigurer before loading, and onCreate must set the layout before
 * initView looks up the view.
 */
package com.midetro.android.roadtrans.driver.activity.message;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.data.model.MessageEntity;
import app.api.request.ToolbarHelper;
import app.web.WebViewConfigurer;

public class MessageWebActivity extends AppCompatActivity {

    // 加载Web内容
    public final void loadWebContent() {
        MessageEntity entity = this.getIntent().getParcelableExtra("message_tag");
        // Without the extra, the web view is neither configured nor loaded and the page stays
        // blank.
        if (entity != null) {
            WebView webView = (WebView) this.findViewById(R.id.activity_message_web_webView);
            WebViewConfigurer.configure(this, webView);
            webView.loadUrl(entity.getUrl());
        }
    }

    // 加载界面
    public final void initView() {
        // 配置toolbar
        ToolbarHelper.setupToolbar(this, R.string.title_message);
        // 加载web内容
        loadWebContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_web);
        initView();
    }
}
