/*
 * Tracks live activities in creation order as the ActivitySnap config: onCreated adds an activity
 * and onDestroyed removes it. getActivities hands out the list itself, so callers see later
 * changes, and release empties it on the single shared instance.
 */
package com.garrolia.market.app;

import android.app.Activity;

import com.x91tec.appshelf.ui.ActivitySnap;

import java.util.ArrayList;
import java.util.List;

/**
 * the live activities.
 */
public final class AppLifecycle implements ActivitySnap.Config {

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
    public void onCreated(Activity activity) {
        activities.add(activity);
    }

    @Override
    public void onDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
