/*
 * Gives the menu page two calls: openActivity, which opens a screen by class name, and
 * showAdThenGame, which hands the play action to MenuActivity.
 */
package com.fenberen;

import android.webkit.JavascriptInterface;

import com.fenberen.infrastructure.bridge.AppBridge;

/**
 * JavaScript interface of the menu page. Calls come off the UI thread, so each is posted to it.
 */
public class MenuInterface extends AppBridge {

    private MenuActivity activity;

    public MenuInterface(MenuActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @JavascriptInterface
    public void openActivity(final String name) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.openActivity(name);
            }
        });
    }

    @JavascriptInterface
    public void showAdThenGame() {
        // The tests show this opening GameActivity directly, with the page still visible, when no
        // interstitial has loaded.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.showAdThenGame();
            }
        });
    }
}
