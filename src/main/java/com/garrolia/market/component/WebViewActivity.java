/*
 * Shows a web page whose URL arrives in the "load_url" extra. onCreate inflates the binding and
 * logs a page event; initComponents creates the web view, wires progress, title and error handling
 * to the binding and loads the URL; onDestroy tears the view down. Back steps through the page's
 * history before leaving the activity.
 */
package com.garrolia.market.component;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrolia.analytics.PageEvent;
import com.garrolia.analytics.PageTracker;
import com.garrolia.base.R;
import com.garrolia.base.databinding.ActivityWebViewBinding;
import com.garrolia.market.component.web.WebViewWrapper;
import com.garrolia.market.entries.IntentData;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.x91tec.appshelf.components.activities.ActivityDecorator;

import java.util.HashMap;

/**
 * webview activity.
 */

public class WebViewActivity extends BaseActivity {

    /**
     * Assigned in onCreate; initComponents and the web callbacks use it, so they depend on
     * onCreate having run first.
     */
    private ActivityWebViewBinding binding;

    private WebView webView;

    private final String eventName = "into_web_page";
    private final String urlKey = "url";


    /**
     * Downloads are handed to another app through ACTION_VIEW, and dropped if no app can
     * handle the URL.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimeType, long contentLength) {
            // The download URL is handed over unchanged; the user agent, content disposition, MIME
            // type and length are not used.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    };

    /**
     * Writes the URL under "load_url", the key that initComponents loads and onCreate logs.
     */
    public static Bundle buildArguments(IntentData.WebIntentData data) {
        Bundle bundle = new Bundle();
        bundle.putString("load_url", data.url);
        return bundle;
    }

    public static void start(Context context, Bundle arguments) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(arguments);
        context.startActivity(intent);
    }

    @Override
    public void initComponents() {
        webView = new WebView(this);
        binding.setWrapper(new WebViewWrapper(webView));
        binding.webContainer.addView(webView);

        Intent intent = this.getIntent();
        String title = intent.getStringExtra("webView_title");
        String urlPath = intent.getStringExtra("load_url");

        // A non-empty "webView_title" extra fixes the title; otherwise each title the page reports
        // replaces it.
        final boolean useWebTitle;
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            useWebTitle = false;
        } else {
            useWebTitle = true;
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (useWebTitle) {
                    setTitle(title);
                }
            }
        });

        // The progress bar, error layout and web view visibility move together. Page start hides
        // the error layout, shows the bar at 0 and makes the view visible again; page finish hides
        // the bar; an error shows the error layout and hides both the view and the bar until the
        // next page start.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
                binding.progressBar.setProgress(100);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap
                    favicon) {
                super.onPageStarted(view, url, favicon);
                binding.errorLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(0);
                if (webView.getVisibility() != View.VISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDownloadListener(downloadListener);
        webView.loadUrl(urlPath);

    }

    @Override
    public void onBackPressed() {

        // When the page has history, Back goes to the previous page instead of closing the
        // activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = inflateBinding(R.layout.activity_web_view);
        setBindingContent(binding);
        ActivityDecorator.applyStyle(this, 1, false);
        // The logged event carries the requested URL under the "url" key; a missing extra is
        // logged as null.
        HashMap<String, String> webMap = new HashMap<>();
        webMap.put(urlKey, this.getIntent().getStringExtra("load_url"));
        PageTracker.onEvent(this, new PageEvent(eventName, webMap));
    }

    @Override
    protected void onDestroy() {
        // call before super.
        webView.stopLoading();
        webView.clearCache(true);
        webView.removeAllViews();
        // The view is taken out of its container before destroy is called on it.
        binding.webContainer.removeView(webView);
        webView.destroy();
        super.onDestroy();

    }

}
