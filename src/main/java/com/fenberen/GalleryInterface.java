/*
 * Lets the gallery page open another screen by passing a class name such as GameActivity to
 * GalleryActivity.openActivity.
 */
package com.fenberen;

import android.webkit.JavascriptInterface;

import com.fenberen.infrastructure.bridge.AppBridge;

/**
 * JavaScript interface of the gallery page. Calls come off the UI thread, so each is posted to it.
 */
public class GalleryInterface extends AppBridge {

    private GalleryActivity activity;

    public GalleryInterface(GalleryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @JavascriptInterface
    public void openActivity(final String name) {
        // name is final so the posted Runnable can still read it after this method has returned to
        // the page.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.openActivity(name);
            }
        });
    }
}
