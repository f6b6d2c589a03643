/*
 * Lists duty assignments, each row showing its sentry type, duty name and assigned executors.
 * getView reuses a row when it can and passes the item and its holder to initializeViews.
 * initializeViews writes all three texts on every call, so a reused row keeps nothing from its
 * last item. Duties with no executor info are flagged in red.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.DutyAssignListBean;
import com.jalneria.secol.thirdLibs.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleConfigListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Starts as an empty list so getCount returns 0 before setData is called.
     */
    private List<DutyAssignListBean.Duty> objects = new ArrayList<>();

    public ScheduleConfigListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    /**
     * Replaces the list by reference only; the caller must call notifyDataSetChanged before the
     * rows change.
     */
    public void setData(List<DutyAssignListBean.Duty> data) {
        objects = data;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public DutyAssignListBean.Duty getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_schedule_config, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        initializeViews(getItem(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    private void initializeViews(final DutyAssignListBean.Duty object, final ViewHolder holder) {
        //填充数据
        String executorInfo = object.getExecutorInfo();
        // When CommonUtil.isEmpty reports no executor info, a red placeholder is shown. Otherwise
        // the info is shown in black. The colour is set in both branches because a reused row may
        // still be red.
        if (CommonUtil.isEmpty(executorInfo)) {
            holder.executorNames.setTextColor(Color.RED);
            holder.executorNames.setText("未分配");
        } else {
            holder.executorNames.setTextColor(Color.BLACK);
            holder.executorNames.setText(executorInfo);
        }
        holder.dutyName.setText(object.getDutyAssignName());
        holder.dutyType.setText(object.getSentryTypeName());
    }

    static class ViewHolder {
        @BindView(R.id.tv_duty_type)
        TextView dutyType;
        @BindView(R.id.tv_duty_name)
        TextView dutyName;
        @BindView(R.id.tv_executor_names)
        TextView executorNames;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
