/*
 * Holds a date range and a list of RecordDuty entries. Each entry pairs sentry and duty identity
 * with three record counts. Everything is set and read through plain accessors; no method computes
 * the counts or checks the dates. The list and its entries are shared by reference with whoever
 * passes them in.
 */
package com.jalneria.secol.model.AppManage.attendance;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class AttendanceRecordDutyListBean extends BaseBean {

    /**
     * Both dates are strings with no parsing, and nothing checks that BeginDate comes before
     * EndDate or that entries fall inside the range.
     */
    private String BeginDate;
    private String EndDate;
    /**
     * Null until setRecordDutyList is called; callers must treat null separately from an empty
     * list.
     */
    private List<RecordDuty> RecordDutyList;

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public List<RecordDuty> getRecordDutyList() {
        return RecordDutyList;
    }

    public void setRecordDutyList(List<RecordDuty> RecordDutyList) {
        this.RecordDutyList = RecordDutyList;
    }

    /**
     * Its first seven fields match AttendanceRecordDutyDetailsBean.DutyInfo in name and type, but
     * the classes share no supertype.
     */
    public static class RecordDuty {

        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String SentryTypeName;
        private int DutyID;
        private String DutyName;
        private String DutyDate;
        /**
         * The three counts are independent ints defaulting to 0. Nothing enforces an order between
         * them, such as NormalRecordNum at most ActualRecordNum at most TotalRecordNum. Code that
         * divides by TotalRecordNum must handle 0.
         */
        private int TotalRecordNum;
        private int ActualRecordNum;
        private int NormalRecordNum;

        public int getSentryID() {
            return SentryID;
        }

        public void setSentryID(int SentryID) {
            this.SentryID = SentryID;
        }

        public String getSentryName() {
            return SentryName;
        }

        public void setSentryName(String SentryName) {
            this.SentryName = SentryName;
        }

        public String getSentryType() {
            return SentryType;
        }

        public void setSentryType(String SentryType) {
            this.SentryType = SentryType;
        }

        public String getSentryTypeName() {
            return SentryTypeName;
        }

        public void setSentryTypeName(String SentryTypeName) {
            this.SentryTypeName = SentryTypeName;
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

        public String getDutyDate() {
            return DutyDate;
        }

        public void setDutyDate(String DutyDate) {
            this.DutyDate = DutyDate;
        }

        public int getTotalRecordNum() {
            return TotalRecordNum;
        }

        public void setTotalRecordNum(int TotalRecordNum) {
            this.TotalRecordNum = TotalRecordNum;
        }

        public int getActualRecordNum() {
            return ActualRecordNum;
        }

        /**
         * Stores the value as given, including negative numbers; no range is checked.
         */
        public void setActualRecordNum(int ActualRecordNum) {
            this.ActualRecordNum = ActualRecordNum;
        }

        public int getNormalRecordNum() {
            return NormalRecordNum;
        }

        public void setNormalRecordNum(int NormalRecordNum) {
            this.NormalRecordNum = NormalRecordNum;
        }
    }
}
