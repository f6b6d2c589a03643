/*
 * Holds a list of attendance rows, each an AttendanceList object with integer IDs and string
 * fields, read and written through plain getters and setters. No field is parsed or checked: dates
 * and type values stay as strings exactly as set, and ints stay 0 when never set.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class AttendanceListBean extends BaseBean{

    /**
     * The field and the nested type share the name AttendanceList. Inside List<AttendanceList> the
     * name means the nested class. The list is null until set.
     */
    private List<AttendanceList> AttendanceList;

    public List<AttendanceList> getAttendanceList() {
        return AttendanceList;
    }

    public void setAttendanceList(List<AttendanceList> AttendanceList) {
        this.AttendanceList = AttendanceList;
    }

    /**
     * Static nested, so rows can be created without an enclosing AttendanceListBean. One instance
     * is one row of the list.
     */
    public static class AttendanceList {
        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String SentryTypeName;
        private int DutyID;
        private String DutyName;
        /**
         * DutyDate is a String, so any date format is whatever the setter was given; nothing here
         * parses it.
         */
        private String DutyDate;
        private String DutyTypeName;
        private String DutyTypeInfo;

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

        public String getDutyTypeName() {
            return DutyTypeName;
        }

        public void setDutyTypeName(String DutyTypeName) {
            this.DutyTypeName = DutyTypeName;
        }

        public String getDutyTypeInfo() {
            return DutyTypeInfo;
        }

        public void setDutyTypeInfo(String DutyTypeInfo) {
            this.DutyTypeInfo = DutyTypeInfo;
        }
    }
}
