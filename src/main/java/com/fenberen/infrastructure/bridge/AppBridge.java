/*
 * Exposes app-level actions to JavaScript in a WebView, on top of JsBridgeBase, which holds the
 * context every method here uses. Scripts can read the stored launch count, open a store page for
 * any package with a browser fallback, and check whether a package is installed.
 */
package com.fenberen.infrastructure.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.fenberen.infrastructure.constants.FileNames;
import com.fenberen.infrastructure.storage.TextFileReader;
import com.fenberen.infrastructure.ui.JsBridgeBase;

/**
 * An interface that can be added onto a WebView control that allows JavaScript
 * to call common app functions.
 */
public class AppBridge extends JsBridgeBase {
    public AppBridge(Context context) {
        super(context);
    }

    @JavascriptInterface
    public int getAppLaunchCounter() {
        // Reads the same file LaunchCounter writes. A null result means nothing was stored yet and
        // yields 0, while stored text such as "7" is parsed to 7.
        String counterStr = TextFileReader.read(context, FileNames.APP_LAUNCH_COUNT_FILE);

        if (counterStr != null) {
            return Integer.parseInt(counterStr);
        } else {
            return 0;
        }
    }

    @JavascriptInterface
    public void goToMarket(String appPkg) {
        // The market: scheme targets a store app. If no installed activity handles it,
        // startActivity throws ActivityNotFoundException, and the catch opens the web store page
        // for the same id instead.
        Uri uri = Uri.parse("market://details?id=" + appPkg);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + appPkg)));
        }
    }

    // Opens the store page of the given app.
    @JavascriptInterface
    public void goToMarket(String appPkg, boolean shouldLaunch) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri      uri;

        // If the app should be launched, add "launch=true" to the query.
        uri = (shouldLaunch)
                ? Uri.parse("market://details").buildUpon().
                appendQueryParameter("id",     appPkg).
                appendQueryParameter("launch", "true").
                build()
                : Uri.parse("market://details").buildUpon().
                appendQueryParameter("id", appPkg).
                build();

        intent.setData(uri);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // The web fallback concatenates the raw package name and appends launch=true by hand,
            // mirroring the market query built above.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    shouldLaunch
                            ? Uri.parse("http://play.google.com/store/apps/details?id="
                            + appPkg + "&launch=true")
                            : Uri.parse("http://play.google.com/store/apps/details?id="
                            + appPkg)));
        }
    }

    // Tells whether the given package is installed on the device.
    @JavascriptInterface
    public boolean isAppInstalledOnDevice(String appPkg) {
        PackageManager  pm        = context.getPackageManager();
        boolean         installed = false;

        try {
            // getPackageInfo throws NameNotFoundException when no package has this name, so
            // reaching the next line means the package is present.
            pm.getPackageInfo(appPkg, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException nnfe) {
            // Unable to retrieve the info because the app isn't installed
        }

        return installed;
    }
}
