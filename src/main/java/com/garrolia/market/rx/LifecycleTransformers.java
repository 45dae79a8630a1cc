/*
 * Builds takeUntil transformers that end a stream when the lifecycle subject emits a chosen code.
 */
package com.garrolia.market.rx;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * transformers bound to lifecycle codes: 1 create, 3 start, 4 resume, 5 pause, 6 stop, 8 destroy.
 */
public final class LifecycleTransformers {

    /** Ends the stream at the event that closes the current one: create-destroy, start-stop, resume-pause. */
    public static <T> LifecycleObservable<T> bind(BehaviorSubject<Integer> lifecycle) {
        Integer event = lifecycle.getValue();
        // No event yet, create or stop picks destroy (8); resume picks pause (5); start, pause and
        // any other code pick stop (6).
        int closing = event == null || event == 1 || event == 6 ? 8 : event == 4 ? 5 : 6;
        return new LifecycleObservable<>(untilEvent(lifecycle, closing));
    }

    public static <T> EventTransformer<T> bind(Observable<Integer> lifecycle, int event) {
        return new EventTransformer<>(untilEvent(lifecycle, event));
    }

    private static Observable<Integer> untilEvent(Observable<Integer> lifecycle, int event) {
        // If the source replays its latest value and that value already equals event, the stream
        // ends at once.
        return lifecycle.filter(current -> current == event);
    }
}
