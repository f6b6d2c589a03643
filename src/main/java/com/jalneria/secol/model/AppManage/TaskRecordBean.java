/*
 * Carries a list of task records, each a flat set of identifying, status and time fields. The
 * outer bean holds a single `List` of `TaskRecordList` entries, and every accessor stores or
 * returns references unchanged, with no validation or copying. Status, level and time values are
 * kept as strings, and nothing here parses them or limits them to a set of values.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class TaskRecordBean extends BaseBean {

    /**
     * The outer class keeps whatever `List` implementation it is given, and the same object comes
     * back from the getter. A caller that changes the returned list therefore changes this bean's
     * contents.
     */
    private List<TaskRecordList> TaskRecordList;


    public List<TaskRecordList> getTaskRecordList() {
        return TaskRecordList;
    }

    public void setTaskRecordList(List<TaskRecordList> TaskRecordList) {
        this.TaskRecordList = TaskRecordList;
    }


    /**
     * Despite its name, each instance is a single record, not a list. `TaskRecordID` defaults to 0
     * and every string field defaults to null.
     */
    public static class TaskRecordList {

        private int TaskRecordID;
        private String TaskName;
        private String TaskType;
        private String EmergencyLevel;
        /**
         * The time fields are plain strings with no parsing or format check here. Comparing or
         * ordering records by time must be done by the caller, after the caller has parsed them.
         */
        private String PublishTime;
        private String FinishTime;
        private String TaskStatus;
        private String AnnotationStatus;
        private String AnnotationStatusTime;

        public int getTaskRecordID() {
            return TaskRecordID;
        }

        /**
         * Here the parameter shares the field's name, so `this.` is what makes the assignment
         * reach the field. Dropping it would leave the field at 0.
         */
        public void setTaskRecordID(int TaskRecordID) {
            this.TaskRecordID = TaskRecordID;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getTaskType() {
            return TaskType;
        }

        public void setTaskType(String TaskType) {
            this.TaskType = TaskType;
        }

        public String getEmergencyLevel() {
            return EmergencyLevel;
        }

        public void setEmergencyLevel(String EmergencyLevel) {
            this.EmergencyLevel = EmergencyLevel;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public String getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(String TaskStatus) {
            this.TaskStatus = TaskStatus;
        }

        public String getAnnotationStatus() {
            return AnnotationStatus;
        }

        public void setAnnotationStatus(String AnnotationStatus) {
            this.AnnotationStatus = AnnotationStatus;
        }

        public String getAnnotationStatusTime() {
            return AnnotationStatusTime;
        }

        public void setAnnotationStatusTime(String AnnotationStatusTime) {
            this.AnnotationStatusTime = AnnotationStatusTime;
        }
    }
}
