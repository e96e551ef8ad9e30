/*
 * Paints the activity's window decor view solid black behind all content.
 */
package com.fenberen.infrastructure.util;

import android.app.Activity;

import com.fenberen.infrastructure.constants.Colors;

public class WindowStyle {
    public static void setWindowBackground (Activity activity) {
        activity.getWindow().getDecorView().setBackgroundColor(Colors.BLACK);
    }
}
