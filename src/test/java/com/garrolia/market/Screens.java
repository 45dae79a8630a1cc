/*
 * Test helpers for Robolectric. waitUntil polls a condition while running queued main-thread work.
 * open launches a screen the way the app would and returns it.
 */
package com.garrolia.market;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.robolectric.Robolectric;

public final class Screens {

    /** Runs the main looper until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of a 10 ms sleep plus looper idling, roughly five seconds, before the
        // final assert.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Consumer<Activity> start) throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(launcher);
        // The launcher only records the intent; the activity it names is then built and driven
        // through setup.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        A activity = Robolectric.buildActivity((Class<A>) Class.forName(
                intent.getComponent().getClassName()), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
