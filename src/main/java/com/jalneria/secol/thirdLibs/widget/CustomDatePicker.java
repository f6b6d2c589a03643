/*
 * Drives a five-wheel date and time dialog from one Calendar, mSelected. The constructor parses
 * the bounds and builds the dialog once. The setters only store flags, which show() and the wheel
 * refresh read. Every wheel change runs the same two steps: readWheels copies the wheels into
 * mSelected, then refreshWheels clamps mSelected to the bounds and rebuilds each wheel's range and
 * value from it. The OK button runs that pass once more before handing the result to the
 * ResultHandler.
 */
package com.jalneria.secol.thirdLibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalneria.secol.thirdLibs.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time picker dialog: year, month, day, hour and minute wheels, bounded by the start and
 * end given as "yyyy-MM-dd HH:mm". 确定 hands the choice to the ResultHandler as
 * "yyyy-MM-dd HH:mm" ("yyyy-MM-dd" when the time wheels are hidden) and as a Date.
 * With the date wheels hidden only hour and minute are picked; the date part stays as given to
 * show() and the bounds do not apply.
 */
public class CustomDatePicker {

    /**
     * Called once per OK click, after the dialog is dismissed. The string and the Date describe
     * the same instant.
     */
    public interface ResultHandler {
        void handle(String time, Date date);
    }

    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private Context mContext;
    private ResultHandler mHandler;
    /**
     * Both bounds are parsed once in the constructor; mSelected is the value the wheels are
     * rebuilt from on every change.
     */
    private Calendar mStart = Calendar.getInstance();
    private Calendar mEnd = Calendar.getInstance();
    private Calendar mSelected = Calendar.getInstance();

    /**
     * These flags are read only in show() and refreshWheels, so set them before calling show().
     */
    private boolean mShowDate = true;
    private boolean mShowTime = true;
    private boolean mIsLoop = false;

    private Dialog mDialog;
    private NumberPicker mNpYear;
    private NumberPicker mNpMonth;
    private NumberPicker mNpDay;
    private NumberPicker mNpHour;
    private NumberPicker mNpMinute;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        mContext = context;
        mHandler = handler;
        // parse falls back to the current time for a null or unreadable bound.
        mStart.setTime(parse(startDate));
        mEnd.setTime(parse(endDate));
        // The dialog is built once, so show() can be called again to reopen it on another time.
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.normalDialog);
        mDialog.setContentView(R.layout.dialog_custom_date_picker);
        mDialog.setCanceledOnTouchOutside(true);

        mNpYear = mDialog.findViewById(R.id.np_year);
        mNpMonth = mDialog.findViewById(R.id.np_month);
        mNpDay = mDialog.findViewById(R.id.np_day);
        mNpHour = mDialog.findViewById(R.id.np_hour);
        mNpMinute = mDialog.findViewById(R.id.np_minute);

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads month, day, hour and minute to two digits; the year wheel has no formatter.
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        mNpMonth.setFormatter(twoDigits);
        mNpDay.setFormatter(twoDigits);
        mNpHour.setFormatter(twoDigits);
        mNpMinute.setFormatter(twoDigits);

        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A change on one wheel can narrow the others. Moving the year onto the start
                // year, for example, limits the month wheel to the start month onward, so every
                // wheel is reread and every range is rebuilt.
                readWheels();
                refreshWheels();
            }
        };
        mNpYear.setOnValueChangedListener(listener);
        mNpMonth.setOnValueChangedListener(listener);
        mNpDay.setOnValueChangedListener(listener);
        mNpHour.setOnValueChangedListener(listener);
        mNpMinute.setOnValueChangedListener(listener);

        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView tvOk = mDialog.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rereading here clamps the handed-out value the same way a scroll would.
                readWheels();
                refreshWheels();
                mDialog.dismiss();
                Date date = mSelected.getTime();
                // With the time hidden, only the string drops hour and minute; the Date keeps
                // whatever the hidden wheels hold.
                String pattern = mShowTime ? FORMAT_DATE_TIME : FORMAT_DATE;
                mHandler.handle(new SimpleDateFormat(pattern, Locale.CHINA).format(date), date);
            }
        });
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
    }

    /**
     * 是否显示年月日
     */
    public void showDate(boolean show) {
        mShowDate = show;
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    /**
     * Opens the dialog on time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"); a time that cannot be read
     * opens on now.
     */
    public void show(String time) {
        mSelected.setTime(parse(time));
        // The wheels carry no seconds, and readWheels's Calendar.set leaves seconds and
        // milliseconds alone, so zeroing them here keeps them zero.
        mSelected.set(Calendar.SECOND, 0);
        mSelected.set(Calendar.MILLISECOND, 0);
        // Without the time wheels, the choice starts at midnight of the given day.
        if (!mShowTime) {
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
        }
        // Visibility is applied only here, so showDate and showSpecificTime take effect at the
        // next show().
        mDialog.findViewById(R.id.ll_date).setVisibility(mShowDate ? View.VISIBLE : View.GONE);
        mDialog.findViewById(R.id.ll_time).setVisibility(mShowTime ? View.VISIBLE : View.GONE);
        // The wheels get their ranges and values before the dialog appears.
        refreshWheels();
        mDialog.show();
    }

    /**
     * Takes the choice from the wheels as they stand.
     */
    private void readWheels() {
        int year = mNpYear.getValue();
        // The wheels show months 1 to 12; Calendar counts them 0 to 11.
        int month = mNpMonth.getValue() - 1;
        // Keeps the day inside the month, for example 31 becomes 30 in April.
        Calendar firstOfMonth = Calendar.getInstance();
        // clear() drops the current time so only the year and month decide the month length read
        // below.
        firstOfMonth.clear();
        firstOfMonth.set(year, month, 1);
        int day = Math.min(mNpDay.getValue(), firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Seconds and milliseconds keep their earlier values.
        mSelected.set(year, month, day, mNpHour.getValue(), mNpMinute.getValue());
    }

    /**
     * Clamps the choice to the bounds (when the date is shown) and sets each wheel's range and
     * value from it.
     */
    private void refreshWheels() {
        if (mShowDate) {
            if (mSelected.before(mStart)) {
                mSelected.setTime(mStart.getTime());
            } else if (mSelected.after(mEnd)) {
                mSelected.setTime(mEnd.getTime());
            }
        }
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH) + 1;
        int day = mSelected.get(Calendar.DAY_OF_MONTH);

        // Each flag holds only if the flag above it holds and the selected field equals the
        // bound's field. A wheel is narrowed only while every larger field sits on a bound. With a
        // start of 09:30 on the selected day, the hour wheel runs 9 to 23. At hour 9 the minute
        // wheel runs 30 to 59; at hour 10 it runs 0 to 59.
        boolean atStartYear = mShowDate && year == mStart.get(Calendar.YEAR);
        boolean atEndYear = mShowDate && year == mEnd.get(Calendar.YEAR);
        boolean atStartMonth = atStartYear && month == mStart.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear && month == mEnd.get(Calendar.MONTH) + 1;
        boolean atStartDay = atStartMonth && day == mStart.get(Calendar.DAY_OF_MONTH);
        boolean atEndDay = atEndMonth && day == mEnd.get(Calendar.DAY_OF_MONTH);
        boolean atStartHour = atStartDay && mSelected.get(Calendar.HOUR_OF_DAY) == mStart.get(Calendar.HOUR_OF_DAY);
        boolean atEndHour = atEndDay && mSelected.get(Calendar.HOUR_OF_DAY) == mEnd.get(Calendar.HOUR_OF_DAY);

        // With the date hidden, the year wheel holds one value and all other flags are false, so
        // every wheel gets its full range.
        setWheel(mNpYear, mShowDate ? mStart.get(Calendar.YEAR) : year,
                mShowDate ? mEnd.get(Calendar.YEAR) : year, year);
        setWheel(mNpMonth, atStartYear ? mStart.get(Calendar.MONTH) + 1 : 1,
                atEndYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month);
        // Without an end bound in this month, the day wheel ends at the selected month's length,
        // for example 29 for February in a leap year.
        setWheel(mNpDay, atStartMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setWheel(mNpHour, atStartDay ? mStart.get(Calendar.HOUR_OF_DAY) : 0,
                atEndDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23, mSelected.get(Calendar.HOUR_OF_DAY));
        setWheel(mNpMinute, atStartHour ? mStart.get(Calendar.MINUTE) : 0,
                atEndHour ? mEnd.get(Calendar.MINUTE) : 59, mSelected.get(Calendar.MINUTE));
    }

    private void setWheel(NumberPicker picker, int min, int max, int value) {
        // The range is reset in an order that never leaves min above max.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        // The value is set after the range; refreshWheels passes values that already lie inside
        // it.
        picker.setValue(value);
        picker.setWrapSelectorWheel(mIsLoop);
    }

    /**
     * Tries "yyyy-MM-dd HH:mm", then "yyyy-MM-dd", which gives midnight, then falls back to now.
     */
    private static Date parse(String time) {
        if (time != null) {
            try {
                return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(time);
            } catch (ParseException e) {
                try {
                    return new SimpleDateFormat(FORMAT_DATE, Locale.CHINA).parse(time);
                } catch (ParseException ignored) {
                }
            }
        }
        return new Date();
    }
}
