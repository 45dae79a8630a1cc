/*
 * Forwards events and page start and end marks to the analytics agent. Pages are named by the
 * activity's simple class name, for example SearchActivity, so a start and its matching end always
 * carry the same name.
 */
package com.garrolia.analytics;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * page and event tracking.
 */
public final class PageTracker {

    public static void onEvent(Context context, PageEvent event) {
        MobclickAgent.onEvent(context, event.name, event.values);
    }

    public static void onPageStart(Activity activity) {
        MobclickAgent.onPageStart(activity.getClass().getSimpleName());
    }

    public static void onPageEnd(Activity activity) {
        MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
    }
}
