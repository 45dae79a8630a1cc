/*
 * Passes source items through until the end observable emits anything; then the source is
 * unsubscribed and the stream completes.
 */
package com.garrolia.market.rx;

import rx.Observable;

/**
 * ends a stream when the lifecycle reaches its end event.
 */
public class LifecycleObservable<T> implements Observable.Transformer<T, T> {

    private final Observable<?> end;

    LifecycleObservable(Observable<?> end) {
        this.end = end;
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        return source.takeUntil(end);
    }
}
