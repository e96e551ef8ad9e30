/*
 * Keeps one interstitial ready at a time. onCreate loads the first after the parent has configured
 * the screen, and each close of a shown ad calls onInterstitialDone, which brings the page back
 * and loads a fresh ad into the interstitial field. Callers hide the page with beforeInterstitial,
 * then call Interstitial.show and go on at once when it returns false.
 */
package base;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * An ad WebView screen that also keeps an interstitial ad loaded.
 */
public abstract class InterstitialWebViewActivity extends AdWebViewActivity {

    protected String interstitialAdUnitId;
    protected Interstitial interstitial;

    /**
     * One loaded interstitial ad.
     */
    public static class Interstitial {
        private final InterstitialAd ad;

        /**
         * Package-private, so only loadInterstitial in this package wraps ads.
         */
        Interstitial(InterstitialAd ad) {
            this.ad = ad;
        }

        /**
         * Shows the ad and returns true, or returns false when none is loaded.
         */
        public boolean show() {
            if (!ad.isLoaded()) {
                return false;
            }
            ad.show();
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: adConfig and interstitialAdUnitId are set by configure(), which the
        // parent's onCreate runs.
        super.onCreate(savedInstanceState);
        loadInterstitial();
    }

    private void loadInterstitial() {
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(interstitialAdUnitId);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                onInterstitialDone();
            }
        });
        ad.loadAd(adConfig);
        // Replaces the previous wrapper, so show() always asks the newest ad. The wrapper is
        // stored before loading ends, so isLoaded can still be false.
        interstitial = new Interstitial(ad);
    }

    /**
     * Sets the page aside while the ad shows.
     */
    protected void beforeInterstitial() {
        // INVISIBLE keeps the page's layout space, so nothing reflows around the ad.
        findViewById(webViewId).setVisibility(View.INVISIBLE);
    }

    /**
     * Brings the page back and loads the next ad.
     */
    protected void onInterstitialDone() {
        findViewById(webViewId).setVisibility(View.VISIBLE);
        // An override that skips this call leaves no next ad loaded.
        loadInterstitial();
    }
}
