/*
 * Opens a sign-on page in a WebView, chosen by the "type" extra. When that page navigates to an
 * https link on the portal host, it fetches the link in the background and hands the response text
 * back to the caller. onCreate maps the type to a result code and a start page. The WebViewClient
 * then checks each navigation. Portal links have "callback" rewritten to "callbackApp", are stored
 * in callbackUrl and are read on a worker thread. The text read becomes the "COMP" extra of
 * setResult before the activity finishes, while any other link loads in the same WebView.
 */
package com.midetro.android.library.model.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AccountSyncActivity extends AppCompatActivity {
    public WebView webView = null;
    /**
     * Written on the UI thread by shouldOverrideUrlLoading and read by the worker thread it
     * starts. If the rewritten link fails to parse, the field keeps its earlier value.
     */
    public URL callbackUrl = null;
    /**
     * Set from the type extra (CENTER gives 1, EDI gives 2, NJG gives 3) and passed to setResult.
     * Any other type leaves it at 0.
     */
    public int resultCode;

    /**
     * True only when the scheme is exactly https and the host matches the portal host, ignoring
     * case. For example, an http link to the same host gives false, and null gives false.
     */
    private static boolean isPortalUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equals(uri.getScheme()) && "www.portal.example".equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_account_sync);

        // webView初始化
        webView = this.findViewById(ViewIds.account_sync_webview);
        Intent getIntent = getIntent();
        String type = getIntent.getStringExtra("type");
        String url = "";

        // An unrecognised type matches no case, so url stays empty and resultCode stays 0.
        switch (type) {
            case "CENTER":
                resultCode = 1;
                url = "https://www.portal.example/sys/sso/center";
                break;
            case "EDI":
                resultCode = 2;
                url = "https://www.portal.example/sys/sso/initEdi";
                break;
            case "NJG":
                resultCode = 3;
                url = "https://www.portal.example/sys/portSsoLogin";
                break;
            default:
        }

        // 允许加载js代码
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 拦截目标站点的链接，改为在后台请求回调地址
                if (isPortalUrl(url)) {
                    // Rewrites every occurrence, so a path ending in /callback?x=1 becomes
                    // /callbackApp?x=1. A link without "callback" is fetched unchanged.
                    url = url.replace("callback","callbackApp");
                    try {
                        callbackUrl = new URL(url);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // Android does not allow network I/O on the main thread, so the request runs
                    // on a new thread. The WebView itself never loads the intercepted link.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            HttpURLConnection conn = null;
                            InputStreamReader in = null;
                            try {
                                conn = (HttpURLConnection) callbackUrl.openConnection();
                                conn.setRequestMethod("GET");
                                // Both limits are five seconds. A timeout or any other failure
                                // lands in the catch blocks, so no result is set and the activity
                                // stays open.
                                conn.setReadTimeout(5000);
                                conn.setConnectTimeout(5000);
                                in = new InputStreamReader(conn.getInputStream(), "utf-8");
                                //一次读多个字符
                                char[] arr = new char[1024];
                                //定义一个临时容器
                                StringBuffer temp = new StringBuffer();

                                int len;
                                // Reads up to 1024 chars per pass until read returns -1. Only the
                                // len chars actually filled are appended.
                                while ((len = in.read(arr)) != -1) {
                                    //将读到的字符追加到临时容器中
                                    temp.append(arr, 0, len);
                                }
                                Intent intent = new Intent();
                                intent.putExtra("COMP",temp.toString());
                                // The caller's onActivityResult receives this code together with
                                // the full response text.
                                setResult(resultCode,intent);
                                in.close();
                                finish();
                            } catch (ConnectException ce) {
                                ce.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs on both success and failure, so the reader and connection
                                // are released either way.
                                if (in != null) {
                                    try {
                                        in.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                if (conn != null) {
                                    conn.disconnect();
                                }
                            }

                        }
                    }).start();
                    // Returning true tells the WebView that the app handled this navigation, so it
                    // does not load the portal link itself.
                    return true;
                } else {
                    // Non-portal links are loaded explicitly into the same WebView, so navigation
                    // never leaves this activity.
                    webView.loadUrl(url);
                    return true;
                }
            }
        });

    }
}
