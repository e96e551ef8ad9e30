package com.fenberen.infrastructure.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.fenberen.feature.R;

/**
 * Asks the user to rate the app once the counted launch number matches the requested day.
 */
public class RatePrompt {
    private Activity activity;

    /**
     * Prompts the user to rate the app
     *
     * @example new RatePrompt(activity).maybePrompt(1);
     * @param activity Activity
     */
    public RatePrompt(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows Rate Dialog
     *
     * @example showRateDialog();
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    private void showRateDialog() {
        AlertDialog.Builder dialog;

        // The two-argument Builder with a theme exists from API 11. Older devices get the default
        // dialog style.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            dialog = new AlertDialog.Builder(activity, android.app.AlertDialog.THEME_HOLO_LIGHT);
        } else {
            dialog = new AlertDialog.Builder(activity);
        }

        dialog.setMessage(buildRateMessage())
                .setTitle(R.string.rate_us)
                .setIcon(R.mipmap.ic_launcher)
                .setNegativeButton(R.string.no_thanks,
                        new DialogInterface.OnClickListener() {
                            // Left empty because the dialog closes itself when a button is tapped.
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        })
                .setNeutralButton(R.string.rate_now,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int id) {
                                openStore();
                            }
                        });
        dialog.create().show();
    }

    /**
     * Builds Rate message
     *
     * @example String message = buildRateMessage();
     * @return Rate Message
     */
    private String buildRateMessage() {
        Resources resources = activity.getResources();
        // Joins the two resource strings on separate lines.
        return resources.getString(R.string.we_are_working)
                + "\n"
                + resources.getString(R.string.your_rating);
    }

    /**
     * Should show Rate Dialog
     *
     * @example boolean rate = shouldShowRate(1);
     * @param day int
     * @return Boolean
     */
    private boolean shouldShowRate(int day) {
        // Needs an exact match, so maybePrompt(3) shows only on the third counted launch. It reads
        // the static count, which is 0 until LaunchCounter.recordLaunch has run in this process.
        return (ConnectivityCheck.isConnected(activity) && LaunchCounter.getLaunchCount() == day);
    }

    /**
     * Tries to open the Play Store. If the Play store is not supported it will open in a Web Browser
     */
    private void openStore() {
        // Starts the store on the UI thread so the call is valid from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }

        });
    }

    /**
     * If should, prompts the user to rate the app
     *
     * @example new RatePrompt(activity).maybePrompt(1);
     * @param day int
     */
    public void maybePrompt(int day) {
        if (shouldShowRate(day)) showRateDialog();
    }
}
