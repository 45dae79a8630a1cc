/*
 * Observes a fragment's lifecycle and publishes each event as an Integer code on a
 * BehaviorSubject, which LifecycleTransformers can use to end streams.
 */
package com.garrolia.market.config;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import rx.subjects.BehaviorSubject;

/**
 * turns a fragment's lifecycle events into the codes of BaseRxActivity.
 */
public class FragmentLifecycleCallbacks implements GenericLifecycleObserver {

    /** Codes by Lifecycle.Event order: create, start, resume, pause, stop, destroy. */
    private static final int[] CODES = {1, 3, 4, 5, 6, 8};

    /**
     * A BehaviorSubject replays the latest code to each new subscriber.
     */
    private final BehaviorSubject<Integer> lifecycleSubject = BehaviorSubject.create();

    public BehaviorSubject<Integer> getLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_ANY) {
            // ON_RESUME has ordinal 2, giving code 4. ON_ANY, ordinal 6, lies past the array's end
            // and is skipped above.
            lifecycleSubject.onNext(CODES[event.ordinal()]);
        }
    }
}
