/*
 * Sets the shared debug flag from the app's debuggable bit: a debuggable build gives true, any
 * other gives false.
 */
package com.garrolia.market.config;

import android.content.pm.ApplicationInfo;

import com.x91tec.appshelf.components.AppRegistry;
import com.x91tec.appshelf.components.AppRuntime;

/**
 * runtime configuration.
 */
public final class AppConfig {

    public static void init() {
        AppRuntime.debug = (AppRegistry.getApplication().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
