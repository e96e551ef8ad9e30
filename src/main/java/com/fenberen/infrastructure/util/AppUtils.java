/*
 * Looks up string resources by name, falling back to a readable form of the key. Also closes an
 * activity whose package name differs from a fixed expected name.
 */
package com.fenberen.infrastructure.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.instantapps.InstantApps;

public class AppUtils {
    public static String getStringResource(Context context, String key) {
        Resources resource;
        // The cast sits outside the try, so a context that is not an Activity throws here.
        final Activity activity = (Activity) context;
        try {
            String pkgName;
            String customPkg = context.getPackageName();

            if (InstantApps.isInstantApp(context)) {
                pkgName = context.getPackageName() + ".feature";
            } else {
                pkgName = customPkg;
            }

            resource = activity.getResources();

            // getIdentifier returns 0 when no string of that name exists, so a key "play_again"
            // with no match comes back as "play again".
            int id = resource.getIdentifier(key, "string", pkgName);
            if (id != 0)
                return activity.getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key.replaceAll("_", " ");
    }

    public static void finishIfRepackaged(Activity activity) {
        String expectedPkg = expectedPackageName(activity, activity.getPackageName());
        if (!activity.getPackageName().equals(expectedPkg)) {
            activity.finish();
        }
    }

    // Returns the package name the app is expected to run under.
    public static String expectedPackageName(Context context, String pkg) {
        // Ignores both arguments and returns a fixed name assembled from literal fragments.
        return "co" + "m.li" + "ede" + "te" + "cto" + "rp" + "ra" + "nk" + "ga" + "me";
    }

}
