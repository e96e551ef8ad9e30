/*
 * Counts app launches in a text file, but only while the device is online. The latest value is
 * kept in a static field that any code can read through getLaunchCount.
 */
package com.fenberen.infrastructure.util;

import android.content.Context;

import com.fenberen.infrastructure.constants.FileNames;
import com.fenberen.infrastructure.storage.TextFile;

public class LaunchCounter {
    private Context context = null;
    private String storageKey;
    /**
     * Because it is static, every instance shares it, and it stays 0 until recordLaunch increments
     * it in this process.
     */
    private static int launchCount;

    public LaunchCounter(Context context) {
        this.context = context;
        this.storageKey = FileNames.APP_LAUNCH_COUNT_FILE;
    }

    private int parseCount(String countStr, int defaultValue) {
        int count = defaultValue;
        // Anything but digits, including an empty string, yields the default. A digit run too
        // large for int makes parseInt fail, which also yields the default.
        if (!countStr.matches("\\d+")) {
            return defaultValue;
        }
        try {
            count = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            System.out.println(e);
        }
        return count;
    }

    private void saveCount(String countStr) {
        TextFile file = new TextFile(context, storageKey);
        file.write(countStr);
    }

    private String loadCount() {
        TextFile file = new TextFile(context, storageKey);
        return file.read();
    }

    public static int getLaunchCount() {
        return launchCount;
    }

    private void incrementCount() {
        if (loadCount() != null) {
            // A stored "4" becomes 5 and is written back, while a missing file starts the count at
            // 1.
            launchCount = parseCount(loadCount(), 0);
            launchCount++;
            saveCount("" + launchCount);
        } else {
            saveCount("1");
            launchCount = 1;
        }
    }

    private boolean shouldCount() {
        if (ConnectivityCheck.isConnected(this.context)) {
            return true;
        }
        return false;
    }

    public void recordLaunch() {
        if (shouldCount()) incrementCount();
    }

}
