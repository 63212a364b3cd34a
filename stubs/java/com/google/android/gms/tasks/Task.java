package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A stand-in for the Google Play services Task: one that has already completed with its result.
 * Listeners are called on the main thread, after the caller's current work, as the real tasks do.
 */
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
