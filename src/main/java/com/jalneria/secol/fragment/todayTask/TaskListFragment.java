/*
 * Concrete task list that fetches tasks from the task-list service with three filters: a task-type
 * code, an emergency-level code and a yyyy-MM-dd date. The last values sent are kept in fields,
 * and getTaskData skips a request when new values match them unless forced. Loading starts in
 * initData and is repeated on pull-to-refresh, on forceRefresh and on every resume after the
 * first. The base-class filter callbacks map display text to codes before calling getTaskData. A
 * successful response replaces the shared list and toggles the empty-state text.
 */
package com.jalneria.secol.fragment.todayTask;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalneria.secol.R;
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.AppManage.TaskListBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.SwipyObserver;
import com.jalneria.secol.util.SwipyRefreshLayoutUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A fragment representing a list of Items.
 */
public class TaskListFragment extends BaseTaskListFragment {

    protected SwipyRefreshLayoutUtil mSwipyRefreshLayoutUtil;
    /**
     * Last filter values sent to the service, starting empty; getTaskData compares each new value
     * against these.
     */
    private String mTaskType = "";
    private String mTaskEmergency = "";
    private String mDateTime = "";
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TaskListFragment() {
    }

    @SuppressWarnings("unused")
    public static TaskListFragment newInstance(int columnCount) {
        // The column count goes into the arguments, where BaseTaskListFragment.onCreate reads it,
        // so it survives re-creation by the fragment manager.
        TaskListFragment fragment = new TaskListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Skips the first resume because initData, called from onViewCreated, has just loaded; later
     * resumes reload with the stored filters, forced.
     */
    boolean mFirstLoad = true;
    @Override
    public void onResume() {
        super.onResume();
        if (!mFirstLoad)
            getTaskData(mTaskType, mTaskEmergency, mDateTime, true);
        mFirstLoad = false;
    }

    @Override
    public void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String dateString = sdf.format(new Date());
        // The date is stored before the call, so only the type and level codes are compared with
        // the stored empty strings to decide whether this first request is sent.
        mDateTime = dateString;
        getTaskData(TaskValues.TASK_TYPE_LEVEL_ALL_CODE, TaskValues.EMERGENCY_LEVEL_ALL_CODE, dateString, false);

        //更新内容列表
        mSwipyRefreshLayoutUtil = new SwipyRefreshLayoutUtil();
        // The top callback re-sends the current filters with force set, so it refetches even when
        // nothing has changed.
        mSwipyRefreshLayoutUtil.initLayout(mRootView, R.id.swipeRefreshMsgs, new SwipyRefreshLayoutUtil.ISwipyRefreshListener(){
            @Override
            public void onTop() {
                //在这里获取数据
                getTaskData(mTaskType, mTaskEmergency, mDateTime, true);
            }

            @Override
            public void onBottom() {

            }
        });
    }

    private void getTaskData(String taskType, String taskEmergency, String dateTime, boolean forceRefresh){
        // Values are compared ignoring case; for example, the same stored date with no force does
        // nothing, while a new date or a forced call sends a request. The fields are updated
        // before any response arrives, so a request that fails still counts as the current filter.
        if (!taskType.equalsIgnoreCase(mTaskType) ||
                !taskEmergency.equalsIgnoreCase(mTaskEmergency) ||
                !dateTime.equalsIgnoreCase(mDateTime) ||
                forceRefresh) {
            //只有有一个不相等就请求更新
            mTaskType = taskType;
            mTaskEmergency = taskEmergency;
            mDateTime = dateTime;
            AppServiceManager.getInstance().
                    TaskList(taskType, taskEmergency, dateTime, "0", "1000").subscribe(new SwipyObserver<TaskListBean>(getActivity(), mSwipyRefreshLayoutUtil) {
                @Override
                protected void onHandleSuccess(TaskListBean bean, String message) {
                    // A null task list leaves the current list and the empty-state text unchanged.
                    // Otherwise the list is refilled in place and the adapter is told to redraw,
                    // and an empty result shows the no-content text.
                    if (bean.getTaskList() != null){
                        mTaskList.clear();
                        mTaskList.addAll(bean.getTaskList());
                        mTaskListAdapter.notifyDataSetChanged();
                        if (bean.getTaskList().size() == 0){
                            mTvNoContent.setVisibility(View.VISIBLE);
                        }else {
                            mTvNoContent.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void forceRefresh() {
        getTaskData(mTaskType, mTaskEmergency, mDateTime, true);
    }

    @Override
    public void onFilterTaskTypeChanged(String task) {
        // The base class passes the popup's display text, which is mapped to a request code
        // through TaskValues.TASK_TYPE before the comparison in getTaskData.
        String type = TaskValues.TASK_TYPE.get(task);
        getTaskData(type, mTaskEmergency, mDateTime, false);
    }

    @Override
    public void onFilterTaskEmergencyLevelChagned(String level) {
        String paramLevel = TaskValues.EMERGENCY_LEVEL.get(level);
        getTaskData(mTaskType, paramLevel, mDateTime, false);
    }

    @Override
    public void onFilterDateTimeChanged(String datetime) {
        // The picker already formats the date as yyyy-MM-dd, the same format initData uses.
        getTaskData(mTaskType, mTaskEmergency, datetime, false);
    }

}
