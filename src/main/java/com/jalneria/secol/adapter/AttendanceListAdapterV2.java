/*
 * Fills one row of an attendance duty list from a RecordDuty bean. It gives the base adapter three
 * things: the row layout id, a holder that caches the row's six text views, and a bind step. The
 * bind step writes the sentry, date, duty name and three record counts. The two counts that can
 * signal a problem are coloured red or black, so attendance gaps stand out in the list.
 */
package com.jalneria.secol.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordDutyListBean;

import java.util.ArrayList;

public class AttendanceListAdapterV2 
        extends AbstractBaseAdapter<AttendanceRecordDutyListBean.RecordDuty,
        AttendanceListAdapterV2.ViewHolder>{

    public AttendanceListAdapterV2(Context context,
                                   ArrayList<AttendanceRecordDutyListBean.RecordDuty> objects) {
        super(context, objects);
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initializeViews(AttendanceRecordDutyListBean.RecordDuty recordDuty,
                                ViewHolder holder) {

        holder.tvSentryName.setText(recordDuty.getSentryName());
        holder.tvTime.setText(recordDuty.getDutyDate());
        holder.tvScheduleName.setText(recordDuty.getDutyName());
        holder.tvTotal.setText(String.valueOf(recordDuty.getTotalRecordNum()));
        holder.tvCurCount.setText(String.valueOf(recordDuty.getActualRecordNum()));

        // The actual count turns red whenever it differs from the expected total. For example,
        // total 5 and actual 4 gives red, while 5 and 5 gives black. Both branches set a colour,
        // so the result never depends on what colour this view had before.
        if (recordDuty.getTotalRecordNum() != recordDuty.getActualRecordNum()) {
            holder.tvCurCount.setTextColor(Color.RED);
        } else {
            holder.tvCurCount.setTextColor(Color.BLACK);
        }

        holder.tvNormal.setText(String.valueOf(recordDuty.getNormalRecordNum()));

        // The normal count is black only when every actual record is normal and there is at least
        // one. Actual 3 with normal 3 is black. Actual 0 with normal 0 is red, because zero normal
        // records is never shown as fine.
        if (recordDuty.getActualRecordNum() == recordDuty.getNormalRecordNum() &&
                recordDuty.getNormalRecordNum()!=0){
            holder.tvNormal.setTextColor(Color.BLACK);
        } else {
            holder.tvNormal.setTextColor(Color.RED);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attendance_list_v2;
    }

    protected class ViewHolder {

        private TextView tvTime;
        private TextView tvSentryName;
        private TextView tvScheduleName;
        private TextView tvTotal;
        private TextView tvCurCount;
        private TextView tvNormal;

        /**
         * Each text view is looked up once by id, so binding a row only sets text and colour.
         */
        public ViewHolder(View v) {
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvSentryName = (TextView) v.findViewById(R.id.tv_sentry_name);
            tvScheduleName = (TextView) v.findViewById(R.id.tv_schedule_name);
            tvTotal = (TextView) v.findViewById(R.id.tv_total);
            tvCurCount = (TextView) v.findViewById(R.id.tv_cur_count);
            tvNormal = (TextView) v.findViewById(R.id.tv_normal);
        }
    }
}
