/*
 * Tests WebViewActivity through the shadow of the system WebView that its page view wraps. Each
 * test fires the shadow's chrome client, web client and download listener by hand, then checks the
 * title, the progress bar, back handling and the error view. It also checks that a push whose
 * payload has a "url" field opens the activity with the "load_url" extra.
 */
package com.garrolia.market.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dl.push.PushIntentService;
import com.garrolia.base.R;
import com.garrolia.market.Screens;
import com.garrolia.market.entries.IntentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String URL = "https://example.com/page";

    private WebViewActivity activity;
    private com.tencent.smtt.sdk.WebView page;
    private android.webkit.WebView system;

    /**
     * The page view is the first child of web_container, and the test casts what it wraps to
     * android.webkit.WebView so that ShadowWebView can record loads and expose its clients.
     */
    private void open(Bundle arguments) throws Exception {
        activity = Screens.open(launcher -> WebViewActivity.start(launcher, arguments));
        page = (com.tencent.smtt.sdk.WebView)
                ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
        system = (android.webkit.WebView) page.getView();
    }

    @Test
    public void pageLoadsWithTheTitleAndProgressItReports() throws Exception {
        IntentData.WebIntentData data = new IntentData.WebIntentData();
        data.url = URL;
        // buildArguments turns the data object into the bundle, and the URL it carries must be the
        // one loaded.
        open(WebViewActivity.buildArguments(data));
        ShadowWebView shadow = shadowOf(system);
        assertEquals(URL, shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(system, "Example");
        // When no title is passed in, the title reported by the page becomes the activity title.
        assertEquals("Example", activity.getTitle());
        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.progress_bar);
        shadow.getWebChromeClient().onProgressChanged(system, 40);
        assertEquals(40, progress.getProgress());
        shadow.getWebViewClient().onPageFinished(system, URL);
        // The progress bar follows onProgressChanged and is hidden once the page has finished.
        assertEquals(View.GONE, progress.getVisibility());

        shadow.setCanGoBack(true);
        activity.onBackPressed();
        // When the page can go back, the back key goes back once in the page history instead of
        // only finishing.
        assertEquals(1, shadow.getGoBackInvocations());
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // listener must handle the unresolvable "x:y" download link without throwing.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadow.getDownloadListener().onDownloadStart("x:y", "", "", "", 0);
    }

    @Test
    public void errorShowsTheErrorViewWhichRetries() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putString("load_url", URL);
        arguments.putString("webView_title", "Help");
        open(arguments);
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, "Example");
        // A "webView_title" argument fixes the title, so the title reported by the page is
        // ignored.
        assertEquals("Help", activity.getTitle());
        shadowOf(system).getWebViewClient().onReceivedError(system, -2, "offline", URL);
        View error = activity.findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        // While the error layout shows, the page view is hidden.
        assertEquals(View.GONE, page.getVisibility());
        error.performClick();
        // Clicking the error view reloads the page exactly once.
        assertEquals(1, shadowOf(system).getReloadInvocations());
    }

    @Test
    public void pushWithAUrlOpensThePage() {
        Application app = RuntimeEnvironment.getApplication();
        new PushIntentService().onReceiveMessageData(app, "{\"title\":\"x\"}".getBytes());
        // A payload with no "url" field starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        new PushIntentService().onReceiveMessageData(app, ("{\"url\":\"" + URL + "\"}").getBytes());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The push uses the same "load_url" key as a direct start, so both paths reach the same
        // argument handling.
        assertEquals(URL, intent.getStringExtra("load_url"));
    }
}
