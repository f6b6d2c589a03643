/*
 * Holds a list of TaskList summaries, each made of an int TaskID and six strings. The accessors
 * store and return the list reference without copying or checks.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class TaskListBean extends BaseBean {
    /**
     * Null until setTaskList runs; an empty list and a null list are kept as given and not told
     * apart here.
     */
    private List<TaskListBean.TaskList> TaskList;

    public void setTaskList(List<TaskListBean.TaskList> TaskList) {
        this.TaskList = TaskList;
    }

    public List<TaskListBean.TaskList> getTaskList() {
        return TaskList;
    }

    /**
     * One summary row with a subset of TaskDetailBean.TaskInfo's fields: no place, description or
     * files. The two are separate types.
     */
    public static class TaskList {
        /**
         * An int, so a row without an ID reads 0, which looks the same as a real ID of 0.
         */
        private int TaskID;
        private String TaskName;
        private String TaskType;
        private String EmergencyLevel;
        private String PublishTime;
        /**
         * Stored as given; nothing checks that it follows PublishTime, and it may be null for an
         * open task.
         */
        private String FinishTime;
        private String TaskStatus;

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public int getTaskID() {
            return TaskID;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskType(String TaskType) {
            this.TaskType = TaskType;
        }

        public String getTaskType() {
            return TaskType;
        }

        public void setEmergencyLevel(String EmergencyLevel) {
            this.EmergencyLevel = EmergencyLevel;
        }

        public String getEmergencyLevel() {
            return EmergencyLevel;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setTaskStatus(String TaskStatus) {
            this.TaskStatus = TaskStatus;
        }

        public String getTaskStatus() {
            return TaskStatus;
        }
    }
}
