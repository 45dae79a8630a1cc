/*
 * Stores the API token in private shared preferences named auth and replaces it by calling the
 * token endpoint. getToken reads the stored value each time, so the next reader sees a refresh at
 * once.
 */
package com.garrolia.market.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrolia.market.api.ApiService;
import com.garrolia.market.component.AbstractAppContext;
import com.x91tec.appshelf.components.AppRegistry;

import java.io.IOException;

import retrofit2.Response;

/**
 * keeps the sign-in token.
 */
public final class AuthManager {

    private static final AuthManager INSTANCE = new AuthManager();

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return AppRegistry.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return preferences().getString("token", null);
    }

    /** Fetches a new token from the API and saves it. */
    public synchronized void refresh() throws IOException {
        // execute blocks the calling thread, so this cannot run on the main thread; synchronized
        // keeps concurrent refreshes from overlapping.
        Response<ApiService.Token> response = AbstractAppContext.getApi().token().execute();
        if (!response.isSuccessful() || response.body() == null) {
            // An error status or empty body throws, for example a 500 gives "token refresh failed:
            // HTTP 500", and the stored token stays unchanged.
            throw new IOException("token refresh failed: HTTP " + response.code());
        }
        preferences().edit().putString("token", response.body().token).apply();
    }
}
