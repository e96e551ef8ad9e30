/*
 * Lets the game page open another screen by name; the tests show MenuActivity leading back to the
 * menu screen.
 */
package com.fenberen;

import android.webkit.JavascriptInterface;

import com.fenberen.infrastructure.bridge.AppBridge;

/**
 * JavaScript interface of the game page. Calls come off the UI thread, so each is posted to it.
 */
public class GameInterface extends AppBridge {

    private GameActivity activity;

    public GameInterface(GameActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @JavascriptInterface
    public void openActivity(final String name) {
        // The Runnable runs later on the main thread, so the page's call returns before the screen
        // opens.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.openActivity(name);
            }
        });
    }
}
