package com.fenberen;

import android.os.Bundle;
import android.webkit.WebView;

import base.WebViewActivity;
import com.fenberen.infrastructure.constants.Colors;
import com.fenberen.infrastructure.util.AppUtils;

/**
 * A Webview Activity with exit functionality
 */
public class ExitActivity extends WebViewActivity {

    @Override
    public void configure() {
        backgroundColor = Colors.BACKGROUND;
        url = "file:///android_asset/exit.html";
        layoutId = R.layout.activity_webview;
        containerId = R.id.linearLayout;
        webViewId = R.id.webview;
    }

    /**
     * Adds an exit Javascript interface
     * @param webview The webview to add the interface to
     */
    @Override
    public void setupWebView(WebView webview) {
        // Registered before the base setup, since WebView only exposes an added interface to pages
        // loaded after the call.
        webview.addJavascriptInterface(new ExitInterface(this), "ExitInterface");
        super.setupWebView(webview);
    }

    /**
     * Finishes this activity
     * Also gets accessed by pressing the hardware back button
     */
    public void exitApp() {
        finish();
    }

    /**
     * Finishes this activity when the hardware back button is pressed
     */
    @Override
    public void onBackPressed() {
        // finish() is called first, and the base back handling still runs afterwards.
        exitApp();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkPackageName();
    }

    /**
     * Finishes this activity if the package name does not pass verification
     */
    private void checkPackageName() {
        String s = context.getPackageName();
        // Any result other than the exact package name, including null, counts as a failure and
        // finishes this activity.
        if (!s.equals(AppUtils.expectedPackageName(context, s)))
            exitApp();
    }
}
