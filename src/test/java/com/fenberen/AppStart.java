/*
 * Resolves the launcher activities from the package manager, builds each one fully and reports its
 * pages, started screens and finishing state. Other tests also use launch.
 */
package com.fenberen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here (the README's start command; the default test
 * run leaves this class out): starts each launcher activity that the manifest names, through the
 * package manager, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The manifest's launcher entries, as the package manager resolves them. */
    public static List<Intent> launcherIntents() {
        Context context = RuntimeEnvironment.getApplication();
        // The category and package limit the query to this app's own launcher entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<Intent> intents = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            // Each match becomes an explicit intent for its class, so buildActivity starts exactly
            // that activity. With no match the list is empty, start prints nothing and launch
            // throws.
            intents.add(new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        }
        return intents;
    }

    /** Builds the launcher entry of this screen; fails when the manifest has none. */
    public static <T extends Activity> T launch(Class<T> screen) {
        for (Intent intent : launcherIntents()) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                // setup() runs create, start, resume and makes the window visible, so onCreate
                // work such as page loads and started screens has happened when this returns.
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
        }
        throw new AssertionError(screen.getName() + " is not a launcher entry");
    }

    @Test
    public void start() throws Exception {
        for (Intent intent : launcherIntents()) {
            String name = intent.getComponent().getClassName();
            System.out.println("start " + name);
            // asSubclass throws ClassCastException if a manifest entry is not an Activity.
            Activity activity = launch(Class.forName(name).asSubclass(Activity.class));
            printPages(activity.getWindow().getDecorView());
            Intent next;
            // Each call removes one recorded start, so the loop prints every screen the activity
            // started, in order, until none remain.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                System.out.println("  opens " + next.getComponent().getClassName());
            }
            // True means the activity called finish() during setup.
            System.out.println("  closed by the repackaging check: " + activity.isFinishing());
        }
    }

    private static void printPages(View view) {
        if (view instanceof WebView) {
            // Reads the shadow's private field of registered JavaScript interfaces by reflection
            // and prints it with its toString.
            Object bridges = ReflectionHelpers.getField(shadowOf((WebView) view), "javascriptInterfaces");
            System.out.println("  page " + shadowOf((WebView) view).getLastLoadedUrl() + " bridges " + bridges);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
