package com.fenberen.infrastructure.ui;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fenberen.infrastructure.util.AppUtils;
import com.fenberen.infrastructure.util.ConnectivityCheck;
import com.fenberen.infrastructure.util.ScreenUtils;
import com.fenberen.infrastructure.util.ToastUtils;

import java.util.Locale;

/**
 * An interface that can be added onto a WebView control that allows JavaScript
 * to call common app functions.
 */
public class JsBridgeBase {
    public Context context;

    /**
     * The screen-size methods cast this context to Activity, so it must be one when they are
     * called.
     */
    public JsBridgeBase(Context _context) {
        context = _context;
    }

    // Returns the version of the Android API of the device
    @JavascriptInterface
    public int apiLevel() {
        return android.os.Build.VERSION.SDK_INT;
    }

    @JavascriptInterface
    public int getDeviceHeightInDp() {
        return ScreenUtils.heightInDp((Activity) context);
    }

    // Tells JavaScript what language/locale the device is setup to use
    @JavascriptInterface
    public String getDeviceLanguage() {
        // Gives the language code only, such as "en", with no country part.
        return Locale.getDefault().getLanguage();
    }

    @JavascriptInterface
    public int getDeviceWidthInDp() {
        return ScreenUtils.widthInDp((Activity) context);
    }

    @JavascriptInterface
    public String getPackageName() {
        return context.getPackageName();
    }

    @JavascriptInterface
    public boolean isNetworkAvailable() {
        // Pages can check this before loading online content.
        return ConnectivityCheck.isConnected(context);
    }

    /**
     * Retrieves the "Strings" or application specific resources from the Android
     * package for use in Web Applications. This is attached to a JavaScript interface
     * so it can be called directly from a WebView holding an HTML5 based
     * application. If the resource is not found, the key is returned with
     * underscores replaced by spaces.
     *
     * @param key : the name of the resource to retrieve.
     * @return a String containing the requested data.
     */
    @JavascriptInterface
    public String strings(String key) {
        return AppUtils.getStringResource(context, key);
    }

    // Shows an Android Toast on the screen at the top
    @JavascriptInterface
    public void toast(String msg) {
        ToastUtils.showToast(context, msg, ToastUtils.ToastPosition.TOP);
    }
}
