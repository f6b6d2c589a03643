/*
 * Holds a snapshot of attendance data as two nested parts. A CurrentDuty carries two strings. An
 * AttendanceInfo carries sentry and duty ids and names, the sign place and coordinates, and a
 * start-sign group and an off-sign group of fields. Callers fill the nested objects with setters
 * and attach them to the outer bean; no method computes, checks or links any value. The accessors
 * store and return the same references, so a nested object changed after it is attached is also
 * changed as seen through the bean.
 */
package com.jalneria.secol.model.AppManage.attendance;

import com.jalneria.secol.model.BaseBean;

import java.io.Serializable;

public class AttendanceInfoBean extends BaseBean {


    /**
     * The accessors for this field are getCurrentDuty and setCurrentDuty, not getCurrentDutyInfo.
     * Code or tools that pair fields with accessors by name will not match them. Stays null until
     * setCurrentDuty is called.
     */
    private CurrentDuty CurrentDutyInfo;

    public CurrentDuty getCurrentDuty() {
        return CurrentDutyInfo;
    }

    /**
     * Stores the passed reference without copying, so later changes to that CurrentDuty object
     * show up here. Passing null clears the field.
     */
    public void setCurrentDuty(CurrentDuty currentDuty) {
        this.CurrentDutyInfo = currentDuty;
    }

    /**
     * The field has the same name as its nested type. Java tells them apart by position: in a type
     * slot the name means the class, and in an expression it means this field. Renaming either one
     * changes which uses still compile.
     */
    private AttendanceInfo AttendanceInfo;

    public AttendanceInfo getAttendanceInfo() {
        return AttendanceInfo;
    }

    public void setAttendanceInfo(AttendanceInfo attendanceInfo) {
        this.AttendanceInfo = attendanceInfo;
    }

    /**
     * Implements Serializable but declares no serialVersionUID, so Java computes one from the
     * class shape. Adding, removing or renaming members changes that id, and data serialized
     * before the change will no longer deserialize.
     */
    public static class CurrentDuty implements Serializable{
        private String CurrentDutyTypeName;

        public String getCurrentDutyTypeName() {
            return CurrentDutyTypeName;
        }

        public void setCurrentDutyTypeName(String currentDutyTypeName) {
            CurrentDutyTypeName = currentDutyTypeName;
        }

        /**
         * Returns the field declared at the end of this class. Where a field is declared inside
         * the class does not affect how it is stored or accessed.
         */
        public String getCurrentDutyTypeInfo() {
            return CurrentDutyTypeInfo;
        }

        public void setCurrentDutyTypeInfo(String currentDutyTypeInfo) {
            CurrentDutyTypeInfo = currentDutyTypeInfo;
        }

        private String CurrentDutyTypeInfo;
    }



    /**
     * Unlike CurrentDuty, this class does not implement Serializable. Only CurrentDuty can go
     * through Java serialization on its own.
     */
    public static class AttendanceInfo {

        /**
         * Int fields default to 0 and String fields default to null until set. A reader cannot
         * tell an unset id from an id of 0.
         */
        private int SentryID;

        private String SentryName;
        private int DutyID;
        private String DutyName;
        private String CurrentSignType;
        private String SignPlaceName;
        /**
         * The coordinates are kept as plain strings and are never parsed or range-checked here.
         * Code that needs numbers must parse them itself and handle null or malformed text.
         */
        private String SignLongitude;
        private String SignLatitude;
        /**
         * Time values are stored as text in whatever form the setter receives; nothing here checks
         * the format or compares start with off times.
         */
        private String WorkStartTime;
        private String StartSignImg;
        private String StartSignImgThumb;
        private String StartSignPlaceName;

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

        public String getCurrentSignType() {
            return CurrentSignType;
        }

        public void setCurrentSignType(String currentSignType) {
            CurrentSignType = currentSignType;
        }

        public String getSignPlaceName() {
            return SignPlaceName;
        }

        public void setSignPlaceName(String signPlaceName) {
            SignPlaceName = signPlaceName;
        }

        public String getSignLongitude() {
            return SignLongitude;
        }

        public void setSignLongitude(String signLongitude) {
            SignLongitude = signLongitude;
        }

        public String getSignLatitude() {
            return SignLatitude;
        }

        public void setSignLatitude(String signLatitude) {
            SignLatitude = signLatitude;
        }

        public String getWorkStartTime() {
            return WorkStartTime;
        }

        public void setWorkStartTime(String workStartTime) {
            WorkStartTime = workStartTime;
        }

        public String getStartSignImg() {
            return StartSignImg;
        }

        public void setStartSignImg(String startSignImg) {
            StartSignImg = startSignImg;
        }

        public String getStartSignImgThumb() {
            return StartSignImgThumb;
        }

        public void setStartSignImgThumb(String startSignImgThumb) {
            StartSignImgThumb = startSignImgThumb;
        }

        public String getStartSignPlaceName() {
            return StartSignPlaceName;
        }

        public void setStartSignPlaceName(String startSignPlaceName) {
            StartSignPlaceName = startSignPlaceName;
        }

        /**
         * Part of the start-sign group. These accessors read fields declared at the end of the
         * class, after all the methods.
         */
        public String getStartSignLongitude() {
            return StartSignLongitude;
        }

        public void setStartSignLongitude(String startSignLongitude) {
            StartSignLongitude = startSignLongitude;
        }

        public String getStartSignLatitude() {
            return StartSignLatitude;
        }

        public void setStartSignLatitude(String startSignLatitude) {
            StartSignLatitude = startSignLatitude;
        }

        public String getStartSignStatus() {
            return StartSignStatus;
        }

        public void setStartSignStatus(String startSignStatus) {
            StartSignStatus = startSignStatus;
        }

        public String getStartSignTime() {
            return StartSignTime;
        }

        public void setStartSignTime(String startSignTime) {
            StartSignTime = startSignTime;
        }

        public String getWorkOffTime() {
            return WorkOffTime;
        }

        public void setWorkOffTime(String workOffTime) {
            WorkOffTime = workOffTime;
        }

        public String getOffSignImg() {
            return OffSignImg;
        }

        public void setOffSignImg(String offSignImg) {
            OffSignImg = offSignImg;
        }

        public String getOffSignImgThumb() {
            return OffSignImgThumb;
        }

        public void setOffSignImgThumb(String offSignImgThumb) {
            OffSignImgThumb = offSignImgThumb;
        }

        public String getOffSignPlaceName() {
            return OffSignPlaceName;
        }

        public void setOffSignPlaceName(String offSignPlaceName) {
            OffSignPlaceName = offSignPlaceName;
        }

        public String getOffSignLongitude() {
            return OffSignLongitude;
        }

        public void setOffSignLongitude(String offSignLongitude) {
            OffSignLongitude = offSignLongitude;
        }

        public String getOffSignLatitude() {
            return OffSignLatitude;
        }

        public void setOffSignLatitude(String offSignLatitude) {
            OffSignLatitude = offSignLatitude;
        }

        public String getOffSignStatus() {
            return OffSignStatus;
        }

        public void setOffSignStatus(String offSignStatus) {
            OffSignStatus = offSignStatus;
        }

        public String getOffSignTime() {
            return OffSignTime;
        }

        public void setOffSignTime(String offSignTime) {
            OffSignTime = offSignTime;
        }

        public String getAttendanceUIdentifyID() {
            return AttendanceUIdentifyID;
        }

        public void setAttendanceUIdentifyID(String attendanceUIdentifyID) {
            AttendanceUIdentifyID = attendanceUIdentifyID;
        }

        public String getAttendanceUserName() {
            return AttendanceUserName;
        }

        public void setAttendanceUserName(String attendanceUserName) {
            AttendanceUserName = attendanceUserName;
        }

        public String getCurrentDate() {
            return CurrentDate;
        }

        public void setCurrentDate(String currentDate) {
            CurrentDate = currentDate;
        }

        /**
         * This second block of fields belongs to the same object as the block above. It has the
         * same defaults: null for each String until its setter runs.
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
         * This identifier is a String, while SentryID and DutyID are ints. Compare it with equals,
         * not ==.
         */
        private String AttendanceUIdentifyID;
        private String AttendanceUserName;
        private String CurrentDate;
    }
}
