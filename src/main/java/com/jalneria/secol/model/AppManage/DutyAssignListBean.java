/*
 * Holds a list of Duty rows, each a flat record of date, sentry, duty, route and assignment
 * values. Nothing here is Parcelable, and every setter stores its value as given, with no checks.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class DutyAssignListBean extends BaseBean {

    /**
     * Null until set. The getter returns the stored list itself rather than a copy.
     */
    private List<Duty> DutyList;

    public List<Duty> getDutyList() {
        return DutyList;
    }

    public void setDutyList(List<Duty> dutyList) {
        DutyList = dutyList;
    }

    /**
     * A summary row that carries its executors as a single ExecutorInfo string.
     * DutyAssignDetailBean, by contrast, keeps a list of Executor objects.
     */
    public static class Duty {

        /**
         * DutyDate stays an unparsed String, so ordering or comparing dates needs parsing
         * elsewhere.
         */
        private String DutyDate;
        private String SentryTypeName;
        /**
         * SentryID, DutyID and SentryRouteID are ints that read 0 when never set, so an ID of 0
         * cannot be told apart from an unset ID here.
         */
        private int SentryID;
        private String SentryType;
        private String SentryName;
        private int DutyID;
        private String DutyShiftType;
        private String DutyName;
        private int SentryRouteID;
        private String RouteName;
        private String DutyAssignName;
        /**
         * ExecutorInfo is one String, and any splitting of it into separate people is left to the
         * caller.
         */
        private String ExecutorInfo;

        public String getDutyDate() {
            return DutyDate;
        }

        public void setDutyDate(String dutyDate) {
            this.DutyDate = dutyDate;
        }

        public String getSentryTypeName() {
            return SentryTypeName;
        }

        public void setSentryTypeName(String SentryTypeName) {
            this.SentryTypeName = SentryTypeName;
        }

        public int getSentryID() {
            return SentryID;
        }

        public void setSentryID(int SentryID) {
            this.SentryID = SentryID;
        }

        public String getSentryType() {
            return SentryType;
        }

        public void setSentryType(String SentryType) {
            this.SentryType = SentryType;
        }

        public String getSentryName() {
            return SentryName;
        }

        public void setSentryName(String SentryName) {
            this.SentryName = SentryName;
        }

        public int getDutyID() {
            return DutyID;
        }

        public void setDutyID(int DutyID) {
            this.DutyID = DutyID;
        }

        public String getDutyShiftType() {
            return DutyShiftType;
        }

        public void setDutyShiftType(String DutyShiftType) {
            this.DutyShiftType = DutyShiftType;
        }

        public String getDutyName() {
            return DutyName;
        }

        public void setDutyName(String DutyName) {
            this.DutyName = DutyName;
        }

        public int getSentryRouteID() {
            return SentryRouteID;
        }

        public void setSentryRouteID(int SentryRouteID) {
            this.SentryRouteID = SentryRouteID;
        }

        public String getRouteName() {
            return RouteName;
        }

        public void setRouteName(String RouteName) {
            this.RouteName = RouteName;
        }

        public String getDutyAssignName() {
            return DutyAssignName;
        }

        public void setDutyAssignName(String DutyAssignName) {
            this.DutyAssignName = DutyAssignName;
        }

        public String getExecutorInfo() {
            return ExecutorInfo;
        }

        public void setExecutorInfo(String ExecutorInfo) {
            this.ExecutorInfo = ExecutorInfo;
        }
    }
}
