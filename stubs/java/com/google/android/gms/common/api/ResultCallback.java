// Stand-in for Google Play services' com.google.android.gms.common.api.ResultCallback: told the result
// of a PendingResult (stand-in). Written for this project; not Google's code.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
