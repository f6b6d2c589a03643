/*
 * Carries a list of duty records for one date. Each record is a flat row combining the record's
 * status, the sentry, the duty and its shift times, the assigned executor and the patrol route in
 * one object. The outer bean and DutyRecord only store and return values through getters and
 * setters, with no parsing or checks.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

/**
 * Adds a date string and the record list to BaseBean, and both start null. getDutyRecordList
 * returns the stored list itself, so changes made through it show in this bean.
 */
public class DutyRecordListBean extends BaseBean {
    private List<DutyRecord> DutyRecordList;
    private String DutyDate;

    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String dutyDate) {
        DutyDate = dutyDate;
    }

    public List<DutyRecord> getDutyRecordList() {
        return DutyRecordList;
    }

    public void setDutyRecordList(List<DutyRecord> dutyRecordList) {
        DutyRecordList = dutyRecordList;
    }

    /**
     * Unlike DutyRecordDetailBean, a record here has no nested objects: sentry, duty and executor
     * data sit side by side. They are identified by the int IDs DutyRecordID, SentryID, DutyID,
     * ExecutorID and SentryRouteID, plus the string UIdentifyID. Each int reads 0 when never set,
     * which is indistinguishable from an actual 0.
     */
    public static class DutyRecord {
        private int DutyRecordID;
        private String RecordStatus;
        private int SentryID;
        private String SentryType;
        private String SentryName;
        private int DutyID;
        private String DutyName;
        /**
         * DutyShiftType, DutyStatus and RecordStatus are free strings; no set of allowed values is
         * enforced here, so any check on them belongs to callers.
         */
        private String DutyShiftType;
        private String DutyBeginTime;
        private String DutyEndTime;
        private String DutyStatus;
        private int ExecutorID;
        private String UIdentifyID;
        private String UserName;
        private int SentryRouteID;		//巡更线路ID
        private String RouteName;		//巡更线路名称

        public int getDutyRecordID() {
            return DutyRecordID;
        }

        public void setDutyRecordID(int dutyRecordID) {
            DutyRecordID = dutyRecordID;
        }

        public String getRecordStatus() {
            return RecordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            RecordStatus = recordStatus;
        }

        public int getSentryID() {
            return SentryID;
        }

        public void setSentryID(int sentryID) {
            SentryID = sentryID;
        }

        public String getSentryType() {
            return SentryType;
        }

        public void setSentryType(String sentryType) {
            SentryType = sentryType;
        }

        public String getSentryName() {
            return SentryName;
        }

        public void setSentryName(String sentryName) {
            SentryName = sentryName;
        }

        public int getDutyID() {
            return DutyID;
        }

        public void setDutyID(int dutyID) {
            DutyID = dutyID;
        }

        public String getDutyName() {
            return DutyName;
        }

        public void setDutyName(String dutyName) {
            DutyName = dutyName;
        }

        public String getDutyShiftType() {
            return DutyShiftType;
        }

        public void setDutyShiftType(String dutyShiftType) {
            DutyShiftType = dutyShiftType;
        }

        public String getDutyBeginTime() {
            return DutyBeginTime;
        }

        public void setDutyBeginTime(String dutyBeginTime) {
            DutyBeginTime = dutyBeginTime;
        }

        public String getDutyEndTime() {
            return DutyEndTime;
        }

        public void setDutyEndTime(String dutyEndTime) {
            DutyEndTime = dutyEndTime;
        }

        public String getDutyStatus() {
            return DutyStatus;
        }

        public void setDutyStatus(String dutyStatus) {
            DutyStatus = dutyStatus;
        }

        public int getExecutorID() {
            return ExecutorID;
        }

        public void setExecutorID(int executorID) {
            ExecutorID = executorID;
        }

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        /**
         * this. is needed because the parameter shadows the field of the same name; dropping it
         * would turn the setter into a no-op.
         */
        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public int getSentryRouteID() {
            return SentryRouteID;
        }

        public void setSentryRouteID(int sentryRouteID) {
            SentryRouteID = sentryRouteID;
        }

        public String getRouteName() {
            return RouteName;
        }

        public void setRouteName(String routeName) {
            RouteName = routeName;
        }
    }
}
