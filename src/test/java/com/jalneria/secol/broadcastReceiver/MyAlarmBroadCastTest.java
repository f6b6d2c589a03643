/*
 * Tests the duty alarms set from a signed-in account's schedule. After sign-in at 09:00, it
 * collects the scheduled daily alarms and checks their texts against a night shift from 20:00 to
 * 08:00 with a report every 120 minutes. It then fires the earliest alarm through its
 * PendingIntent. The receiver must play sound, vibrate, post a notification and show an
 * AlarmDialog, and all of it must stop by itself after sixty seconds. For the next alarm, the
 * stopdyalarm broadcast must stop it at once. player() reads the receiver's static mPlayer, which
 * is null once stopped.
 */
package com.jalneria.secol.broadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.widget.TextView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.component.AlarmDialog;
import com.jalneria.secol.util.AlarmManagerUtilTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public class MyAlarmBroadCastTest extends AppTestBase {

    private static MediaPlayer player() throws Exception {
        // mPlayer is a private static field, hence setAccessible and get(null).
        java.lang.reflect.Field player = MyAlarmBroadCast.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        return (MediaPlayer) player.get(null);
    }

    @Test
    public void hourlyPollSetsTheDutyAlarmsThatRingVibrateNotifyAndStop() throws Exception {
        AlarmManagerUtilTest.freshAlarmManagerUtil();
        // The device's default alarm sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Fixes the backend's clock at 09:00 today, before the night shift begins.
        state().setNow(LocalDate.now().atTime(9, 0));
        // 王磊: today's 白班 has no alarm (AlarmFlag F), tonight's 夜班 20:00-08:00 reports every 120 minutes.
        signInToMain("13800000003", "1234");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        // The alarms are set after sign-in completes, not at once, so the test waits until at
        // least one exists.
        waitFor("the duty alarms", () -> !alarms.getScheduledAlarms().isEmpty());
        TreeSet<String> contents = new TreeSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Every alarm repeats once a day.
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            contents.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("content"));
        }
        // From 20:00, every 120 minutes until 08:00 gives 20:00, 22:00, 00:00, 02:00, 04:00, 06:00
        // and 08:00, seven times. The set's size of seven plus the contains checks mean it holds
        // exactly these texts.
        List<String> expected = Arrays.asList("00:00", "02:00", "04:00", "06:00", "08:00", "20:00", "22:00");
        assertEquals(expected.size(), contents.size());
        for (String hm : expected) {
            assertTrue(contents.contains("东门岗 夜班 " + hm + " 请进行在岗上报"));
        }

        // peekNextScheduledAlarm returns the alarm with the earliest trigger time without removing
        // it.
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        String content = shadowOf(next.operation).getSavedIntent().getStringExtra("content");
        // Sending the PendingIntent delivers the alarm broadcast; idling the main looper lets the
        // receiver handle it.
        next.operation.send();
        ShadowLooper.idleMainLooper();
        assertTrue(player().isPlaying());
        Vibrator vibrator = (Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The notification and the dialog both show the fixed title and the fired alarm's content
        // text.
        assertEquals("在岗上报闹铃", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(content, notification.extras.getString(Notification.EXTRA_TEXT));
        AlarmDialog dialog = (AlarmDialog) shownDialog();
        assertEquals("在岗上报闹铃", ((TextView) dialog.findViewById(R.id.tv_alarm_title)).getText().toString());
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_alarm_content)).getText().toString());

        // Nobody answers: after a minute the sound, the vibration and the notification stop.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // After sixty seconds of looper time the player field is cleared to null, not just paused.
        assertNull(player());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // The next alarm, silenced by stopdyalarm.
        alarms.peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        assertTrue(player().isPlaying());
        // The stopdyalarm action sent straight to the receiver stops sound, vibration and
        // notification without waiting the minute.
        context().sendBroadcast(new Intent(context(), MyAlarmBroadCast.class).setAction("stopdyalarm"));
        ShadowLooper.idleMainLooper();
        assertNull(player());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
