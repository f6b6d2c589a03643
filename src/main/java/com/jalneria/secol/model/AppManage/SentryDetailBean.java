/*
 * Holds one sentry, as a SentryInfo record, and a list of Duty entries. The outer accessors store
 * and return these references unchanged, so the caller shares the objects and the list. Within the
 * nested classes every value is a String except SentryID, which reads 0 until set. Nothing
 * enforces a call order.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class SentryDetailBean extends BaseBean {


    /**
     * SentryInfo : {"SentryID":0,"SentryName":"string","SentryType":"string","SentryTypeName":"string"}
     * DutyList : [{"DutyName":"string","DutyShiftType":"string","DutyBeginTime":"string","DutyEndTime":"string","ChooseStatus":"string"}]
     */

    private SentryInfo SentryInfo;
    /**
     * The field is named DutyList but its elements are Duty, the nested class below; no type named
     * DutyList exists in this bean.
     */
    private List<Duty> DutyList;


    public SentryInfo getSentryInfo() {
        return SentryInfo;
    }

    public void setSentryInfo(SentryInfo SentryInfo) {
        this.SentryInfo = SentryInfo;
    }

    public List<Duty> getDutyList() {
        return DutyList;
    }

    public void setDutyList(List<Duty> DutyList) {
        this.DutyList = DutyList;
    }

    /**
     * A separate type from SentryListBean.SentryInfo even though the fields match, so moving data
     * between them means copying field by field.
     */
    public static class SentryInfo {
        /**
         * SentryID : 0
         * SentryName : string
         * SentryType : string
         * SentryTypeName : string
         */

        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String SentryTypeName;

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
    }

    /**
     * One shift entry: a name, a shift type, begin and end times and a choose status, all strings.
     */
    public static class Duty {
        /**
         * DutyName : string
         * DutyShiftType : string
         * DutyBeginTime : string
         * DutyEndTime : string
         * ChooseStatus : string
         */

        private String DutyName;
        private String DutyShiftType;
        /**
         * Begin and end are stored as given; nothing checks their format or that begin comes
         * first.
         */
        private String DutyBeginTime;
        private String DutyEndTime;
        /**
         * A free String; no set of status values is enforced here.
         */
        private String ChooseStatus;

        public String getDutyName() {
            return DutyName;
        }

        public void setDutyName(String DutyName) {
            this.DutyName = DutyName;
        }

        public String getDutyShiftType() {
            return DutyShiftType;
        }

        public void setDutyShiftType(String DutyShiftType) {
            this.DutyShiftType = DutyShiftType;
        }

        public String getDutyBeginTime() {
            return DutyBeginTime;
        }

        public void setDutyBeginTime(String DutyBeginTime) {
            this.DutyBeginTime = DutyBeginTime;
        }

        public String getDutyEndTime() {
            return DutyEndTime;
        }

        public void setDutyEndTime(String DutyEndTime) {
            this.DutyEndTime = DutyEndTime;
        }

        public String getChooseStatus() {
            return ChooseStatus;
        }

        public void setChooseStatus(String ChooseStatus) {
            this.ChooseStatus = ChooseStatus;
        }
    }
}
