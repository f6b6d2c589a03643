/*
 * Opens a CustomDatePicker in a few fixed presets (date and time from the current minute, date
 * only, time only) and shifts a timestamp string by a calendar amount. Each preset builds a new
 * picker, sets its display flags and calls show with the starting value, keeping no reference to
 * the picker afterwards.
 */
package com.jalneria.secol.thirdLibs.util;

import android.content.Context;

import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeSelector {
    public static void initDatePicker(Context ctx , CustomDatePicker.ResultHandler callBack){

        // Formats the current moment to the minute, in the same shape as the bound strings passed
        // to the picker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());

        // The lower bound is the current minute, so this preset offers no time earlier than the
        // moment it opens.
        CustomDatePicker mTimerPicker = new CustomDatePicker(ctx, callBack, now  , "2038-01-01 00:00");
        mTimerPicker.showSpecificTime(true); // 显示时和分
        mTimerPicker.setIsLoop(true); // 允许循环滚动
        mTimerPicker.show(now);
    }

    public static void initDatePickerCalendar(Context ctx , CustomDatePicker.ResultHandler callBack){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());

        // Spans the whole fixed range but opens on the current moment rather than on the lower
        // bound.
        CustomDatePicker mTimerPicker = new CustomDatePicker(ctx, callBack, "1970-01-01 00:00"  , "2038-01-01 00:00");
        mTimerPicker.showSpecificTime(false); // 不显示时和分
        mTimerPicker.setIsLoop(true); // 允许循环滚动
        mTimerPicker.show(now);
    }

    /**
     * The caller supplies the starting value, which goes to show unchanged.
     */
    public static void initDatePickerCalendar(Context ctx , String initTime , CustomDatePicker.ResultHandler callBack){

        CustomDatePicker mTimerPicker = new CustomDatePicker(ctx, callBack, "1970-01-01 00:00"  , "2038-01-01 00:00");
        mTimerPicker.showSpecificTime(false); // 不显示时和分
        mTimerPicker.setIsLoop(true); // 允许循环滚动
        mTimerPicker.show(initTime);
    }

    public static void initTimePickerCalendar(Context ctx , String initTime , CustomDatePicker.ResultHandler callBack){

        CustomDatePicker mTimerPicker = new CustomDatePicker(ctx, callBack, "1970-01-01 00:00"  , "2038-01-01 00:00");
        mTimerPicker.showSpecificTime(true); // 显示时和分
        mTimerPicker.showDate(false);
        mTimerPicker.setIsLoop(true); // 允许循环滚动
        mTimerPicker.show(initTime);
    }

    /**
     * Parses a string with seconds ("yyyy-MM-dd HH:mm:ss", not the picker's minute pattern) and
     * adds num units of the Calendar field given in unuit. A string without seconds fails to
     * parse, and the method then returns null.
     */
    public static Date AddTime( String current_time , int num , int unuit)
    {
        Date d =null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            Date current_date = sdf.parse(current_time);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(current_date);
            // add carries overflow into larger fields: adding 50 with Calendar.MINUTE to a time at
            // :40 gives :30 of the next hour, and a negative num moves backwards.
            gc.add(unuit, num);
            d = gc.getTime();

        }catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }
}
