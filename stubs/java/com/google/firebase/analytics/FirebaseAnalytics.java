package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for Firebase Analytics: it keeps each logged event in this process and sends nothing
 * anywhere.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Every event logged so far, as the name and a copy of its parameters. */
    public final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /**
     * The context is unused here; Firebase's own getInstance reads it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(Pair.create(name, params == null ? null : new Bundle(params)));
        }
    }
}
