package com.garrolia.market.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * the live activities.
 */
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    private static final AppLifecycle INSTANCE = new AppLifecycle();

    private final List<Activity> activities = new ArrayList<>();

    public static AppLifecycle getInstance() {
        return INSTANCE;
    }

    public static void release() {
        INSTANCE.activities.clear();
    }

    public List<Activity> getActivities() {
        return activities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
