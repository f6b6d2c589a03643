/*
 * Shows each duty of a sentry detail as a row with a selection flag, the duty name and its begin
 * and end times, and lets the user edit both times in place. initializeViews draws the flag from
 * the item's choose status, where "S0A" in any case means chosen, and wires each time field to a
 * picker. A picked time is written to the text view and back into the same Duty object, so the
 * adapter's list holds the edits. updateSingleView changes the stored status and the icon
 * together.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.SentryDetailBean;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.DateUtil;
import com.jalneria.secol.thirdLibs.util.TimeSelector;
import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SentryConfigScheduleListAdapter extends AbstractBaseAdapter<SentryDetailBean.Duty, SentryConfigScheduleListAdapter.ViewHolder> {

    public SentryConfigScheduleListAdapter(Context context, ArrayList<SentryDetailBean.Duty> values) {
        super(context, values);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * An item whose status is currently "S0A" gets the unselected icon and becomes "S0C". Any
     * other status gets the success icon and becomes "S0A", including null, because
     * equalsIgnoreCase is called on the literal. Writing the status keeps a later initializeViews
     * in step with the icon.
     */
    @Override
    protected void updateSingleView(final SentryDetailBean.Duty item, ViewHolder holder) {
        // Toggles the selection state of the item
        boolean choose = !"S0A".equalsIgnoreCase(item.getChooseStatus());
        if (choose) {
            holder.ivFlag.setImageResource(R.drawable.icon_success_small);
        } else {
            holder.ivFlag.setImageResource(R.drawable.icon_unselected);
        }
        item.setChooseStatus(choose ? "S0A" : "S0C");
    }

    @Override
    public void initializeViews(final SentryDetailBean.Duty item, ViewHolder holder) {
        holder.tvName.setText(item.getDutyName());
        boolean choose = "S0A".equalsIgnoreCase(item.getChooseStatus());
        if (choose) {
            holder.ivFlag.setImageResource(R.drawable.icon_success_small);
        } else {
            holder.ivFlag.setImageResource(R.drawable.icon_unselected);
        }
        holder.tvBeginTime.setText(item.getDutyBeginTime());
        holder.tvEndTime.setText(item.getDutyEndTime());

        // Each call to initializeViews replaces this listener, so a reused row view edits the duty
        // it currently shows rather than an earlier one.
        holder.tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final TextView tv = (TextView) v;
                callTimePicker(tv, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String timestamp, Date date) {
                        // Only hour and minute survive. A pick at 08:30 stores "08:30" as the
                        // begin time, the same form that callTimePicker reads back through
                        // getTimeFromHHmm.
                        String value = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date.getTime());
                        tv.setText(value);
                        item.setDutyBeginTime(value);
                    }
                });
            }
        });
        holder.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final TextView tv = (TextView) v;
                callTimePicker(tv, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String timestamp, Date date) {
                        String value = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date.getTime());
                        tv.setText(value);
                        item.setDutyEndTime(value);
                    }
                });
            }
        });
    }

    /**
     * Seeds the picker from the text already in tv. When that text is empty, or DateUtil cannot
     * read it as HH:mm, the current moment is used; otherwise a Date carrying the parsed hour and
     * minute is used. The Date is formatted as "yyyy-MM-dd HH:mm" because initTimePickerCalendar
     * takes the start value as a string, and the handler is passed through unchanged.
     */
    private void callTimePicker(TextView tv, CustomDatePicker.ResultHandler handler) {
        String initTime = tv.getText().toString();
        Date date;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (CommonUtil.isEmpty(initTime) || DateUtil.getTimeFromHHmm(initTime) == null) {
            date = new Date();
        } else {
            int hours = DateUtil.getTimeFromHHmm(initTime).getHours();
            int mins = DateUtil.getTimeFromHHmm(initTime).getMinutes();
            date = new Date(1970, 1, 1, hours, mins);
        }
        initTime = format.format(date);
        TimeSelector.initTimePickerCalendar(getContext(), initTime, handler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sengry_config_schedule_list;
    }

    /**
     * ButterKnife.bind in the constructor fills each field from the view whose id is in its
     * annotation.
     */
    static
    class ViewHolder {
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_schedule_name)
        TextView tvName;
        @BindView(R.id.tv_begin_time)
        TextView tvBeginTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
