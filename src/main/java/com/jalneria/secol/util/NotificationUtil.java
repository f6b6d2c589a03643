/*
 * Posts one notification with a title, text and an optional tap intent, and can remove it again.
 * On API 26 and up it first registers a high-importance vibrating channel and posts under ID 5.
 * Below that level it posts under ID 6 without a channel. cancelNotification picks the ID by the
 * same version test, so it removes only what sendNotification posted on that device.
 */
package com.jalneria.secol.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalneria.secol.R;

public class NotificationUtil {
	/**
	 * 发送通知
	 * @param context 上下文
	 * @param title   标题
	 * @param content 内容
	 * @param launchActivity 跳转的页面，若为空则只发出提示信息
	 */
	public static void  sendNotification(Context context, String title, String content, PendingIntent launchActivity) {

		NotificationManager  notifyManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			String channelId = "channel_12";
			String channelName = "1233";
			// Re-creating a channel with the same ID on every send is allowed by the platform and
			// does not create duplicates.
			NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
			channel.setDescription("1233");
			channel.enableVibration(true);
			notifyManager.createNotificationChannel(channel); // 注册


			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.getId())
					.setSmallIcon(R.drawable.ic_notify)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setContentTitle(title)
					.setContentText(content).setAutoCancel(true)
					.setVibrate(new long[]{100, 200, 300, 400})
					.setDefaults(Notification.DEFAULT_SOUND);
			// Null leaves the notification without a content intent, so tapping it opens nothing.
			if(launchActivity != null) {
				builder.setContentIntent(launchActivity);
			}

			// A fixed ID means each send replaces the previous notification instead of stacking.
			notifyManager.notify(5, builder.build());
		}else{
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					.setTicker(title)
					.setSmallIcon(R.mipmap.ic_launcher)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setContentTitle(title)
					.setContentText(content)
					.setDefaults(Notification.DEFAULT_SOUND);
			if(launchActivity != null) {
				builder.setContentIntent(launchActivity);
			}
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				builder.setSmallIcon(R.mipmap.ic_launcher);
			} else {
				builder.setSmallIcon(R.mipmap.ic_launcher);
			}

			// Uses ID 6 here, and cancelNotification relies on this pairing.
			notifyManager.notify(6, builder.build());
		}

	}
	
	/**
	 * 清除通知（默认通知）
	 * @param context 上下文
	 */
	public static void  cancelNotification(Context context) {
		NotificationManager  notifyManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notifyManager!=null){
			notifyManager.cancel((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)?5:6);
		}
	}
	
}
