package com.fenberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.fenberen.infrastructure.constants.FileNames;
import com.fenberen.infrastructure.storage.TextFile;
import com.fenberen.infrastructure.storage.TextFileReader;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static <T extends Activity> T build(Class<T> screen) {
        // Built without an intent, unlike AppStart.launch, which uses the manifest's launcher
        // entry.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static Object bridge(Activity screen, String name) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getJavascriptInterface(name);
    }

    private static String opened(Activity screen) {
        // Runs the Runnables the bridges posted with runOnUiThread, so their starts are recorded.
        // getNextStartedActivity gives null when nothing started, so this throws
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private static void assertPage(Activity screen, String url) {
        assertEquals("file:///android_asset/" + url, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static void assertBannerBelowThePage(Activity screen) {
        ViewGroup container = screen.findViewById(R.id.linearLayout);
        // The banner is added after setContentView, so it must be the container's last child.
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void menuStartsWithBannerAndInterstitialThenItsPackageCheckOpensExit() {
        // Storing "1" first makes this launch the second counted one: the count reads "2"
        // afterwards and the rating dialog appears.
        new TextFile(RuntimeEnvironment.getApplication(), FileNames.APP_LAUNCH_COUNT_FILE).write("1");
        MenuActivity menu = AppStart.launch(MenuActivity.class);

        assertPage(menu, "menu.html");
        assertTrue(bridge(menu, "MenuInterface") instanceof MenuInterface);
        assertBannerBelowThePage(menu);
        assertNotNull(ReflectionHelpers.getField(menu, "interstitial"));
        assertEquals("2", TextFileReader.read(menu, FileNames.APP_LAUNCH_COUNT_FILE));
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", shadowOf(rating).getTitle().toString());

        // The first screen the menu starts is the exit screen, and the menu is finishing; the
        // other menu tests pop this start first so later assertions see the screen their call
        // opens.
        assertEquals(ExitActivity.class.getName(), opened(menu));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void playOnTheMenuOpensTheGameWhenNoAdFills() {
        MenuActivity menu = build(MenuActivity.class);
        opened(menu);

        ((MenuInterface) bridge(menu, "MenuInterface")).showAdThenGame();
        assertEquals(GameActivity.class.getName(), opened(menu));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void pagesOpenScreensByClassName() {
        MenuActivity menu = build(MenuActivity.class);
        opened(menu);
        ((MenuInterface) bridge(menu, "MenuInterface")).openActivity("GalleryActivity");
        assertEquals(GalleryActivity.class.getName(), opened(menu));

        GalleryActivity gallery = build(GalleryActivity.class);
        ((GalleryInterface) bridge(gallery, "GalleryInterface")).openActivity("GameActivity");
        assertEquals(GameActivity.class.getName(), opened(gallery));

        GameActivity game = build(GameActivity.class);
        ((GameInterface) bridge(game, "GameInterface")).openActivity("MenuActivity");
        assertEquals(MenuActivity.class.getName(), opened(game));
    }

    @Test
    public void backOnTheMenuOpensExit() {
        MenuActivity menu = build(MenuActivity.class);
        opened(menu);
        menu.onBackPressed();
        assertEquals(ExitActivity.class.getName(), opened(menu));
    }

    @Test
    public void galleryShowsItsPageAndBannerAndBackOpensTheMenu() {
        GalleryActivity gallery = build(GalleryActivity.class);
        assertPage(gallery, "gallery.html");
        assertTrue(bridge(gallery, "GalleryInterface") instanceof GalleryInterface);
        assertBannerBelowThePage(gallery);

        WebView page = gallery.findViewById(R.id.webview);
        // Visible until the client reports the finished page, then GONE.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.progressBarAdmob).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/gallery.html");
        assertEquals(View.GONE, gallery.findViewById(R.id.progressBarAdmob).getVisibility());

        gallery.onBackPressed();
        assertEquals(MenuActivity.class.getName(), opened(gallery));
    }

    @Test
    public void gameShowsItsPageKeepsItsWindowSecureAndBackOpensTheMenu() {
        GameActivity game = build(GameActivity.class);
        assertPage(game, "game.html");
        assertTrue(bridge(game, "GameInterface") instanceof GameInterface);
        // Window flags are a bitmask, so the test masks out FLAG_SECURE alone.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        game.onBackPressed();
        assertEquals(MenuActivity.class.getName(), opened(game));
    }

    @Test
    public void exitFinishesOnItsPackageCheckItsExitCallAndBack() {
        ExitActivity exit = build(ExitActivity.class);
        assertPage(exit, "exit.html");
        // The screen finishes during setup, so each later step first clears the flag with
        // resetIsFinishing to prove that step finished it again.
        assertTrue(exit.isFinishing());

        shadowOf(exit).resetIsFinishing();
        ((ExitInterface) bridge(exit, "ExitInterface")).exitApp();
        // exitApp posts to the main thread, so the looper must be idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());

        shadowOf(exit).resetIsFinishing();
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
    }
}
