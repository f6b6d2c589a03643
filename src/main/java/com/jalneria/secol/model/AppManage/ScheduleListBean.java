/*
 * Holds a date string and a list of DutyList summaries. Each summary is a flat holder of one int
 * ID and string fields. The accessors only store and return references, with no copying, checks or
 * call order.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class ScheduleListBean extends BaseBean {
    private List<DutyList> DutyList;
    /**
     * The outer date and each entry's DutyDate are independent fields; nothing here keeps them
     * equal.
     */
    private String DutyDate;

    /**
     * The qualified ScheduleListBean.DutyList is the same type as the bare DutyList in the field
     * declaration.
     */
    public List<ScheduleListBean.DutyList> getDutyList() {
        return DutyList;
    }

    public void setDutyList(List<ScheduleListBean.DutyList> DutyList) {
        this.DutyList = DutyList;
    }

    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String DutyDate) {
        this.DutyDate = DutyDate;
    }

    /**
     * One summary row. Unlike ScheduleDetailBean.DutyInfo, it carries the executor's ID and name
     * directly and has no coordinates or time windows.
     */
    public static class DutyList {
        /**
         * DutyID : 0
         * DutyName : string
         * DutyTypeSpecKey : string
         * DutyTypeSpecName : string
         * DutyStatus : string
         * ExecutorUIdentifyID : string
         * ExecutorUserName : string
         */

        private String DutyDate;
        /**
         * DutyDate and SignStatus are held here as well, beyond the keys in the sketch above.
         * DutyID is an int and reads 0 when never set.
         */
        private int DutyID;
        private String DutyName;
        private String DutyTypeSpecKey;
        private String DutyTypeSpecName;
        private String DutyStatus;
        /**
         * The executor is flattened into two strings here, where the detail bean uses a list of
         * executor records.
         */
        private String ExecutorUIdentifyID;
        private String ExecutorUserName;
        private String SignStatus;


        public String getSignStatus() {
            return SignStatus;
        }

        public void setSignStatus(String SignStatus) {
            this.SignStatus = SignStatus;
        }

        public String getDutyDate() {
            return DutyDate;
        }

        public void setDutyDate(String DutyDate) {
            this.DutyDate = DutyDate;
        }


        public int getDutyID() {
            return DutyID;
        }

        public void setDutyID(int DutyID) {
            this.DutyID = DutyID;
        }

        public String getDutyName() {
            return DutyName;
        }

        public void setDutyName(String DutyName) {
            this.DutyName = DutyName;
        }

        public String getDutyTypeSpecKey() {
            return DutyTypeSpecKey;
        }

        public void setDutyTypeSpecKey(String DutyTypeSpecKey) {
            this.DutyTypeSpecKey = DutyTypeSpecKey;
        }

        public String getDutyTypeSpecName() {
            return DutyTypeSpecName;
        }

        public void setDutyTypeSpecName(String DutyTypeSpecName) {
            this.DutyTypeSpecName = DutyTypeSpecName;
        }

        public String getDutyStatus() {
            return DutyStatus;
        }

        public void setDutyStatus(String DutyStatus) {
            this.DutyStatus = DutyStatus;
        }

        public String getExecutorUIdentifyID() {
            return ExecutorUIdentifyID;
        }

        public void setExecutorUIdentifyID(String ExecutorUIdentifyID) {
            this.ExecutorUIdentifyID = ExecutorUIdentifyID;
        }

        public String getExecutorUserName() {
            return ExecutorUserName;
        }

        public void setExecutorUserName(String ExecutorUserName) {
            this.ExecutorUserName = ExecutorUserName;
        }
    }

}
