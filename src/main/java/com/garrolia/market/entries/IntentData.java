/*
 * Holds screen start data; WebIntentData carries the url read from push messages.
 */
package com.garrolia.market.entries;

/**
 * data that starts a screen.
 */
public final class IntentData {

    public static class WebIntentData {
        public String url;
    }
}
