/*
 * Adds a banner ad and a loading indicator to the WebView screen. onCreate lets the parent run
 * configure() and setupWebView() first, then appends the banner. The overridden setupWebView tints
 * the progress bar and hides it when a page finishes.
 */
package base;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenberen.infrastructure.ui.ExternalLinkClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A WebView screen with a banner ad below the page. Its progress bar shows until the page has
 * loaded.
 */
public abstract class AdWebViewActivity extends WebViewActivity {

    protected String secondaryColor;
    protected int progressBarId;
    protected String bannerAdUnitId;
    protected AdRequest adConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate calls configure(), so bannerAdUnitId, adConfig, secondaryColor and
        // progressBarId must be set there; it also runs setupWebView below, before the banner
        // exists.
        super.onCreate(savedInstanceState);
        // Built in code and added after the layout's own children, so it is the container's last
        // child, which the tests check.
        AdView banner = new AdView(this);
        banner.setAdUnitId(bannerAdUnitId);
        banner.setAdSize(AdSize.BANNER);
        ((ViewGroup) findViewById(containerId)).addView(banner);
        banner.loadAd(adConfig);
    }

    @Override
    public void setupWebView(WebView webview) {
        super.setupWebView(webview);
        final ProgressBar progressBar = (ProgressBar) findViewById(progressBarId);
        // SRC_IN replaces the spinner's colour with secondaryColor; Color.parseColor throws
        // IllegalArgumentException for an unknown colour string.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(secondaryColor), PorterDuff.Mode.SRC_IN);
        webview.setWebViewClient(new ExternalLinkClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, so the bar stays GONE after the first page and its
                // space is freed.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
