/*
 * Shows the bundled game page in a WebView and exposes a GameBridge to the page's script as
 * "android". onCreate sets the layout and window background, records a launch, then builds the
 * WebView; the layout has to be set first because the WebView is looked up by id inside it. The
 * repackaging check runs last, after the page has started loading.
 */
package com.fenberen.feature;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenberen.infrastructure.base.BaseActivity;
import com.fenberen.infrastructure.ui.WebViewSetup;
import com.fenberen.infrastructure.util.AppUtils;
import com.fenberen.infrastructure.util.LaunchCounter;
import com.fenberen.infrastructure.util.WindowStyle;

public class GameActivity extends BaseActivity {

    private Activity activity = null;
    private GameBridge gameBridge;
    public WebView webView = null;

    LaunchCounter launchCounter = null;

    private ProgressBar progressBar = null;

    private String gameUrl = "file:///android_asset/game.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_webview);

        WindowStyle.setWindowBackground(this);

        activity = this;

        initLaunchCounter();

        initWebView();

        AppUtils.finishIfRepackaged(this);
    }

    private void initLaunchCounter() {
        launchCounter = new LaunchCounter(activity);
        launchCounter.recordLaunch();
    }

    private void initWebView() {
        // The bridge gets this activity because GameBridge casts its context to GameActivity.
        gameBridge = new GameBridge(this);

        webView = WebViewSetup.setupWebView(this, R.id.webview, Color.TRANSPARENT);
        // Registered before loadUrl so the name is present when the page's script first runs.
        webView.addJavascriptInterface(gameBridge, "android");
        webView.loadUrl(gameUrl);
        webView.setMinimumHeight(80);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


}
