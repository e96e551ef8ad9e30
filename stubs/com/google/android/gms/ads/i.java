package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's initialiser (Google's registry is not reached here): there is no ad
 * service to start, so it only logs the app id.
 */
public class i {
    public static void a(Context context, String appId) {
        Log.i("MobileAds", "initialised " + appId);
    }
}
