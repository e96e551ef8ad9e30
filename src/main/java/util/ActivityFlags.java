/*
 * Holds one static helper; addFlags ORs the flag into the window's existing flags, leaving the
 * others set.
 */
package util;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityFlags {
    /**
     * Sets FLAG_SECURE on the screen's window, so no copy of it is kept in screenshots or in the
     * recent-apps snapshot.
     */
    public static void setNoBackupFlag(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
