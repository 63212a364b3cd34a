package com.google.firebase.crashlytics;

/**
 * A stand-in for Firebase Crashlytics: it keeps the collection setting it is given and reports
 * nothing anywhere.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** The value last given to setCrashlyticsCollectionEnabled, null before any call. */
    public volatile Boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
