/*
 * Converts the default display's pixel size to density-independent pixels for callers holding an
 * activity.
 */
package com.fenberen.infrastructure.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static DisplayMetrics displayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the object passed in, which is why a fresh DisplayMetrics is made per
        // call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int heightInDp(Activity activity) {
        DisplayMetrics metrics = displayMetrics(activity);
        // An int divided by the float density: 1410 px at 3.0 gives 470 dp, and 1000 px at 1.5
        // gives 666.67, rounded to 667.
        return Math.round(metrics.heightPixels / metrics.density);
    }

    public static int widthInDp(Activity activity) {
        DisplayMetrics metrics = displayMetrics(activity);
        return Math.round(metrics.widthPixels / metrics.density);
    }
}
