package com.fenberen;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import base.InterstitialWebViewActivity;
import com.fenberen.infrastructure.constants.Colors;
import util.AdConfig;
import com.fenberen.infrastructure.util.AppUtils;
import com.fenberen.infrastructure.util.LaunchCounter;
import com.fenberen.infrastructure.util.RatePrompt;

/**
 * A Webview Activity with functionality to navigate to an Activity
 */
public class MenuActivity extends InterstitialWebViewActivity {

    @Override
    public void configure() {
        backgroundColor = Colors.BACKGROUND;
        secondaryColor = Colors.SECONDARY;
        url = "file:///android_asset/menu.html";
        layoutId = R.layout.activity_with_admob;
        containerId = R.id.linearLayout;
        webViewId = R.id.webview;
        progressBarId = R.id.progressBarAdmob;
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        adConfig = AdConfig.create(this);
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    /**
     * Adds a navigation Javascript interface
     * @param webview The webview to add the interface to
     */
    @Override
    public void setupWebView(WebView webview) {
        webview.addJavascriptInterface(new MenuInterface(this), "MenuInterface");
        super.setupWebView(webview);
    }

    /**
     * Navigates to a given Activity
     * @param className
     *          The class name of the Activity to navigate to
     */
    public void openActivity(String className) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        // For example, className "GameActivity" becomes "<package>.GameActivity". A class that
        // does not exist in this package makes startActivity throw.
        intent.setClassName(packageName, packageName + "." + className);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows an interstitial ad if possible, otherwise goes straight on to the game activity
     */
    public void showAdThenGame() {
        // Called on every path, even when no ad ends up being shown.
        beforeInterstitial();
        // A missing interstitial, or show() returning false, goes straight on to the game. If
        // show() returns true, nothing navigates from here.
        if(interstitial == null)
            onInterstitialDone();
        else if(!interstitial.show())
            onInterstitialDone();
    }

    /**
     * Navigates to the game activity
     */
    @Override
    protected void onInterstitialDone() {
        // Base cleanup runs before the game is started.
        super.onInterstitialDone();
        Intent intent = new Intent();
        intent.setClass(context, GameActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Navigates to the exit activity when the hardware back button is pressed
     */
    @Override
    public void onBackPressed() {
        openActivity("ExitActivity");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkPackageName();
        runStartupTasks();
    }

    /**
     * Leaves the menu through the back button handling if the package name does not pass verification
     */
    private void checkPackageName() {
        String s = context.getPackageName();
        // A null or different verifier result counts as a failure.
        if (!s.equals(AppUtils.expectedPackageName(context, s)))
            onBackPressed();
    }

    /**
     * Runs the start-up tasks of the menu
     */
    private void runStartupTasks() {
        LaunchCounter launchCounter = new LaunchCounter(this);
        launchCounter.recordLaunch();

        RatePrompt ratePrompt = new RatePrompt(this);
        ratePrompt.maybePrompt(2);
    }
}
