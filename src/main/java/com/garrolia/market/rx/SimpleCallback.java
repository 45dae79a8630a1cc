/*
 * No-op Subscriber base: errors are swallowed unless onError is overridden, as SearchActivity
 * does.
 */
package com.garrolia.market.rx;

import rx.Subscriber;

/**
 * a subscriber that ignores what it is not overridden for.
 */
public class SimpleCallback<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
