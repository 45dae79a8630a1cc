/*
 * Runs a local server that hands out tokens. The tests check the token refresh after a 401, a
 * failed refresh, reuse of a saved token at start, task replacement by id, and the search screen.
 * The issue counter is shared state: every token request, and every test that bumps it, makes the
 * app's saved token stale.
 */
package com.garrolia.market.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garrolia.base.R;
import com.garrolia.market.Screens;
import com.garrolia.market.app_business.search.ui.SearchActivity;
import com.garrolia.market.api.TaskRunner;
import com.garrolia.market.auth.AuthInitializer;
import com.garrolia.market.auth.AuthManager;
import com.garrolia.market.config.StoragePaths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.Observable;
import rx.observers.TestSubscriber;

/** API client and search screen; the server issues tokens t1, t2, ... and answers only the latest. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Tests bump it to invalidate the app's saved token without a server call.
     */
    static final AtomicInteger issued = new AtomicInteger();
    /**
     * When set, token requests answer 500.
     */
    static volatile boolean tokenFails;
    /**
     * Last non-token request seen, checked for its path and headers.
     */
    static volatile RecordedRequest lastSearch;

    @BeforeClass
    public static void startServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/auth/token")) {
                    return tokenFails ? new MockResponse().setResponseCode(500)
                            : new MockResponse().setBody("{\"token\":\"t" + issued.incrementAndGet() + "\"}");
                }
                lastSearch = request;
                // A search carrying any other token, or none, gets 401.
                return ("t" + issued.get()).equals(request.getHeader("token"))
                        ? new MockResponse().setBody("[{\"name\":\"Maps\"}]")
                        : new MockResponse().setResponseCode(401);
            }
        });
        // Fixed port 18089 for the whole test class.
        server.start(18089);
    }

    @Before
    public void startFetchedAToken() throws Exception {
        tokenFails = false;
        lastSearch = null;
        // Blocks each test until the app holds a saved token, polling for up to about five
        // seconds.
        Screens.waitUntil(() -> AuthManager.getInstance().getToken() != null);
    }

    @Test
    public void unauthorizedCallRefreshesTheTokenAndRetries() {
        int before = issued.get();
        issued.incrementAndGet(); // the server forgets the app's token
        // With before = 1: the app sends t1, but the server expects t2 and answers 401. A refresh
        // then issues t3, and the retry with t3 returns Maps.
        assertEquals("Maps", AbstractAppContext.getApi().search("maps").toBlocking().first().get(0).name);
        assertEquals("t" + (before + 2), AuthManager.getInstance().getToken());
        assertEquals("t" + (before + 2), lastSearch.getHeader("token"));
        // 1.0 is the app's versionName, set by CommonParamsInterceptor.
        assertEquals("1.0", lastSearch.getHeader("version"));
        // The journal file shows that responses went through the HTTP cache folder at index 1.
        assertTrue(new File(StoragePaths.getPath(1), "journal").exists());
    }

    @Test
    public void failedRefreshFailsTheCall() {
        tokenFails = true;
        issued.incrementAndGet();
        try {
            // The search gets 401 and the refresh gets 500. The failure reaches the blocking call
            // as a RuntimeException whose message holds AuthManager's text.
            AbstractAppContext.getApi().search("maps").toBlocking().first();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("token refresh failed"));
        }
    }

    @Test
    public void savedTokenIsKeptAtStart() {
        int before = issued.get();
        // A token is already saved, so no token request is made and the count stays the same.
        AuthInitializer.initialize();
        assertEquals(before, issued.get());
    }

    @Test
    public void sameIdReplacesTheRunningTask() throws Exception {
        TaskRunner runner = new TaskRunner();
        TestSubscriber<String> first = new TestSubscriber<>();
        TestSubscriber<String> second = new TestSubscriber<>();
        runner.execute(1, Observable.<String>never(), first);
        runner.execute(1, Observable.just("b"), second);
        // The second execute with id 1 unsubscribed the first, which never emits.
        assertTrue(first.isUnsubscribed());
        // "b" arrives through the main thread, so it shows only once the looper is idled.
        Screens.waitUntil(() -> second.getOnNextEvents().contains("b"));
    }

    @Test
    public void searchScreenListsTheNamesFoundAndRefusesAnEmptyQuery() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent("com.garrolia.market.app_business.search.ui.SearchAction")).setup().get();
        EditText query = (EditText) activity.findViewById(R.id.query);
        TextView results = (TextView) activity.findViewById(R.id.results);
        query.setText("  ");
        activity.findViewById(R.id.search_button).performClick();
        assertEquals(activity.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        // The pause gives a stray request time to arrive; lastSearch still being null shows that
        // none was sent.
        Thread.sleep(100);
        assertNull(lastSearch);

        query.setText("maps");
        activity.findViewById(R.id.search_button).performClick();
        Screens.waitUntil(() -> "Maps".equals(results.getText().toString()));
        // The query reaches the server as parameter q.
        assertEquals("/search?q=maps", lastSearch.getPath());
    }
}
