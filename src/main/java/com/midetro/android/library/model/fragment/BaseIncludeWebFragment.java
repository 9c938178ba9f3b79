/*
 * Base fragment that inflates a layout supplied by the subclass, finds its WebView, configures it
 * and loads the subclass URL if one is given. onCreateView runs a fixed order: inflate, find the
 * WebView, initWebView, the setupViews hook, then loadPage. This order puts the settings and
 * client in place before the first load. historyClearPending lets other code ask for the WebView
 * history to be wiped. The page-finished listener clears the history once, after the next page
 * finishes, and then resets the flag.
 */
package com.midetro.android.library.model.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.common.android.library.model.web.WebPageHost;
import app.web.PageWebViewClient;
import app.web.WebViewConfigurer;

/**
 * 带网络资源加载的的Fragment
 */

public abstract class BaseIncludeWebFragment extends Fragment implements WebPageHost {
    public WebView webView = null;
    /**
     * When true, the next finished page load clears the WebView history and sets this back to
     * false.
     */
    public boolean historyClearPending = false;

    /**
     * 获取Fragment对应的视图资源ID
     * @return 视图资源ID
     */
    public abstract int getLayoutResId();

    /**
     * 获取视图中WebView的ID
     * @return 视图中WebView的ID
     */
    public abstract int getWebViewId();

    /**
     * 从视图中查找WebView组件
     * @param view 当前Fragment的视图
     * @return 视图中包含的WebView
     */
    public WebView findWebView(View view) {
        // findViewById returns null when no view in this hierarchy has that id.
        return view.findViewById(getWebViewId());
    }

    /**
     * 重写该方法以进行其他ViewsSetup工作
     * @param rootView 当前Fragment的视图
     */
    public void setupViews(@NonNull View rootView) { ; }

    /**
     * 普通的Fragment生成动作
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Must come before initWebView, which configures and attaches a client to this field.
        webView = findWebView(view);
        initWebView();
        setupViews(view);

        // 如果子类有传入url
        if(getUrl() != null) {
            String message = "url is " + getUrl();
            loadPage(getUrl());
        }

        return view;
    }

    /**
     * 子类必须要实现这个方法
     * @return 传入的url
     */
    public abstract String getUrl();

    /**
     * 初始化WebView并设置页面加载监听
     */
    public final void initWebView() {
        // Passes getActivity(), so this runs while the fragment is attached, as it is during
        // onCreateView.
        WebViewConfigurer.configure(this.getActivity(), this.webView);

        PageWebViewClient client = new PageWebViewClient();
        client.setPageListener(new PageWebViewClient.PageFinishedListener() {
            @Override
            public void onPageLoaded(WebView webView, String url) {
                // 页面加载完成后，如有需要则清空历史记录
                if(historyClearPending) {
                    // The flag is checked on every finished page but acts only once per request.
                    BaseIncludeWebFragment.this.webView.clearHistory();
                    historyClearPending = false;
                }
            }
        });

        // Replaces any client set earlier on this WebView.
        webView.setWebViewClient(client);
    }

    /**
     * 加载网页
     * @param url 网页链接
     */
    public void loadPage(String url) {
        String message = "url is " + url;
        webView.loadUrl(url);
    }


}
