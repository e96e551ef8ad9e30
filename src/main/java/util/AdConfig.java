/*
 * Builds a plain AdRequest through the builder with nothing added, a new one on every call.
 */
package util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

public class AdConfig {
    /**
     * The ad request that a screen's banner and interstitial load with.
     */
    public static AdRequest create(Activity activity) {
        return new AdRequest.Builder().build();
    }
}
