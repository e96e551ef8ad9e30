/*
 * Handles a broadcast whose extras hold a title, body text and a numeric id as a string. onReceive
 * parses the id, logs an analytics event picked by that id, then passes all three values to
 * NotificationHelper.showNotification.
 */
package com.fenberen.infrastructure.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenberen.infrastructure.tracking.events.EventNames;
import com.fenberen.infrastructure.tracking.events.ParamNames;

public class AlarmReciever extends BroadcastReceiver {
    private int parseId(String notificationId) {
        // Throws NumberFormatException if the "id" extra is missing or not a whole number, so
        // nothing is logged or shown.
        return Integer.parseInt(notificationId);
    }

    private void logAnalyticsEvent(Context context, int notificationId) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle notificationReadyBundle = new Bundle();

        // The default covers ids other than 1 or 2: id 3 logs the one-day event with an empty
        // bundle.
        String notificationEvent = EventNames.notification1Day;
        if (notificationId == 1) {
            notificationEvent = EventNames.notification1Day;
            // The parameter name is also its value, so its presence marks which day fired.
            notificationReadyBundle.putString(ParamNames.notification1DayTriggered, ParamNames.notification1DayTriggered);
        }

        if (notificationId == 2) {
            notificationEvent = EventNames.notification2Day;
            notificationReadyBundle.putString(ParamNames.notification2DayTriggered, ParamNames.notification2DayTriggered);
        }

        firebaseAnalytics.logEvent(notificationEvent, notificationReadyBundle);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String body = intent.getStringExtra("text");
        int notificationId = parseId(intent.getStringExtra("id"));

        logAnalyticsEvent(context, notificationId);
        NotificationHelper.showNotification(context, notificationId, title, body);
    }
}
