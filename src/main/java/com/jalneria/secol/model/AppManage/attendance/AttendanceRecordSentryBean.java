/*
 * Carries a list of sentry checkpoints, each a mutable record of a numeric ID plus string name,
 * type, type name, status and validity window. Values go in only through setters and come out
 * through getters unchanged, with no parsing or validation.
 */
package com.jalneria.secol.model.AppManage.attendance;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class AttendanceRecordSentryBean extends BaseBean {

    /**
     * Null until setSentryList runs; getter and setter hand over the same list reference, so edits
     * through either side show in the bean.
     */
    private List<Sentry> SentryList;

    public List<Sentry> getSentryList() {
        return SentryList;
    }

    public void setSentryList(List<Sentry> sentryList) {
        SentryList = sentryList;
    }

    public static class Sentry{
        public Sentry() {
        }

        /**
         * Primitive int, so an entry whose ID was never set reads as 0, while the string fields
         * read as null.
         */
        private int SentryID;
        private String SentryName;//哨卡名称
        private String SentryType;//哨卡类型
        private String SentryTypeName;//哨卡类型名称
        private String SentryStatus;//哨卡状态
        /**
         * Begin and end stay raw strings; nothing here parses them or checks that begin precedes
         * end.
         */
        private String EnableBeginTime;//哨卡有效时间段开始时间
        private String EnableEndTime;//哨卡有效时间段结束时间

        public int getSentryID() {
            return SentryID;
        }

        public void setSentryID(int sentryID) {
            SentryID = sentryID;
        }

        public String getSentryName() {
            return SentryName;
        }

        public void setSentryName(String sentryName) {
            SentryName = sentryName;
        }

        public String getSentryType() {
            return SentryType;
        }

        public void setSentryType(String sentryType) {
            SentryType = sentryType;
        }

        public String getSentryTypeName() {
            return SentryTypeName;
        }

        public void setSentryTypeName(String sentryTypeName) {
            SentryTypeName = sentryTypeName;
        }

        public String getSentryStatus() {
            return SentryStatus;
        }

        public void setSentryStatus(String sentryStatus) {
            SentryStatus = sentryStatus;
        }

        public String getEnableBeginTime() {
            return EnableBeginTime;
        }

        public void setEnableBeginTime(String enableBeginTime) {
            EnableBeginTime = enableBeginTime;
        }

        public String getEnableEndTime() {
            return EnableEndTime;
        }

        public void setEnableEndTime(String enableEndTime) {
            EnableEndTime = enableEndTime;
        }
    }
}
