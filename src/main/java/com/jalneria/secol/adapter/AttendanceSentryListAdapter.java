/*
 * Gives AbstractBaseAdapter a row layout, a holder factory and a binding step that writes a
 * sentry's type label and its name into two text views of the row.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordSentryBean;

import java.util.ArrayList;

/**
 * 考勤签到/签退点列表 Adapter
 */
public class AttendanceSentryListAdapter extends AbstractBaseAdapter<AttendanceRecordSentryBean.Sentry, AttendanceSentryListAdapter.ViewHolder> {

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param objects  数据集
     */
    public AttendanceSentryListAdapter(Context context, ArrayList<AttendanceRecordSentryBean.Sentry> objects) {
        super(context, objects);
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        // The holder binds its views in its constructor, so the passed view must come from the
        // layout given by getLayoutId.
        return new ViewHolder(convertView);
    }

    /**
     * Both texts are written on every call, so a reused holder never shows the previous sentry's
     * values.
     */
    @Override
    public void initializeViews(AttendanceRecordSentryBean.Sentry object, ViewHolder holder) {
        // 设置“签到点”、“签退点”等 备注名称
        holder.tvTypeName.setText(object.getSentryTypeName());
        // 设置 具体签到/签退点的名称
        holder.tvNameInfo.setText(object.getSentryName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attendance_info;
    }

    /**
     * 列表中每一项的控件
     */
    public static class ViewHolder {
        /**
         * 对应项：签到/签退点类型名称
         */
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        /**
         * 对应项：签到/签退点名称
         */
        @BindView(R.id.tv_type_name_info)
        TextView tvNameInfo;

        public ViewHolder(View view) {
            // The two annotated fields stay null until this call fills them from the view.
            ButterKnife.bind(this, view);
        }
    }
}
