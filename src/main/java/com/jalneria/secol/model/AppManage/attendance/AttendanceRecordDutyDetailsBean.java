/*
 * Groups one DutyInfo with a list of nested AttendanceRecord objects. The DutyInfo names a sentry
 * and duty with their ids, types and date. Each AttendanceRecord holds one record's start-sign and
 * off-sign data, a RecordStatus and the attendance user fields. Within this file, the simple name
 * AttendanceRecord means the nested class declared here, not the top-level AttendanceRecord in the
 * same package. Java resolves a member type ahead of a same-package type, and the two classes have
 * different fields. Callers fill the parts with setters, and getters hand back the same
 * references.
 */
package com.jalneria.secol.model.AppManage.attendance;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class AttendanceRecordDutyDetailsBean extends BaseBean {

    /**
     * Named the same as its type. This field is null until setDutyInfo is called.
     */
    private DutyInfo DutyInfo;
    /**
     * Holds the nested AttendanceRecord type of this class. Code elsewhere that imports the
     * top-level AttendanceRecord must use the qualified name
     * AttendanceRecordDutyDetailsBean.AttendanceRecord to reach this one.
     */
    private List<AttendanceRecord> AttendanceRecordList;

    public DutyInfo getDutyInfo() {
        return DutyInfo;
    }

    public void setDutyInfo(DutyInfo DutyInfo) {
        this.DutyInfo = DutyInfo;
    }

    public List<AttendanceRecord> getAttendanceRecordList() {
        return AttendanceRecordList;
    }

    /**
     * Stores the caller's list instance without copying, so changes to that list later are visible
     * through this bean.
     */
    public void setAttendanceRecordList(List<AttendanceRecord> AttendanceRecordList) {
        this.AttendanceRecordList = AttendanceRecordList;
    }

    /**
     * Its first seven fields have the same names and types as
     * AttendanceRecordDutyListBean.RecordDuty, but the two classes are unrelated. Values must be
     * copied field by field to move between them.
     */
    public static class DutyInfo {

        /**
         * Int ids default to 0 and strings to null, so an unset DutyInfo cannot be told apart from
         * one holding id 0.
         */
        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String SentryTypeName;
        private int DutyID;
        private String DutyName;
        /**
         * Kept as text; no date format is checked or parsed here.
         */
        private String DutyDate;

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
    }

    /**
     * Unlike AttendanceRecordDetailBean.AttendanceRecordInfo, this class has RecordStatus and no
     * SignPlaceName or sign coordinates. It is also a plain holder, neither Serializable nor
     * Parcelable.
     */
    public static class AttendanceRecord {

        private int AttendanceRecordID;
        private String AttendanceName;
        private String WorkStartTime;
        private String StartSignImg;
        private String StartSignImgThumb;
        private String StartSignPlaceName;
        /**
         * Coordinates are strings with no numeric check, so a maintainer converting them must
         * handle null and bad text.
         */
        private String StartSignLongitude;
        private String StartSignLatitude;
        private String StartSignStatus;
        private String StartSignTime;
        private String WorkOffTime;
        private String OffSignImg;
        private String OffSignImgThumb;
        private String OffSignPlaceName;
        private String OffSignLongitude;
        private String OffSignLatitude;
        private String OffSignStatus;
        private String OffSignTime;
        /**
         * Free-text status for the whole record, separate from StartSignStatus and OffSignStatus.
         * Nothing here derives it from those two.
         */
        private String RecordStatus;

        /**
         * These two accessors sit before their fields. Declaration order within the class has no
         * effect on behavior.
         */
        public String getAttendanceUIdentifyID() {
            return AttendanceUIdentifyID;
        }

        /**
         * The parameter starts with a lowercase letter and so does not shadow the field, which is
         * why no this. prefix is needed here.
         */
        public void setAttendanceUIdentifyID(String attendanceUIdentifyID) {
            AttendanceUIdentifyID = attendanceUIdentifyID;
        }

        private String AttendanceUIdentifyID;

        public String getAttendanceUserName() {
            return AttendanceUserName;
        }

        public void setAttendanceUserName(String attendanceUserName) {
            AttendanceUserName = attendanceUserName;
        }

        private String AttendanceUserName;

        public int getAttendanceRecordID() {
            return AttendanceRecordID;
        }

        /**
         * Here the parameter shadows the field, so this. is required. Without it,
         * setAttendanceRecordID(7) would leave the field at 0.
         */
        public void setAttendanceRecordID(int AttendanceRecordID) {
            this.AttendanceRecordID = AttendanceRecordID;
        }

        public String getAttendanceName() {
            return AttendanceName;
        }

        public void setAttendanceName(String AttendanceName) {
            this.AttendanceName = AttendanceName;
        }

        public String getWorkStartTime() {
            return WorkStartTime;
        }

        public void setWorkStartTime(String WorkStartTime) {
            this.WorkStartTime = WorkStartTime;
        }

        public String getStartSignImg() {
            return StartSignImg;
        }

        public void setStartSignImg(String StartSignImg) {
            this.StartSignImg = StartSignImg;
        }

        public String getStartSignImgThumb() {
            return StartSignImgThumb;
        }

        public void setStartSignImgThumb(String StartSignImgThumb) {
            this.StartSignImgThumb = StartSignImgThumb;
        }

        public String getStartSignPlaceName() {
            return StartSignPlaceName;
        }

        public void setStartSignPlaceName(String StartSignPlaceName) {
            this.StartSignPlaceName = StartSignPlaceName;
        }

        public String getStartSignLongitude() {
            return StartSignLongitude;
        }

        public void setStartSignLongitude(String StartSignLongitude) {
            this.StartSignLongitude = StartSignLongitude;
        }

        public String getStartSignLatitude() {
            return StartSignLatitude;
        }

        public void setStartSignLatitude(String StartSignLatitude) {
            this.StartSignLatitude = StartSignLatitude;
        }

        public String getStartSignStatus() {
            return StartSignStatus;
        }

        public void setStartSignStatus(String StartSignStatus) {
            this.StartSignStatus = StartSignStatus;
        }

        public String getStartSignTime() {
            return StartSignTime;
        }

        public void setStartSignTime(String StartSignTime) {
            this.StartSignTime = StartSignTime;
        }

        public String getWorkOffTime() {
            return WorkOffTime;
        }

        public void setWorkOffTime(String WorkOffTime) {
            this.WorkOffTime = WorkOffTime;
        }

        public String getOffSignImg() {
            return OffSignImg;
        }

        public void setOffSignImg(String OffSignImg) {
            this.OffSignImg = OffSignImg;
        }

        public String getOffSignImgThumb() {
            return OffSignImgThumb;
        }

        public void setOffSignImgThumb(String OffSignImgThumb) {
            this.OffSignImgThumb = OffSignImgThumb;
        }

        public String getOffSignPlaceName() {
            return OffSignPlaceName;
        }

        public void setOffSignPlaceName(String OffSignPlaceName) {
            this.OffSignPlaceName = OffSignPlaceName;
        }

        public String getOffSignLongitude() {
            return OffSignLongitude;
        }

        public void setOffSignLongitude(String OffSignLongitude) {
            this.OffSignLongitude = OffSignLongitude;
        }

        public String getOffSignLatitude() {
            return OffSignLatitude;
        }

        public void setOffSignLatitude(String OffSignLatitude) {
            this.OffSignLatitude = OffSignLatitude;
        }

        public String getOffSignStatus() {
            return OffSignStatus;
        }

        public void setOffSignStatus(String OffSignStatus) {
            this.OffSignStatus = OffSignStatus;
        }

        public String getOffSignTime() {
            return OffSignTime;
        }

        public void setOffSignTime(String OffSignTime) {
            this.OffSignTime = OffSignTime;
        }

        public String getRecordStatus() {
            return RecordStatus;
        }

        public void setRecordStatus(String RecordStatus) {
            this.RecordStatus = RecordStatus;
        }
    }
}
