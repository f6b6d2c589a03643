/*
 * Shows tasks in a RecyclerView. onCreateViewHolder inflates fragment_task_item, and
 * onBindViewHolder stores the task in the holder, then sets the type icon, emergency level,
 * status, finish time and name. Type, level and status codes become display text through the
 * inverse of maps in TaskValues. A row click hands the task kept in its holder to the listener
 * given at construction, when that listener is not null.
 */
package com.jalneria.secol.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.AppManage.TaskListBean;

import java.util.ArrayList;

public class MyTaskListRecyclerViewAdapter extends RecyclerView.Adapter<MyTaskListRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept as is, so changes to it need an adapter notify call before the
     * rows match.
     */
    private final ArrayList<TaskListBean.TaskList> mValues;
    /**
     * Can be null, in which case row clicks do nothing.
     */
    private final OnListFragmentInteractionListener mListener;

    public MyTaskListRecyclerViewAdapter(ArrayList<TaskListBean.TaskList> items, OnListFragmentInteractionListener listener) {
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
        // Storing the task in the holder lets the click handler read whatever task the row shows
        // when it is clicked.
        holder.mItem = mValues.get(position);
        //  ① 在列表中，需要根据 任务类型 改变图标
        String code = holder.mItem.getTaskType();
        // equalsIgnoreCase is called on the type code, so getTaskType must not return null. Only
        // the patrol and outpolice codes change the background.
        if(code.equalsIgnoreCase(TaskValues.TASK_TYPE_LEVEL_PATROL_CODE)) {
            holder.mIcon.setBackgroundResource(R.drawable.shape_layout_all_black);
        } else if(code.equalsIgnoreCase(TaskValues.TASK_TYPE_LEVEL_OUTPOLICE_CODE)) {
            holder.mIcon.setBackgroundResource(R.drawable.shape_layout_red);
        }
        // TASK_TYPE is looked up backwards, from the code to the label shown on the icon.
        holder.mIcon.setText(TaskValues.TASK_TYPE.inverse().get(code));

        //  ② 紧急程度 的设置以及不同情况下 不同颜色的变化
        String emergency_level_code = holder.mItem.getEmergencyLevel();
        holder.mTvTaskEmergencyLevel.setText(TaskValues.EMERGENCY_LEVEL.inverse().get(emergency_level_code));
        // Level 2 shows red text and level 1 black. As with the type, the level code must not be
        // null.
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

        //  ⑥ 每个Item的处理
        holder.mView.setOnClickListener(new View.OnClickListener() {
            // A new listener replaces the row's previous one on every bind.
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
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

        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.tv_status)
        public TextView mTvStatus;

        @BindView(R.id.tv_task_emergency_level)
        public TextView mTvTaskEmergencyLevel;

        //  对应于 JSON 中的对应数据项
        public TaskListBean.TaskList mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The annotated fields stay null until this call fills them. mView is set just before,
            // from the same view.
            ButterKnife.bind(this, view);
        }
    }
}
