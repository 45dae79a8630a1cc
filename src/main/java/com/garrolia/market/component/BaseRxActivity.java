/*
 * Publishes the activity's lifecycle as integer events on a subject, so RxJava work can be bound
 * to it with bindToLifecycle. Create, start, resume and pause emit after the super call; stop and
 * destroy emit before it, so bound work hears of teardown before the base class runs it.
 */
package com.garrolia.market.component;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.garrolia.market.config.LifecycleProviders;
import com.garrolia.market.rx.LifecycleObservable;
import com.garrolia.market.rx.LifecycleTransformers;
import com.x91tec.appshelf.ui.ActivitySnap;

import rx.subjects.BehaviorSubject;

/**
 * base activity extends rx lifecycle.
 */

public class BaseRxActivity extends BaseActivity {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so work bound late still
     * sees the current state.
     */
    private final BehaviorSubject<Integer> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected ActivitySnap.Config provideActivitySnap() {
        return LifecycleProviders.from(this).build();
    }

    public @NonNull <T> LifecycleObservable<T> bindToLifecycle() {
        return LifecycleTransformers.bind(lifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(1);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(8);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(4);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(3);
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(6);
        super.onStop();
    }
}
