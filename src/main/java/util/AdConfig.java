package util;

import android.app.Activity;

import com.google.android.gms.ads.c_2;

public class AdConfig {
    /**
     * The ad request that a screen's banner and interstitial load with.
     */
    public static c_2 create(Activity activity) {
        return new c_2.a().a();
    }
}
