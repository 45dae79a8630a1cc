/*
 * Whatever activity is passed, build returns the one shared AppLifecycle, so every activity
 * reports into the same live list.
 */
package com.garrolia.market.config;

import android.app.Activity;

import com.garrolia.market.app.AppLifecycle;
import com.x91tec.appshelf.ui.ActivitySnap;

/**
 * snap configs that report an activity's lifecycle to AppLifecycle.
 */
public final class LifecycleProviders {

    public static LifecycleProviders from(Activity activity) {
        return new LifecycleProviders();
    }

    public ActivitySnap.Config build() {
        return AppLifecycle.getInstance();
    }
}
