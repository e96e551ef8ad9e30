package com.fenberen.infrastructure.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows long or custom-length toasts pinned to the top or bottom of the screen.
 */
public class ToastUtils {
    public enum ToastPosition {
        TOP,
        BOTTOM
    }


    /**
     * Displays a Toast
     *
     * @param context Context
     * @param text String
     * @param position ToastPosition
     */
    public static void showToast(Context context, String text, ToastPosition position) {
        // Always uses Toast.LENGTH_LONG.
        showToastFor(context, text, position, Toast.LENGTH_LONG);
    }


    /**
     * Displays a Toast for a specific duration
     *
     * @param context Context
     * @param text String
     * @param position ToastPosition
     * @param duration int
     */
    public static void showToastFor(Context context, String text, ToastPosition position, int duration) {
        int       xOffset = 0;
        int       yOffset = 0;
        Toast     toast   = Toast.makeText(context, text, duration);

        // A null position keeps the system's default toast placement.
        if (position != null) {
            if (position.equals(ToastPosition.TOP)) {
                // Offsets stay 0, so the toast sits flush against the chosen edge, centred
                // horizontally.
                toast.setGravity(Gravity.TOP, xOffset, yOffset);
            }

            if (position.equals(ToastPosition.BOTTOM)) {
                toast.setGravity(Gravity.BOTTOM, xOffset, yOffset);
            }
        }

        toast.show();
    }
}
