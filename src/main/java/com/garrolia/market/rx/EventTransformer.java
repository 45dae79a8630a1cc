/*
 * Same takeUntil behaviour as its parent, typed separately for bind with an explicit event.
 */
package com.garrolia.market.rx;

import rx.Observable;

/**
 * ends a stream at one given lifecycle event.
 */
public class EventTransformer<T> extends LifecycleObservable<T> {

    EventTransformer(Observable<?> end) {
        super(end);
    }
}
