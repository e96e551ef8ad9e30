/*
 * Base for the screens: onCreate stores the FirebaseAnalytics instance in analytics and sets the
 * app_type user property to "instant" or "installed", so subclasses must call super.onCreate
 * before using analytics.
 */
package com.fenberen.infrastructure.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.instantapps.InstantApps;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BaseActivity extends AppCompatActivity {

    protected FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);

        String env = InstantApps.isInstantApp(this) ? "instant" : "installed";
        analytics.setUserProperty("app_type", env);
    }

}
