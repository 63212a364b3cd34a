package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for Firebase Performance Monitoring: it keeps the traces it makes in this process and
 * reports nothing anywhere.
 */
public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /** Every trace made so far, oldest first. */
    public final List<Trace> traces = new ArrayList<>();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        Trace trace = new Trace(traceName);
        synchronized (traces) {
            traces.add(trace);
        }
        return trace;
    }
}
