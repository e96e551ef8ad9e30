/*
 * Script-callable methods for the menu pages: a string is stored and read through CountStore, and
 * an item pick is passed to MenuActivity.selectItem on the UI thread.
 */
package com.fenberen.feature;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fenberen.infrastructure.bridge.AppBridge;
import com.fenberen.infrastructure.util.CountStore;

public class MenuBridge extends AppBridge {

    /**
     * Unlike GameBridge, it keeps no typed reference; interstitialLogic casts the context when
     * called, so the context must be a MenuActivity.
     */
    public MenuBridge(Context c) {
        super(c);

    }


    @JavascriptInterface
    public void saveGalleryItemTypeFromStorage(String countJson) {
        CountStore countStore = new CountStore(context);
        countStore.setCount(countJson);
    }

    @JavascriptInterface
    public String getGalleryItemTypeFromStorage() {
        CountStore countStore = new CountStore(context);
        return countStore.getCount();
    }


    /**
     * Called from script off the UI thread. selectItem is posted to the UI thread with this call's
     * item.
     */
    @JavascriptInterface
    public void interstitialLogic(final String item) {
        // item is final so the Runnable can capture it.
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                MenuActivity menuActivity = (MenuActivity) context;
                menuActivity.selectItem(item);

            }
        });
    }

}
