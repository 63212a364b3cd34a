package com.google.firebase.perf.metrics;

import android.os.SystemClock;

/**
 * A stand-in for a Firebase Performance trace: it keeps its name and when it was started and
 * stopped (SystemClock.elapsedRealtime, -1 until then), and reports nothing anywhere.
 */
public class Trace {
    public final String name;
    public volatile long startedAt = -1;
    public volatile long stoppedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        stoppedAt = SystemClock.elapsedRealtime();
    }
}
