/*
 * Posts one notification with the launcher icon, sound and an optional tap intent, and cancels it
 * later. On Android O and above it first registers a high-importance vibrating channel, which that
 * level requires, and posts under id 5. Older versions use the channel-less builder with a ticker
 * and post under id 6. cancelNotification picks the id from the running SDK level, so it matches
 * the branch sendNotification took on that device. Each new post reuses the id and replaces the
 * previous notification.
 */
package com.jalneria.secol.thirdLibs.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalneria.secol.thirdLibs.R;

public class NotificationUtil {
    public static void sendNotification(Context context, String title, String text, PendingIntent pendingIntent) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String channelId = "channel_12";
            String channelName = "1233";
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setDescription(channelName);
            mChannel.enableVibration(true);
            // Re-creating an existing channel id does not add a second channel, so this runs on
            // every send.
            mNotificationManager.createNotificationChannel(mChannel);
            // setAutoCancel removes the notification when it is tapped. The vibrate pattern reads
            // as wait 100 ms, vibrate 200, wait 300, vibrate 400.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, mChannel.getId())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{100, 200, 300, 400})
                    .setDefaults(Notification.DEFAULT_SOUND)
            ;
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
            mNotificationManager.notify(5, builder.build());
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setTicker(title)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_SOUND)
            ;
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }
            mNotificationManager.notify(6, builder.build());
        }
    }

    public static void cancelNotification(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // Only the id for the current SDK level is cancelled, matching the branch
            // sendNotification takes.
            mNotificationManager.cancel(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? 5 : 6);
        }
    }
}
