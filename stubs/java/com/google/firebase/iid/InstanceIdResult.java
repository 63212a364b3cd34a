package com.google.firebase.iid;

/** A stand-in for the Firebase Instance ID result: the token that FirebaseInstanceId made. */
public class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
