/*
 * Schedules daily repeating broadcast alarms for a duty's report times and cancels them again.
 * Each alarm is a PendingIntent to MyAlarmBroadCast with action "dyalarm" and its own request
 * code. The codes are kept as a comma-separated list in PrefUtil. onTimeSet appends to that list;
 * clearAlarm cancels every listed code and empties it.
 */
package com.jalneria.secol.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalneria.secol.broadcastReceiver.MyAlarmBroadCast;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 在岗上报闹铃：按执勤的上报间隔每天定时发送 dyalarm 广播给 MyAlarmBroadCast
 */
public class AlarmManagerUtil {

    private static final String TAG = "AlarmManagerUtil";

    /**
     * 已设闹铃的请求码，存起来以便重启后也能取消
     */
    private static final String PREF_ALARM_CODES = "ALARM_REQUEST_CODES";

    private static final int MINUTES_OF_DAY = 24 * 60;

    private static AlarmManagerUtil sInstance;

    private Context mContext;

    private AlarmManager mAlarmManager;

    private AlarmManagerUtil(Context context) {
        // The application context keeps the static singleton from holding an activity.
        mContext = context.getApplicationContext();
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls return the same instance.
     */
    public static synchronized AlarmManagerUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AlarmManagerUtil(context);
        }
        return sInstance;
    }

    /**
     * 取消所有已设的闹铃
     */
    public void clearAlarm() {
        for (Integer requestCode : getRequestCodes()) {
            // PendingIntents match on component, action and request code but not on extras, so
            // this bare intent finds the one onTimeSet stored.
            PendingIntent pi = PendingIntent.getBroadcast(mContext, requestCode, getAlarmIntent(null, null),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mAlarmManager.cancel(pi);
            // Cancels the PendingIntent itself as well as the alarm that uses it.
            pi.cancel();
        }
        // An empty list makes the next onTimeSet start again at code 1.
        PrefUtil.putString(mContext, PREF_ALARM_CODES, "");
    }

    /**
     * 从开始时间到结束时间每隔 reportInterval 分钟一个闹铃，每天重复；结束早于开始的执勤跨到次日
     *
     * @param beginTime "HH:mm" 或 "yyyy-MM-dd HH:mm(:ss)"，只取时分
     */
    public void onTimeSet(int dutyID, String beginTime, String endTime, int reportInterval, String dutyAssignName, String title) {
        int begin = getMinuteOfDay(beginTime);
        int end = getMinuteOfDay(endTime);
        if (begin < 0 || end < 0) {
            LogUtil.LogE(TAG, "执勤时间格式错误 dutyID=" + dutyID + " " + beginTime + "-" + endTime);
            return;
        }
        // A duty from 22:00 to 02:00 is 1320 to 120 minutes. end becomes 1560, so an interval of
        // 60 gives 22:00, 23:00, 00:00, 01:00 and 02:00.
        if (end < begin) {
            end += MINUTES_OF_DAY;
        }
        List<Integer> requestCodes = getRequestCodes();
        // Codes are appended in rising order, so the last one is the largest. Continuing from it
        // keeps earlier calls' alarms from being replaced.
        int requestCode = requestCodes.isEmpty() ? 1 : requestCodes.get(requestCodes.size() - 1) + 1;
        for (int minute = begin; minute <= end; minute += reportInterval) {
            // Folds minutes past midnight back into 0 to 1439.
            int minuteOfDay = minute % MINUTES_OF_DAY;
            String content = String.format(Locale.CHINA, "%s %02d:%02d 请进行在岗上报",
                    dutyAssignName == null ? "" : dutyAssignName, minuteOfDay / 60, minuteOfDay % 60);
            // FLAG_UPDATE_CURRENT refreshes the title and content of an existing PendingIntent
            // with the same code.
            PendingIntent pi = PendingIntent.getBroadcast(mContext, requestCode, getAlarmIntent(title, content),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // RTC_WAKEUP wakes the device. Each alarm first fires at its next occurrence and then
            // every 24 hours.
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, getNextTriggerTime(minuteOfDay),
                    AlarmManager.INTERVAL_DAY, pi);
            requestCodes.add(requestCode);
            requestCode++;
            // 没有上报间隔时只在开始时间提醒一次
            if (reportInterval <= 0) {
                break;
            }
        }
        saveRequestCodes(requestCodes);
    }

    private Intent getAlarmIntent(String title, String content) {
        Intent intent = new Intent(mContext, MyAlarmBroadCast.class);
        intent.setAction("dyalarm");
        // Extras are added only when given, so the intent built by clearAlarm stays bare.
        if (title != null) {
            intent.putExtra("title", title);
        }
        if (content != null) {
            intent.putExtra("content", content);
        }
        return intent;
    }

    /**
     * 今天或明天该时刻的毫秒数，不早于现在
     */
    private long getNextTriggerTime(int minuteOfDay) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60);
        calendar.set(Calendar.MINUTE, minuteOfDay % 60);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // At 14:00, minute 480 (08:00) has passed, so it is set for tomorrow. The current minute
        // also counts as past once any second of it has gone.
        if (calendar.getTimeInMillis() < now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * 取时间中最后的 "HH:mm" 部分，返回一天中的分钟数；格式不对返回 -1
     */
    private int getMinuteOfDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String hhmm = time.trim();
        // Keeps the part after the last space, so "yyyy-MM-dd HH:mm:ss" yields "HH:mm:ss", whose
        // seconds are ignored: "08:30:00" gives 510.
        if (hhmm.contains(" ")) {
            hhmm = hhmm.substring(hhmm.lastIndexOf(' ') + 1);
        }
        String[] parts = hhmm.split(":");
        try {
            int hour = Integer.parseInt(parts[0]);
            // A bare hour such as "8" gives 480.
            int minute = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return hour * 60 + minute;
        } catch (NumberFormatException e) {
            // A non-numeric part gives -1, which onTimeSet rejects.
            return -1;
        }
    }

    private List<Integer> getRequestCodes() {
        List<Integer> codes = new ArrayList<>();
        String saved = PrefUtil.getString(mContext, PREF_ALARM_CODES, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String code : saved.split(",")) {
                // The stored list is the one written by saveRequestCodes, for example "1,2,3".
                codes.add(Integer.parseInt(code));
            }
        }
        return codes;
    }

    private void saveRequestCodes(List<Integer> codes) {
        PrefUtil.putString(mContext, PREF_ALARM_CODES, TextUtils.join(",", codes));
    }
}
