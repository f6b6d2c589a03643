/*
 * Adapter for a list of duty shifts, built on AbstractBaseAdapter. The subclass supplies the row
 * layout and a holder for five text views. It also supplies initializeViews, which copies the
 * sentry, duty name, date, type name and type info of one AttendanceList entry into that holder.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.AttendanceListBean;

import java.util.ArrayList;

/**
 * 班次列表Adapter
 */
public class AttendanceInfoListAdapter
        extends AbstractBaseAdapter<AttendanceListBean.AttendanceList,
        AttendanceInfoListAdapter.ViewHolder> {

    /**
     * The context and the list are handed unchanged to the base class.
     */
    public AttendanceInfoListAdapter(Context context,
                                     ArrayList<AttendanceListBean.AttendanceList> objects) {
        super(context, objects);
    }

    /**
     * Each holder looks up its five views once, for the row view it is given.
     */
    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void initializeViews(AttendanceListBean.AttendanceList attendance, ViewHolder holder) {
        holder.tvSentryName.setText(attendance.getSentryName());
        // tvScheduleName shows the duty name and tvTime the duty date, so the label names do not
        // match the data one to one.
        holder.tvScheduleName.setText(attendance.getDutyName());
        holder.tvTime.setText(attendance.getDutyDate());
        holder.tvTypeName.setText(attendance.getDutyTypeName());
        holder.tvTypeNameInfo.setText(attendance.getDutyTypeInfo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attendance_info_list;
    }

    protected class ViewHolder {

        private TextView tvSentryName;
        private TextView tvScheduleName;
        private TextView tvTime;
        private TextView tvTypeName;
        private TextView tvTypeNameInfo;

        /**
         * Each field is found by id in the row view passed in.
         */
        public ViewHolder(View v) {
            tvSentryName = (TextView) v.findViewById(R.id.tv_sentry_name);
            tvScheduleName = (TextView) v.findViewById(R.id.tv_schedule_name);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvTypeName = (TextView) v.findViewById(R.id.tv_type_name);
            tvTypeNameInfo = (TextView) v.findViewById(R.id.tv_type_name_info);
        }
    }
}
