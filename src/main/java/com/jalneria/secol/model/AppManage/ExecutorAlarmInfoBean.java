/*
 * Lists the alarm entries of one duty date. Each DutyAlarm pairs a duty's time window and report
 * interval with the sentry and duty it belongs to, plus the time and flag of the alarm. Both
 * classes only hold values behind getters and setters.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

/**
 * Adds the date and the alarm list to BaseBean; the list getter hands back the stored list itself,
 * which is null until set.
 */
public class ExecutorAlarmInfoBean extends BaseBean {
    private String DutyDate;
    private List<DutyAlarm> DutyAlarmList;

    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String dutyDate) {
        DutyDate = dutyDate;
    }

    public List<DutyAlarm> getDutyAlarmList() {
        return DutyAlarmList;
    }

    public void setDutyAlarmList(List<DutyAlarm> dutyAlarmList) {
        DutyAlarmList = dutyAlarmList;
    }

    public static class DutyAlarm {
        private String DutyBeginTime;
        private String DutyEndTime;
        /**
         * A plain int that reads 0 when unset; nothing in this class checks its sign or range
         * before it is stored.
         */
        private int ReportInterval;
        private int SentryID;
        private String SentryName;
        private int DutyID;
        private String DutyName;
        private String DutyAssignName;
        private String AlarmTime;
        /**
         * Kept as a string, so a caller testing the flag compares text rather than a boolean, and
         * a null value means it was never set.
         */
        private String AlarmFlag;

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

        public int getReportInterval() {
            return ReportInterval;
        }

        public void setReportInterval(int reportInterval) {
            ReportInterval = reportInterval;
        }

        public String getAlarmFlag() {
            return AlarmFlag;
        }

        public void setAlarmFlag(String alarmFlag) {
            AlarmFlag = alarmFlag;
        }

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

        public String getDutyAssignName() {
            return DutyAssignName;
        }

        public void setDutyAssignName(String dutyAssignName) {
            DutyAssignName = dutyAssignName;
        }

        public String getAlarmTime() {
            return AlarmTime;
        }

        public void setAlarmTime(String alarmTime) {
            AlarmTime = alarmTime;
        }
    }
}
