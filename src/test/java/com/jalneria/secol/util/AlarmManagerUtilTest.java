/*
 * Schedules two sets of alarms through the singleton after resetting it. It then reads the
 * scheduled alarms back through Robolectric's AlarmManager shadow and renders each one as "HH:mm
 * content". The sorted list is compared with the expected one, and finally clearAlarm must leave
 * no alarm.
 */
package com.jalneria.secol.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.jalneria.secol.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AlarmManagerUtilTest extends AppTestBase {

    /** AlarmManagerUtil keeps the first test's application; each test has its own. */
    public static void freshAlarmManagerUtil() throws Exception {
        // Clearing sInstance makes getInstance build a new utility with this test's context.
        // Otherwise the utility would hold an earlier test's application, whose AlarmManager is
        // not the one inspected here.
        java.lang.reflect.Field instance = AlarmManagerUtil.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void alarmsFallEveryIntervalFromBeginToEndAcrossMidnightAndAreCleared() throws Exception {
        freshAlarmManagerUtil();
        AlarmManagerUtil util = AlarmManagerUtil.getInstance(context());
        // From 20:00 to 08:00 every 90 minutes, the alarms fall at 20:00, 21:30, 23:00, 00:30,
        // 02:00, 03:30, 05:00, 06:30 and 08:00. That is nine alarms, and the end time is included.
        util.onTimeSet(704, "2025-03-01 20:00:00", "2025-03-02 08:00:00", 90, "广场巡逻岗 夜班", "在岗上报闹铃");
        // No interval: one alarm at the beginning.
        util.onTimeSet(701, "08:00", "20:00", 0, "东门岗 白班", "在岗上报闹铃");

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        long now = System.currentTimeMillis();
        List<String> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Whatever form the begin and end take, each alarm must fall between one minute ago
            // and one day ahead.
            assertTrue(alarm.getTriggerAtMs() >= now - 60000 && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            String hm = String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
            // The content extra is the post text, then the alarm's time, then a fixed prompt.
            times.add(hm + " " + shadowOf(alarm.operation).getSavedIntent().getStringExtra("content"));
        }
        // Sorting in natural order makes the comparison independent of the order in which the
        // alarms were scheduled.
        times.sort(null);
        assertEquals(Arrays.asList("00:30 广场巡逻岗 夜班 00:30 请进行在岗上报", "02:00 广场巡逻岗 夜班 02:00 请进行在岗上报",
                "03:30 广场巡逻岗 夜班 03:30 请进行在岗上报", "05:00 广场巡逻岗 夜班 05:00 请进行在岗上报",
                "06:30 广场巡逻岗 夜班 06:30 请进行在岗上报", "08:00 东门岗 白班 08:00 请进行在岗上报",
                "08:00 广场巡逻岗 夜班 08:00 请进行在岗上报", "20:00 广场巡逻岗 夜班 20:00 请进行在岗上报",
                "21:30 广场巡逻岗 夜班 21:30 请进行在岗上报", "23:00 广场巡逻岗 夜班 23:00 请进行在岗上报"), times);

        // A single clearAlarm cancels the alarms of both onTimeSet calls.
        util.clearAlarm();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
