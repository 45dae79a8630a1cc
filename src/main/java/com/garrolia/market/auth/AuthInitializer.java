/*
 * Uses AuthManager's saved token or its refresh. A failed refresh, whether a network error or a
 * non-success reply, reaches the caller as an unchecked IllegalStateException.
 */
package com.garrolia.market.auth;

import java.io.IOException;

/**
 * makes sure a token is there at start.
 */
public final class AuthInitializer {

    /** Keeps a saved token; with none, fetches one. */
    public static void initialize() {
        if (AuthManager.getInstance().getToken() == null) {
            try {
                AuthManager.getInstance().refresh();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
