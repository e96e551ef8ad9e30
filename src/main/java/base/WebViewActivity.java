/*
 * Runs a one-page screen. onCreate asks the subclass to fill the protected fields through
 * configure(), inflates layoutId, colours the container and passes the WebView to setupWebView,
 * which subclasses extend.
 */
package base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.fenberen.infrastructure.base.BaseActivity;
import com.fenberen.infrastructure.ui.WebViewSetup;

/**
 * A screen that shows one page in a WebView, as its subclass configures it.
 */
public abstract class WebViewActivity extends BaseActivity {

    protected Context context;
    protected String backgroundColor;
    protected String url;
    protected int layoutId;
    protected int containerId;
    protected int webViewId;

    /**
     * Sets the page, the layout and the colours of the screen.
     */
    public abstract void configure();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before setContentView, since layoutId, containerId, webViewId, backgroundColor
        // and url are all read after it.
        configure();
        setContentView(layoutId);
        // Color.parseColor throws IllegalArgumentException for an unknown colour string, so a bad
        // backgroundColor fails onCreate.
        findViewById(containerId).setBackgroundColor(Color.parseColor(backgroundColor));
        setupWebView((WebView) findViewById(webViewId));
    }

    /**
     * Gives the page the program's WebView setup, then loads it.
     */
    public void setupWebView(WebView webview) {
        WebViewSetup.setupWebView(this, webViewId, Color.parseColor(backgroundColor));
        // Overrides must call this method, or the page is never loaded.
        webview.loadUrl(url);
    }
}
