package base;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.h;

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
        private final h ad;

        Interstitial(h ad) {
            this.ad = ad;
        }

        /**
         * Shows the ad and returns true, or returns false when none is loaded.
         */
        public boolean show() {
            if (!ad.a()) {
                return false;
            }
            ad.b();
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitial();
    }

    private void loadInterstitial() {
        h ad = new h(this);
        ad.a(interstitialAdUnitId);
        ad.a(new a_2() {
            @Override
            public void c() {
                onInterstitialDone();
            }
        });
        ad.a(adConfig);
        interstitial = new Interstitial(ad);
    }

    /**
     * Sets the page aside while the ad shows.
     */
    protected void beforeInterstitial() {
        findViewById(webViewId).setVisibility(View.INVISIBLE);
    }

    /**
     * Brings the page back and loads the next ad.
     */
    protected void onInterstitialDone() {
        findViewById(webViewId).setVisibility(View.VISIBLE);
        loadInterstitial();
    }
}
