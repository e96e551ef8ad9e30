/*
 * Script-callable methods for the game page: two pass a string through CountStore to store and
 * read it, and one sends the page's back request to the hosting GameActivity on the UI thread.
 */
package com.fenberen.feature;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fenberen.infrastructure.bridge.AppBridge;
import com.fenberen.infrastructure.util.CountStore;

public class GameBridge extends AppBridge {

    private GameActivity activity;

    public GameBridge(Context c) {
        super(c);

        // Only a GameActivity may be passed here; any other context fails this cast.
        this.activity = (GameActivity) c;
    }


    @JavascriptInterface
    public void saveGalleryItemTypeFromStorage(String galleryItemTypeJsonToPersist) {
        CountStore countStore = new CountStore(context);
        countStore.setCount(galleryItemTypeJsonToPersist);
    }

    @JavascriptInterface
    public String getGalleryItemTypeFromStorage() {
        CountStore countStore = new CountStore(context);
        return countStore.getCount();
    }

    @JavascriptInterface
    public void logSelfEvent(String h5EventMap) {
    }


    @JavascriptInterface
    public void backPressed() {
        // Script calls arrive off the UI thread, so the back handling is posted to it.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.onBackPressed();
            }
        });
    }

}
