/*
 * Shows one row per team member with their scheduled and actual sign-in and sign-out times.
 * initializeViews copies the times from an AttendanceRecord and turns each sign status code into
 * its label through the inverse of AttendanceValues.SIGN_STATUS. It colours each status badge
 * black when the label equals SIGN_STATUS_SIGN and red otherwise. The base class handles the list,
 * and this class gives it the layout and holder.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.global.AttendanceValues;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordDutyDetailsBean;

import java.util.ArrayList;

/**
 * 考勤详情列表Adapter：每行一个队员的上班、下班打卡
 */
public class AttendanceListInfoAdapterV2
        extends AbstractBaseAdapter<AttendanceRecordDutyDetailsBean.AttendanceRecord,
        AttendanceListInfoAdapterV2.ViewHolder> {

    /**
     * The context and the list pass straight to AbstractBaseAdapter.
     */
    public AttendanceListInfoAdapterV2(Context context,
                                       ArrayList<AttendanceRecordDutyDetailsBean.AttendanceRecord> objects) {
        super(context, objects);
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Both halves of the row are rebuilt on every call, backgrounds included, so a recycled row
     * never keeps the previous member's colours.
     */
    @Override
    public void initializeViews(AttendanceRecordDutyDetailsBean.AttendanceRecord record,
                                ViewHolder holder) {
        holder.tvName.setText(record.getAttendanceUserName());
        holder.tvWorkStartTime.setText(record.getWorkStartTime());
        holder.tvStartTime.setText(record.getStartSignTime());
        // Status codes are shown through the same label table as the attendance detail screen.
        String startSignStatus = AttendanceValues.SIGN_STATUS.inverse().get(record.getStartSignStatus());
        // A code with no entry in the table gives a null label, and setText(null) leaves the badge
        // empty.
        holder.tvStartSignStatus.setText(startSignStatus);
        // The constant is the receiver, so a null label compares false and gets the red badge; the
        // sign label matches in any letter case.
        if (AttendanceValues.SIGN_STATUS_SIGN.equalsIgnoreCase(startSignStatus)) {
            holder.tvStartSignStatus.setBackgroundResource(R.drawable.shape_layout_all_black);
        } else {
            holder.tvStartSignStatus.setBackgroundResource(R.drawable.shape_layout_red);
        }

        // The sign-out half repeats the sign-in steps with the off-work fields.
        holder.tvWorkEndTime.setText(record.getWorkOffTime());
        holder.tvEndTime.setText(record.getOffSignTime());
        String endSignStatus = AttendanceValues.SIGN_STATUS.inverse().get(record.getOffSignStatus());
        holder.tvEndSignStatus.setText(endSignStatus);
        if (AttendanceValues.SIGN_STATUS_SIGN.equalsIgnoreCase(endSignStatus)) {
            holder.tvEndSignStatus.setBackgroundResource(R.drawable.shape_layout_all_black);
        } else {
            holder.tvEndSignStatus.setBackgroundResource(R.drawable.shape_layout_red);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attendance_list_info_v2;
    }

    /**
     * Holds the seven text views of item_attendance_list_info_v2, looked up once per row view.
     */
    protected class ViewHolder {

        private TextView tvName;
        private TextView tvWorkStartTime;
        private TextView tvStartTime;
        private TextView tvStartSignStatus;
        private TextView tvWorkEndTime;
        private TextView tvEndTime;
        private TextView tvEndSignStatus;

        public ViewHolder(View v) {
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvWorkStartTime = (TextView) v.findViewById(R.id.tv_work_start_time);
            tvStartTime = (TextView) v.findViewById(R.id.tv_start_time);
            tvStartSignStatus = (TextView) v.findViewById(R.id.tv_start_sign_status);
            tvWorkEndTime = (TextView) v.findViewById(R.id.tv_work_end_time);
            tvEndTime = (TextView) v.findViewById(R.id.tv_end_time);
            tvEndSignStatus = (TextView) v.findViewById(R.id.tv_end_sign_status);
        }
    }
}
