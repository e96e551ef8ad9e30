/*
 * Mimics Firebase Analytics calls by logging them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Firebase Analytics tracking service (Google's registry is not reached here):
 * writes each user property and event, with its bundle, to the log.
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    /**
     * Ignores context and builds a new object each call, unlike Firebase's shared instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "property " + name + "=" + value);
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }
}
