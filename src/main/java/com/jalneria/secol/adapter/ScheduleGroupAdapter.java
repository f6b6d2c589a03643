/*
 * Lists the department groups that schedule executors are picked from, one label per row. getView
 * reuses rows through a holder kept in the view tag. Each label is the group name, with the role
 * added in parentheses when both are present. setData swaps the backing list by reference and does
 * not refresh the list.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.UserDepartmentGroupListBean;
import com.jalneria.secol.thirdLibs.util.CommonUtil;

import java.util.ArrayList;

/**
 * 排班执行人的班组列表Adapter
 */
public class ScheduleGroupAdapter extends BaseAdapter {

    private ArrayList<UserDepartmentGroupListBean.DepartmentGroup> mNames;
    private LayoutInflater mLayoutInflater;

    public ScheduleGroupAdapter(ArrayList<UserDepartmentGroupListBean.DepartmentGroup> names, Context context) {
        mNames = names;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<UserDepartmentGroupListBean.DepartmentGroup> groups) {
        mNames = groups;
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public UserDepartmentGroupListBean.DepartmentGroup getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the group's hashCode as the row id instead of its position.
        return mNames.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to reuse; later calls read the holder back
        // from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_group, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserDepartmentGroupListBean.DepartmentGroup bean = getItem(position);
        String groupName = bean.getDepartmentGroupName();
        String roleSpecName = bean.getRoleSpecName();
        // The role is added only when both the name and the role are non-empty; for example group
        // A with role B shows "A (B)". Otherwise the name is shown as it is.
        if (!CommonUtil.isEmpty(roleSpecName) && !CommonUtil.isEmpty(groupName)) {
            groupName = bean.getDepartmentGroupName() + " (" + roleSpecName + ")";
        }
        holder.name.setText(groupName);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;

        public ViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

}
