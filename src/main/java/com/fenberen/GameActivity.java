package com.fenberen;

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
     * @param className
     *          The class name of the Activity to navigate to
     */
    public void openActivity(String className) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        // The name is built as package plus "." plus className, so className must be a simple
        // class name in this package.
        intent.setClassName(packageName, packageName + "." + className);
        // setFlags replaces any flags already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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
