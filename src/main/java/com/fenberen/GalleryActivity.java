package com.fenberen;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import base.AdWebViewActivity;
import com.fenberen.infrastructure.constants.Colors;
import util.AdConfig;

/**
 * A Webview Activity with functionality to navigate to an Activity
 */
public class GalleryActivity extends AdWebViewActivity {

    @Override
    public void configure() {
        backgroundColor = Colors.BACKGROUND;
        secondaryColor = Colors.SECONDARY;
        url = "file:///android_asset/gallery.html";
        layoutId = R.layout.activity_with_admob;
        containerId = R.id.linearLayout;
        webViewId = R.id.webview;
        progressBarId = R.id.progressBarAdmob;
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        adConfig = AdConfig.create(this);
    }

    /**
     * Adds a navigation Javascript interface
     * @param webview The webview to add the interface to
     */
    @Override
    public void setupWebView(WebView webview) {
        webview.addJavascriptInterface(new GalleryInterface(this), "GalleryInterface");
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
        // Resolves className inside this package, so "MenuActivity" becomes
        // com.fenberen.MenuActivity when that is the package name.
        intent.setClassName(packageName, packageName + "." + className);
        // FLAG_ACTIVITY_NEW_TASK lets the start work from any kind of Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Navigates to the menu activity when the hardware back button is pressed
     */
    @Override
    public void onBackPressed() {
        // Opens the menu first, then hands the press to the base class.
        openActivity("MenuActivity");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
