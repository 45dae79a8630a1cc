package com.garrolia.market.rx;

import rx.Observable;
import rx.functions.Func1;

/**
 * transformers bound to lifecycle codes: 1 create, 3 start, 4 resume, 5 pause, 6 stop, 8 destroy.
 */
public final class LifecycleTransformers {

    /** Ends the stream at the event that closes the latest one: create-destroy, start-stop, resume-pause. */
    public static <T> LifecycleObservable<T> bind(final Observable<Integer> lifecycle) {
        return new LifecycleObservable<>(lifecycle.take(1).flatMap(
                new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Integer event) {
                        return untilEvent(lifecycle.skip(1), closing(event));
                    }
                }));
    }

    public static <T> EventTransformer<T> bind(Observable<Integer> lifecycle, int event) {
        return new EventTransformer<>(untilEvent(lifecycle, event));
    }

    private static int closing(int event) {
        switch (event) {
            case 4:
                return 5;
            case 3:
            case 5:
                return 6;
            default:
                return 8;
        }
    }

    private static Observable<Integer> untilEvent(Observable<Integer> lifecycle, final int event) {
        return lifecycle.filter(new Func1<Integer, Boolean>() {
            @Override
            public Boolean call(Integer current) {
                return current == event;
            }
        });
    }
}
