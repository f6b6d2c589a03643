package com.jalneria.secol.thirdLibs.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The parse methods return null for a null or unparsable string.
 */
public class DateUtil {

    private static final String PATTERN_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_HHMM = "HH:mm";
    private static final String PATTERN_DATE3 = "yyyy-MM-dd HH:mm";

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String parseNowDateDefault() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and a shared
        // instance could corrupt results.
        return new SimpleDateFormat(PATTERN_DEFAULT, Locale.CHINA).format(new Date());
    }

    /**
     * "HH:mm" 转 Date（日期部分为 1970-01-01）
     */
    public static Date getTimeFromHHmm(String time) {
        // The default parse is lenient, so "25:00" rolls over to the next day rather than
        // returning null.
        return parseTime(time, PATTERN_HHMM);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 Date
     */
    public static Date parseStrToDate(String str) {
        return parseTime(str, PATTERN_DEFAULT);
    }

    /**
     * Date 转 "HH:mm"；date 为 null 时返回 null
     */
    public static String getDateHHmmStr(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(PATTERN_HHMM, Locale.CHINA).format(date);
    }

    public static Date parseTime(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            // parse(String) reads a prefix and ignores trailing text. Only a string whose start
            // cannot be read returns null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date 转 "yyyy-MM-dd HH:mm"
     */
    public static String parseDate3(Date date) {
        // date must not be null.
        return new SimpleDateFormat(PATTERN_DATE3, Locale.CHINA).format(date);
    }
}
