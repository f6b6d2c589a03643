package com.jalneria.secol.global;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rules shared by the map screens for judging attendance signs against the duty times.
 */
public class GlobalMethod {

    /**
     * Durations are converted through long, so int minutes times this cannot overflow.
     */
    private static final long MINUTE_MILLIS = 60 * 1000L;

    /**
     * Tried in this order, and the first pattern that parses wins. The seconds patterns must come
     * before "yyyy-MM-dd HH:mm", which would also accept a string with seconds but drop them.
     */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm"};

    /**
     * A start sign (上班打卡) is abnormal when it is later than the duty begin time plus
     * attendanceEffectiveBeginTime minutes. Dates that cannot be read are not judged abnormal.
     */
    public static boolean judgeStartAttendanceSignIsAbnormal(String dutyBeginTime, String signDate,
                                                             int attendanceEffectiveBeginTime) {
        Date begin = parseDate(dutyBeginTime);
        Date sign = parseDate(signDate);
        if (begin == null || sign == null) {
            return false;
        }
        // Strictly later counts as abnormal. With begin 08:00 and 10 minutes, a sign at 08:10:00
        // is normal and one at 08:10:01 is abnormal.
        return sign.getTime() > begin.getTime() + attendanceEffectiveBeginTime * MINUTE_MILLIS;
    }

    /**
     * An off sign (下班打卡) is abnormal when it is earlier than the end time minus
     * attendanceEffectiveEndTime minutes. While overtime is on (overtimeStartFlag "T") the end time
     * is the duty end plus overtimeMinutes (the overtime start plus its effective time). Dates that
     * cannot be read are not judged abnormal.
     */
    public static boolean judgeOffAttendanceSignIsAbnormal(int overtimeMinutes, String overtimeStartFlag,
                                                           String dutyEndTime, String signDate,
                                                           int attendanceEffectiveEndTime) {
        Date end = parseDate(dutyEndTime);
        Date sign = parseDate(signDate);
        if (end == null || sign == null) {
            return false;
        }
        long endMillis = end.getTime();
        if ("T".equalsIgnoreCase(overtimeStartFlag)) {
            // Only "T" or "t" adds overtime. With end 18:00, overtime 60 and effective 15, signs
            // before 18:45 are abnormal.
            endMillis += overtimeMinutes * MINUTE_MILLIS;
        }
        return sign.getTime() < endMillis - attendanceEffectiveEndTime * MINUTE_MILLIS;
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" and its variants; anything after the seconds (milliseconds) is
     * ignored.
     */
    private static Date parseDate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient, so a field out of range, such as month 13, fails instead of rolling
            // over.
            format.setLenient(false);
            // The ParsePosition overload returns null rather than throwing, and it does not
            // require the whole string to be consumed.
            Date date = format.parse(value.trim(), new ParsePosition(0));
            if (date != null) {
                return date;
            }
        }
        return null;
    }
}
