/*
 * Prepares a WebView from the activity's content tree by turning JavaScript on and attaching a
 * default chrome client, ExternalLinkClient for link routing, and the given background colour.
 */
package com.fenberen.infrastructure.ui;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebViewSetup {
    public static WebView setupWebView (Activity activity, int webViewId, int backgroundColor) {
        WebView webview;

        // The activity must already have set a layout containing webViewId, or this lookup gives
        // null.
        webview = (WebView) activity.findViewById(android.R.id.content).findViewById(webViewId);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new ExternalLinkClient(activity));
        webview.setBackgroundColor(backgroundColor);

        return webview;
    }
}
