/*
 * Robolectric tests of the com.fenberen.feature screens, whose pages all reach their bridge under
 * the name "android". Analytics events are checked as log lines tagged FirebaseAnalytics, and the
 * launch count is read from its text file.
 */
package com.fenberen.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.fenberen.AppStart;
import com.fenberen.infrastructure.constants.FileNames;
import com.fenberen.infrastructure.storage.TextFile;
import com.fenberen.infrastructure.storage.TextFileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private static boolean logged(String tag, String text) {
        // Substring match over every log line under the tag, for example "app_type=installed"
        // inside a longer message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    private static MenuBridge menuBridge(MenuActivity menu) {
        // Throws ClassCastException if the registered object is not a MenuBridge.
        return (MenuBridge) shadowOf((WebView) menu.findViewById(R.id.webview)).getJavascriptInterface("android");
    }

    private static String opened(MenuActivity menu) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Unlike ScreensTest, gives null when nothing started, so a test can assert that no
        // further screen opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuStartsWithBothPagesAndCountsTheLaunch() {
        MenuActivity menu = AppStart.launch(MenuActivity.class);
        // The menu is already finishing after launch, but its views stay inspectable.
        assertTrue("closed by the repackaging check", menu.isFinishing());

        WebView page = menu.findViewById(R.id.webview);
        // The menu holds a second WebView for self.html, bridged by a MenuBridge of its own.
        WebView self = menu.findViewById(R.id.selfwebview);
        assertEquals("file:///android_asset/menu.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("file:///android_asset/self.html", shadowOf(self).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("android") instanceof MenuBridge);
        assertTrue(shadowOf(self).getJavascriptInterface("android") instanceof MenuBridge);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.selfContainer).getVisibility());
        // An installed app keeps the install button hidden; instantAppShowsTheInstallButton covers
        // the other case.
        assertEquals(View.GONE, menu.findViewById(R.id.installButtonContainer).getVisibility());

        shadowOf(self).getWebViewClient().onPageFinished(self, "file:///android_asset/self.html");
        assertEquals(View.GONE, menu.findViewById(R.id.progressBar).getVisibility());

        assertTrue(logged("FirebaseAnalytics", "app_type=installed"));
        // Storage starts empty in each test, so the first connected launch writes "1".
        assertEquals("1", TextFileReader.read(menu, FileNames.APP_LAUNCH_COUNT_FILE));
    }

    @Test
    public void pickingAnItemOpensTheGameThroughTheNoAdPathOrAtOnceOffline() {
        MenuActivity menu = AppStart.launch(MenuActivity.class);
        menuBridge(menu).interstitialLogic("GameActivity");
        assertEquals(GameActivity.class.getName(), opened(menu));

        // With no active network the call still opens the game, and assertNull shows it opened
        // only once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menuBridge(menu).interstitialLogic("GameActivity");
        assertEquals(GameActivity.class.getName(), opened(menu));
        assertNull(opened(menu));
    }

    @Test
    public void backAsksToExitAndOnlyYesFinishes() {
        MenuActivity menu = AppStart.launch(MenuActivity.class);
        // Launch already finished the menu, so the flag is cleared to test the dialog buttons
        // alone.
        shadowOf(menu).resetIsFinishing();

        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks are posted, so the looper runs them before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void secondCountedLaunchAsksForARating() {
        // "1" in the file makes this the second launch, which asks for a rating.
        new TextFile(app, FileNames.APP_LAUNCH_COUNT_FILE).write("1");
        MenuActivity menu = AppStart.launch(MenuActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button opens this app's store page.
        assertEquals("market://details?id=com.fenberen", shadowOf(menu).getNextStartedActivity().getDataString());

        new TextFile(app, FileNames.APP_LAUNCH_COUNT_FILE).write("1");
        AppStart.launch(MenuActivity.class);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the second launch, the negative button only closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void instantAppShowsTheInstallButton() {
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // Marking the package instant makes PackageManager.isInstantApp true, which the
        // InstantApps stub reads.
        info.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        MenuActivity menu = AppStart.launch(MenuActivity.class);
        assertTrue(logged("FirebaseAnalytics", "app_type=instant"));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.installButtonContainer).getVisibility());

        // The click goes through the stub's showInstallPrompt, which starts the store link
        // asserted next.
        menu.findViewById(R.id.installButton).performClick();
        assertEquals("market://details?id=com.fenberen", shadowOf(menu).getNextStartedActivity().getDataString());
        assertTrue(logged("FirebaseAnalytics", "event install_button"));
    }

    @Test
    public void gameShowsItsPageStoresTheSelectedItemAndGoesBack() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        WebView page = game.findViewById(R.id.webview);
        assertEquals("file:///android_asset/game.html", shadowOf(page).getLastLoadedUrl());
        // Building the game screen alone also writes a launch count of "1".
        assertEquals("1", TextFileReader.read(game, FileNames.APP_LAUNCH_COUNT_FILE));

        GameBridge bridge = (GameBridge) shadowOf(page).getJavascriptInterface("android");
        // Nothing stored yet gives "0"; a saved "3" is read back as "3".
        assertEquals("0", bridge.getGalleryItemTypeFromStorage());
        bridge.saveGalleryItemTypeFromStorage("3");
        assertEquals("3", bridge.getGalleryItemTypeFromStorage());

        shadowOf(game).resetIsFinishing();
        bridge.backPressed();
        // backPressed is posted, so the looper runs it before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }
}
