/*
 * Shows task records in a RecyclerView with the same row layout and steps as the task list: type
 * icon, emergency level, status, finish time and name, decoded through inverse maps in TaskValues.
 * It adds a reviewed mark that is visible only when the record's annotation status equals S0A. A
 * row click passes the record kept in the holder to onTaskRecordListFragmentInteraction of the
 * listener, if one was given.
 */
package com.jalneria.secol.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.AppManage.TaskRecordBean;

import java.util.ArrayList;

public class MyTaskRecordListRecyclerViewAdapter extends RecyclerView.Adapter<MyTaskRecordListRecyclerViewAdapter.ViewHolder> {

    /**
     * Held without copying, so the adapter must be notified after the caller changes it.
     */
    private final ArrayList<TaskRecordBean.TaskRecordList> mValues;
    private final OnListFragmentInteractionListener mListener;

    public MyTaskRecordListRecyclerViewAdapter(ArrayList<TaskRecordBean.TaskRecordList> items, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_task_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click handler reads this field, so it always sees the record currently bound to the
        // row.
        holder.mItem = mValues.get(position);
        //  ① 在列表中，需要根据 任务类型 改变图标
        String code = holder.mItem.getTaskType();
        // getTaskType must be non-null, since equalsIgnoreCase is called on it. Codes other than
        // patrol and outpolice leave the background as it was.
        if(code.equalsIgnoreCase(TaskValues.TASK_TYPE_LEVEL_PATROL_CODE)) {
            holder.mIcon.setBackgroundResource(R.drawable.shape_layout_all_black);
        } else if(code.equalsIgnoreCase(TaskValues.TASK_TYPE_LEVEL_OUTPOLICE_CODE)) {
            holder.mIcon.setBackgroundResource(R.drawable.shape_layout_red);
        }
        // TASK_TYPE is looked up from the code to the label for the icon text.
        holder.mIcon.setText(TaskValues.TASK_TYPE.inverse().get(code));

        //  ② 紧急程度 的设置以及不同情况下 不同颜色的变化
        String emergency_level_code = holder.mItem.getEmergencyLevel();
        holder.mTvTaskEmergencyLevel.setText(TaskValues.EMERGENCY_LEVEL.inverse().get(emergency_level_code));
        // Level 2 is red and level 1 black. The level code must be non-null for these checks.
        if(emergency_level_code.equalsIgnoreCase(TaskValues.EMERGENCY_LEVEL_2_CODE)) {          // 显示红色
            holder.mTvTaskEmergencyLevel.setTextColor(Color.RED);
        } else if(emergency_level_code.equalsIgnoreCase(TaskValues.EMERGENCY_LEVEL_1_CODE)) {   // 显示黑色
            holder.mTvTaskEmergencyLevel.setTextColor(Color.BLACK);
        }

        //  ③ 根据 任务状态 设置相应的状态文字
        holder.mTvStatus.setText(TaskValues.TASK_STATUS.inverse().get(holder.mItem.getTaskStatus()));

        //  ④ 显示完成时间
        holder.mTvTime.setText(holder.mItem.getFinishTime());

        //  ⑤ 显示任务名称
        holder.mTvTitle.setText(holder.mItem.getTaskName());

        //  ⑥ 是否已批阅 根据annotationStatus判断 S0A 已经批阅
        if(!TextUtils.isEmpty(holder.mItem.getAnnotationStatus()) && holder.mItem.getAnnotationStatus().equals("S0A")){
            // The isEmpty check keeps equals from running on null. The match is case-sensitive, so
            // only the exact S0A value shows the mark.
            holder.mIvIsRead.setVisibility(View.VISIBLE);
        }else{
            // Hiding the mark in the else branch keeps a reused row from showing the previous
            // record's mark.
            holder.mIvIsRead.setVisibility(View.GONE);
        }

        //  ⑦ 每个Item的处理
        holder.mView.setOnClickListener(new View.OnClickListener() {
            // Set anew on each bind, replacing the listener from the row's earlier record.
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onTaskRecordListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    //  列表中每个Item的控件对象
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        @BindView(R.id.iv_icon)
        public TextView mIcon;

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        @BindView(R.id.iv_is_read)
        public ImageView mIvIsRead;

        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.tv_status)
        public TextView mTvStatus;

        @BindView(R.id.tv_task_emergency_level)
        public TextView mTvTaskEmergencyLevel;

        //  对应于 JSON 中的对应数据项
        public TaskRecordBean.TaskRecordList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Fills the annotated fields, which are null before this call.
            ButterKnife.bind(this, view);
        }
    }
}
