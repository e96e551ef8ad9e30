package com.fenberen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import base.WebViewActivity;
import util.ActivityFlags;

/**
 * A Webview Activity with functionality to navigate to an Activity
 */
public class GameActivity extends WebViewActivity {

    @Override
    public void configure() {
        backgroundColor = "#000000";
        url = "file:///android_asset/game.html";
        layoutId = R.layout.activity_webview;
        containerId = R.id.linearLayout;
        webViewId = R.id.webview;
    }

    /**
     * Adds a navigation Javascript interface
     * @param webview The webview to add the interface to
     */
    @Override
    public void setupWebView(WebView webview) {
        // Registered before the base setup, because WebView only exposes the interface to pages
        // loaded later.
        webview.addJavascriptInterface(new GameInterface(this), "GameInterface");
        super.setupWebView(webview);
    }

    /**
     * Starts the Activity with the given class name in this package
     * @param s
     *          The class name of the Activity to navigate to
     */
    public void openActivity(String s) {
        Activity activity = (Activity) context;
        Intent intent = new Intent();
        String s1 = activity.getPackageName();
        // The name is built as package plus "." plus s, so s must be a simple class name in this
        // package.
        intent.setClassName(s1, (new StringBuilder(String.valueOf(s1))).append(".").append(s).toString());
        // This is FLAG_ACTIVITY_NEW_TASK (0x10000000), and setFlags replaces any flags already
        // set.
        intent.setFlags(268435456);
        activity.startActivity(intent);
    }

    /**
     * Navigates to the menu activity when the hardware back button is pressed
     */
    @Override
    public void onBackPressed() {
        // The menu is started before the base back handling runs.
        openActivity("MenuActivity");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityFlags.setNoBackupFlag(this);
    }
}
