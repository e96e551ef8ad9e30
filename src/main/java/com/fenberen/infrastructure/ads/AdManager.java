/*
 * Holds one interstitial ad in static state, together with the context, unit id and completion
 * callback from the last initAds call. showAd shows the ad if it has loaded and otherwise goes
 * straight to retry, and closing the ad also goes to retry. retry runs the callback and then loads
 * a fresh interstitial with the stored values, so initAds must be called before showAd.
 */
package com.fenberen.infrastructure.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.Callable;

public class AdManager {

    private static InterstitialAd interstitial;
    private static Context context;
    private static String adUnitId = "";
    private static Callable onAdDone;
    /**
     * Counts showAd calls, whether or not an ad was shown.
     */
    private static int loadCount;

    public static void incrementLoadCount() {
        loadCount++;
    }


    /**
     * Does nothing until initAds has stored a callback; if the callback throws, the reload is
     * skipped.
     */
    public static void retry() {
        if (onAdDone != null) {
            try {
                onAdDone.call();
                initAds(context, onAdDone, adUnitId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initAds(Context context, Callable<Void> onAdDone, String adUnitId) {

        AdManager.adUnitId = adUnitId;
        AdManager.context = context;
        AdManager.onAdDone = onAdDone;

        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(AdManager.adUnitId);
        interstitial.loadAd(new AdRequest.Builder()
                .addTestDevice("0B5FB48CBFA57246C38F2B9F05AB3878")
                .addTestDevice("45587950497DF6A900BB87890F9CFA8C")
                .addTestDevice("5FC262AAE48853E7FF1E92BA8A97D107")
                .addTestDevice("6B5147FAEA1FB0B5552104A1878BB256")
                .addTestDevice("DD85488DD8B56716FC4B7270FB039F06")
                .build());

        // Each onAdClosed() on this listener goes through retry, which re-runs the callback and
        // rebuilds the interstitial.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                retry();
            }

        });
    }

    public static void showAd() {
        // isLoaded is false while the request is still pending or has failed, and in that case the
        // callback runs at once instead of waiting for an ad.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            retry();
        }
        incrementLoadCount();
    }

}
