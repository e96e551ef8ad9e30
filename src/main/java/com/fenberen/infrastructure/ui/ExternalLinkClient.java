/*
 * Routes WebView navigation so that web and store links open in an outside activity rather than
 * inside the page. It also hides an optional loading view once a page finishes.
 */
package com.fenberen.infrastructure.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class ExternalLinkClient extends WebViewClient {
    private LinearLayout loadingView;
    public  Context      context;

    private ExternalLinkClient() {
        loadingView = null;
    }

    public ExternalLinkClient(Context _context) {
        context = _context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (loadingView != null) {
            loadingView.setVisibility(LinearLayout.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The "http" prefix also matches https. Returning true stops the WebView from loading the
        // URL itself, while false lets every other scheme load in place.
        if (url != null && (url.startsWith("http") || url.startsWith("market://"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
