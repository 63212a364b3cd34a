package com.google.android.gms.tasks;

/** A stand-in for the Google Play services tasks listener: told when a Task is complete. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
