package com.jalneria.secol.adapter;

import com.jalneria.secol.model.AppManage.TaskListBean;
import com.jalneria.secol.model.AppManage.TaskRecordBean;

/**
 * Callbacks for item interactions in task and task record lists.
 */
public interface OnListFragmentInteractionListener {
    /**
     * Called by the task list when an entry is tapped.
     */
    void onListFragmentInteraction(TaskListBean.TaskList taskList);

    /**
     * Called by the task record list when an entry is tapped.
     */
    void onTaskRecordListFragmentInteraction(TaskRecordBean.TaskRecordList taskRecordList);
}
