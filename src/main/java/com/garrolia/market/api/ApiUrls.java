package com.garrolia.market.api;

/**
 * api urls.
 */
public final class ApiUrls {

    /** The API server; the system property api.base.url points it elsewhere. */
    public static final String BASE_URL =
            System.getProperty("api.base.url", "https://api.garrolia.com/");
}
