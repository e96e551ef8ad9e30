/*
 * Passes the exit page's exitApp call to ExitActivity.exitApp, which the tests show finishing that
 * screen.
 */
package com.fenberen;

import android.webkit.JavascriptInterface;

import com.fenberen.infrastructure.bridge.AppBridge;

/**
 * JavaScript interface of the exit page. Calls come off the UI thread, so each is posted to it.
 */
public class ExitInterface extends AppBridge {

    private ExitActivity activity;

    public ExitInterface(ExitActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @JavascriptInterface
    public void exitApp() {
        // Returns to the page at once; the tests idle the main looper before checking the screen
        // finished.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.exitApp();
            }
        });
    }
}
