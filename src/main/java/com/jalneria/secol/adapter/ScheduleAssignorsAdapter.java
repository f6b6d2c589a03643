/*
 * Supplies the rows of a list of duty-schedule executors. Each row shows a name with an optional
 * role, an attendance icon and a selection mark. getView fills reused rows from the Executor list.
 * updateView flips one executor's choose status and redraws only that visible row's mark, without
 * rebuilding the list. The list passed to the constructor or to setData is held by reference, so
 * changes to it show only after the list is told to redraw.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.DutyAssignDetailBean;
import com.jalneria.secol.thirdLibs.util.CommonUtil;

import java.util.ArrayList;

/**
 * 排班执行人Adapter
 */
public class ScheduleAssignorsAdapter extends BaseAdapter {

    /**
     * Executor list shared with the caller; its order fixes the row positions and the index used
     * by getItem and updateView.
     */
    private ArrayList<DutyAssignDetailBean.Executor> mNames;
    private LayoutInflater mLayoutInflater;

    public ScheduleAssignorsAdapter(ArrayList<DutyAssignDetailBean.Executor> names, Context context) {
        mNames = names;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the reference only and does not call notifyDataSetChanged, so the caller has to
     * trigger the redraw.
     */
    public void setData(ArrayList<DutyAssignDetailBean.Executor> executors) {
        mNames = executors;
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public DutyAssignDetailBean.Executor getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the executor's hashCode as the row id instead of its position.
        return mNames.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to reuse; the holder stored as the tag
        // lets reused rows skip the view lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_schedule_assignors, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DutyAssignDetailBean.Executor bean = getItem(position);
        String userName = null;
        // Name text is set only when a user name exists, and a non-empty role is added in
        // parentheses; for example name X with role Y shows "X (Y)".
        if (bean.getUserName() != null) {
            userName = bean.getUserName();
            String roleSpecName = bean.getRoleSpecName();
            if (!CommonUtil.isEmpty(roleSpecName)) {
                userName = userName + " (" + roleSpecName + ")";
            }
            holder.name.setText(userName);
        }
        //考勤图标处理
        if (bean.getEventType() != null) {
            String eventType = bean.getEventType();
            // Only the three known event types show an icon; any other value falls to the default
            // branch and hides it, as a null type does below.
            holder.ivState.setVisibility(View.VISIBLE);
            switch (eventType) {
                case "NORMAL"://正常
                    holder.ivState.setImageResource(R.drawable.icon_normal);
                    break;
                case "ABSENCE"://未到
                    holder.ivState.setImageResource(R.drawable.icon_absent);
                    break;
                case "LEAVE"://请假
                    holder.ivState.setImageResource(R.drawable.icon_leave);
                    break;
                default:
                    holder.ivState.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.ivState.setVisibility(View.GONE);
        }

        // S0A, compared ignoring case, means selected and gets the tick; any other value, null
        // included, shows the unselected icon.
        if ("S0A".equalsIgnoreCase(bean.getChooseStatus())) {
            holder.img.setImageResource(R.drawable.icon_success_small);
        } else {
            holder.img.setImageResource(R.drawable.icon_unselected);
        }
        return convertView;
    }

    /**
     * 单条更新操作，切换选中状态
     *
     * @param pos     要更新的item位置
     * @param listView 要更新的ListView
     */
    public void updateView(int pos, ListView listView) {
        // Only rows on screen have a view to patch; for an off-screen position nothing runs, so
        // the bean keeps its old status.
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        int visibleLastPosi = listView.getLastVisiblePosition();

        if (pos >= visibleFirstPosi && pos <= visibleLastPosi) {
            // 得到要更新的item的view
            View view = listView.getChildAt(pos - visibleFirstPosi);
            ViewHolder holder = (ViewHolder) view.getTag();

            DutyAssignDetailBean.Executor bean = getItem(pos);
            String chooseStatus = bean.getChooseStatus();
            // Toggles the mark: S0A becomes S0C with the unselected icon, and any other status
            // becomes S0A with the tick, which matches what getView draws.
            boolean isChecked = !"S0A".equalsIgnoreCase(chooseStatus);
            if (isChecked) {
                holder.img.setImageResource(R.drawable.icon_success_small);
            } else {
                holder.img.setImageResource(R.drawable.icon_unselected);
            }
            bean.setChooseStatus(isChecked ? "S0A" : "S0C");
        }
    }

    /**
     * Caches the row's name text, selection mark and attendance icon, bound by ButterKnife from
     * the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_flag)
        ImageView img;
        @BindView(R.id.iv_state)
        ImageView ivState;

        public ViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

}
