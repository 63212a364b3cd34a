// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: the result of a call
// to a Play services stand-in, which has already completed. A callback set on it is called on the main
// thread, after the caller's current work, as the real results are. Written for this project; not
// Google's code.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R> {
    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(mResult);
            }
        });
    }
}
