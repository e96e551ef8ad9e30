/*
 * Robolectric tests of the AppBridge calls every page gets, the launch counter, link routing in
 * the page client, and reminder broadcasts that post notifications.
 */
package com.fenberen.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenberen.R;
import com.fenberen.feature.GameActivity;
import com.fenberen.feature.MenuActivity;
import com.fenberen.infrastructure.bridge.AppBridge;
import com.fenberen.infrastructure.constants.FileNames;
import com.fenberen.infrastructure.notifications.AlarmReciever;
import com.fenberen.infrastructure.storage.TextFile;
import com.fenberen.infrastructure.storage.TextFileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static WebView menuPage() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Builds a new feature menu screen and returns its main WebView.
        return menu.findViewById(R.id.webview);
    }

    private String launched() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Implicit intents such as store or web links have no component, so they are reported by
        // their data string.
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    @Test
    public void everyPageGetsTheAppCalls() {
        WebView page = menuPage();
        AppBridge bridge = (AppBridge) shadowOf(page).getJavascriptInterface("android");

        // The bridge reads the launch counter as an int; one connected launch gives 1.
        assertEquals(1, bridge.getAppLaunchCounter());
        bridge.goToMarket("org.example");
        assertEquals("market://details?id=org.example", launched());
        // true appends &launch=true; false gives the same link as the one-argument call.
        bridge.goToMarket("org.example", true);
        assertEquals("market://details?id=org.example&launch=true", launched());
        bridge.goToMarket("org.example", false);
        assertEquals("market://details?id=org.example", launched());
        assertTrue(bridge.isAppInstalledOnDevice("com.fenberen"));
        assertFalse(bridge.isAppInstalledOnDevice("org.example"));

        // These are the dp sizes of Robolectric's default display as ScreenUtils computes them.
        assertEquals(320, bridge.getDeviceWidthInDp());
        assertEquals(470, bridge.getDeviceHeightInDp());
        assertEquals("en", bridge.getDeviceLanguage());
        assertEquals(35, bridge.apiLevel());
        assertEquals("com.fenberen", bridge.getPackageName());
        assertTrue(bridge.isNetworkAvailable());
        assertEquals("Rate us", bridge.strings("rate_us"));
        // A known key gives its string resource, while an unknown key comes back with underscores
        // turned into spaces, so "no_such_key" gives "no such key".
        assertEquals("no such key", bridge.strings("no_such_key"));

        bridge.toast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void launchCounterCountsOnlyConnectedLaunchesAndRestartsOnUnreadableText() {
        // "many" cannot be read as a number, so the counter starts again and one connected launch
        // leaves "1".
        new TextFile(app, FileNames.APP_LAUNCH_COUNT_FILE).write("many");
        menuPage();
        assertEquals("1", TextFileReader.read(app, FileNames.APP_LAUNCH_COUNT_FILE));

        // Offline, a second launch leaves the count at "1", so only connected launches count.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menuPage();
        assertEquals("1", TextFileReader.read(app, FileNames.APP_LAUNCH_COUNT_FILE));
    }

    @Test
    public void webLinksOpenOutsideAndOtherLinksStayInThePage() {
        WebView page = menuPage();
        WebViewClient client = shadowOf(page).getWebViewClient();

        // true means the client started an outside app for the link; the asset URL gives false and
        // stays in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://example.org/"));
        assertEquals("https://example.org/", launched());
        assertTrue(client.shouldOverrideUrlLoading(page, "market://details?id=org.example"));
        assertEquals("market://details?id=org.example", launched());
        assertFalse(client.shouldOverrideUrlLoading(page, "file:///android_asset/game.html"));
    }

    private Notification remind(String id) {
        app.sendBroadcast(new Intent(app, AlarmReciever.class)
                .putExtra("title", "Title " + id).putExtra("text", "Text " + id).putExtra("id", id));
        // Delivers the broadcast so the receiver runs before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is found by the id parsed as an int, so ids here must be numeric.
        return shadowOf(manager).getNotification(Integer.parseInt(id));
    }

    @Test
    public void reminderLogsItsEventAndPostsANotificationThatOpensTheGame() throws Exception {
        for (String id : new String[] {"1", "2"}) {
            Notification notification = remind(id);
            assertEquals("Title " + id, shadowOf(notification).getContentTitle().toString());
            assertEquals("Text " + id, shadowOf(notification).getContentText().toString());
            // Log lines build up across the loop, so id n's event is line n-1; the split drops the
            // Bundle text after the event name.
            assertEquals("event notification_" + id + "_day", ShadowLog.getLogsForTag("FirebaseAnalytics").get(Integer.parseInt(id) - 1).msg.split(" Bundle")[0]);

            // Sending the content intent opens GameActivity, read from the application's started
            // activities.
            notification.contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(GameActivity.class.getName(), launched());
        }
    }
}
