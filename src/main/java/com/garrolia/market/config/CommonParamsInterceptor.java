/*
 * OkHttp interceptor that copies each request and sets the token header when a token is saved. It
 * always sets the version header to the app's versionName, then passes the request on.
 */
package com.garrolia.market.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.garrolia.market.auth.AuthManager;
import com.x91tec.appshelf.components.AppRegistry;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * adds the saved token and the app version to each request.
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // The token is read per request, so a call made after a refresh carries the new one.
        String token = AuthManager.getInstance().getToken();
        if (token != null) {
            request.header("token", token);
        }
        Context context = AppRegistry.getApplication();
        try {
            request.header("version", context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped as IOException, the only checked exception intercept may throw, so the call
            // fails instead.
            throw new IOException(e);
        }
        return chain.proceed(request.build());
    }
}
