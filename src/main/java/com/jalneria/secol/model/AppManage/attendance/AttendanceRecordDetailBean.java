/*
 * Wraps a single AttendanceRecordInfo holding one attendance record's fields. These are a name and
 * id, sign place and coordinates, and a start-sign and an off-sign group, each with image,
 * thumbnail, place, coordinates, status and time, plus a user id, user name and date. Every member
 * is a plain field with a getter and setter; nothing is computed, checked or cross-linked. The
 * field set overlaps with AttendanceInfoBean.AttendanceInfo and
 * AttendanceRecordDutyDetailsBean.AttendanceRecord, but the three classes share no supertype. A
 * change to one does not carry over to the others.
 */
package com.jalneria.secol.model.AppManage.attendance;

import com.jalneria.secol.model.BaseBean;

public class AttendanceRecordDetailBean extends BaseBean {


    /**
     * Shares its name with the nested type. Java picks the type or the field by context, and the
     * field is null until setAttendanceRecordInfo is called.
     */
    private AttendanceRecordInfo AttendanceRecordInfo;

    public AttendanceRecordInfo getAttendanceRecordInfo() {
        return AttendanceRecordInfo;
    }

    /**
     * Stores the given object without copying, so the caller and this bean share the same
     * instance.
     */
    public void setAttendanceRecordInfo(AttendanceRecordInfo attendanceRecordInfo) {
        this.AttendanceRecordInfo = attendanceRecordInfo;
    }

    /**
     * A plain holder that implements neither Serializable nor Parcelable.
     */
    public static class AttendanceRecordInfo {

        /**
         * The only int field; it defaults to 0 until set. The other fields are Strings that
         * default to null.
         */
        private int AttendanceRecordID;
        private String AttendanceName;
        private String SignPlaceName;
        /**
         * Coordinates are kept as strings, with no numeric parsing or range check. Code that plots
         * or compares them must convert them and handle null or malformed text.
         */
        private String SignLongitude;
        private String SignLatitude;
        /**
         * The start group runs from WorkStartTime to StartSignTime and the off group from
         * WorkOffTime to OffSignTime. Each group has the same seven kinds of value, so a field
         * added to one group usually needs its twin in the other.
         */
        private String WorkStartTime;
        private String StartSignImg;
        private String StartSignImgThumb;
        private String StartSignPlaceName;
        private String StartSignLongitude;
        private String StartSignLatitude;
        /**
         * Status values are free text here; nothing limits them to a fixed set of values.
         */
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
         * This identifier is a String, unlike AttendanceRecordID, so compare it with equals and
         * not ==.
         */
        private String AttendanceUIdentifyID;
        private String AttendanceUserName;
        private String CurrentDate;

        public int getAttendanceRecordID() {
            return AttendanceRecordID;
        }

        /**
         * The parameter shadows the field, so the this. prefix is what makes the assignment reach
         * the object. The same pattern holds in every setter of this class.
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

        public String getSignPlaceName() {
            return SignPlaceName;
        }

        public void setSignPlaceName(String SignPlaceName) {
            this.SignPlaceName = SignPlaceName;
        }

        public String getSignLongitude() {
            return SignLongitude;
        }

        public void setSignLongitude(String SignLongitude) {
            this.SignLongitude = SignLongitude;
        }

        public String getSignLatitude() {
            return SignLatitude;
        }

        public void setSignLatitude(String SignLatitude) {
            this.SignLatitude = SignLatitude;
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

        /**
         * Returns exactly what setStartSignStatus stored, or null if it was never called.
         */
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

        public String getAttendanceUIdentifyID() {
            return AttendanceUIdentifyID;
        }

        public void setAttendanceUIdentifyID(String AttendanceUIdentifyID) {
            this.AttendanceUIdentifyID = AttendanceUIdentifyID;
        }

        public String getAttendanceUserName() {
            return AttendanceUserName;
        }

        public void setAttendanceUserName(String AttendanceUserName) {
            this.AttendanceUserName = AttendanceUserName;
        }

        public String getCurrentDate() {
            return CurrentDate;
        }

        public void setCurrentDate(String CurrentDate) {
            this.CurrentDate = CurrentDate;
        }
    }
}
