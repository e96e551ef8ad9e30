/*
 * Builds and posts a high-priority notification with the launcher icon, using the id both as the
 * notification id and as the PendingIntent request code. Id 1 opens GameActivity with a marker
 * extra, id 2 opens it with no extras, and any other id gets no tap action.
 */
package com.fenberen.infrastructure.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fenberen.feature.GameActivity;
import com.fenberen.feature.R;
import com.fenberen.infrastructure.constants.StorageKeys;

public class NotificationHelper {
    public static void showNotification(Context context, int notificationId, String title, String body) {
        // Auto-cancel removes the notification when the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(body).setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        if (notificationId == 1) {
            Intent intent = new Intent(context, GameActivity.class);
            // The key is stored as its own value; its presence marks a launch from notification
            // 1's tap.
            intent.putExtra(StorageKeys.NOTIFICATION_CLICK_KEY, StorageKeys.NOTIFICATION_CLICK_KEY);

            // The id is the request code, so ids 1 and 2 keep separate PendingIntents and extras.
            PendingIntent pending = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pending);
        }

        if (notificationId == 2) {
            PendingIntent pending = PendingIntent.getActivity(context, notificationId, new Intent(context, GameActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pending);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces the earlier notification instead of adding a
        // second one.
        notificationManager.notify(notificationId, builder.build());
    }
}
