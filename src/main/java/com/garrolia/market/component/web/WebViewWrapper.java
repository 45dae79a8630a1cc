/*
 * Wraps the web view so a binding can reload the page without holding the view type itself.
 */
package com.garrolia.market.component.web;

import com.tencent.smtt.sdk.WebView;

/**
 * the web view that a binding acts on.
 */
public class WebViewWrapper {

    private final WebView webView;

    public WebViewWrapper(WebView webView) {
        this.webView = webView;
    }

    public void reload() {
        webView.reload();
    }
}
