/*
 * Runs Rx tasks on the io scheduler and delivers results on the Android main thread. Each task's
 * subscription is kept under an int id, so a later task with the same id cancels it.
 */
package com.garrolia.market.api;

import android.util.SparseArray;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * runs tasks in the background and delivers their results on the main thread.
 */
public class TaskRunner {

    private final SparseArray<Subscription> tasks = new SparseArray<>();

    /** A task with the id of one still running replaces it. */
    public <T> void execute(int id, Observable<T> task, Subscriber<? super T> callback) {
        Subscription running = tasks.get(id);
        if (running != null) {
            running.unsubscribe();
        }
        // put overwrites the old entry, and finished tasks stay stored until their id is reused.
        tasks.put(id, task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback));
    }
}
