/*
 * Holds one dated duty record, made of a DutyInfo block, a SignInfo block and two lists
 * (LocationList and ExecutorList entries). The outer class only stores these references and
 * returns them; it builds or merges nothing. Each nested class is a flat holder of strings, plus
 * one int ID in DutyInfo. Getters return the stored objects and lists themselves, so changes made
 * through them change this bean. Any field may be null until set, and no call order is required.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class ScheduleDetailBean extends BaseBean {

    /**
     * DutyInfo : {"DutyID":0,"DutyName":"string","DutyTypeSpecKey":"string","DutyTypeSpecName":"string","StartLongitude":"string","StartLatitude":"string","EndLongitude":"string","EndLatitude":"string","SignPlaceName":"string","SignLongitude":"string","SignLatitude":"string","SignBeginTime":"string","SignEndTime":"string","EnableBeginTime":"string","EnableEndTime":"string","DutyStatus":"string"}
     * SignInfo : {"SignPlaceName":"string","SignPlaceLongitude":"string","SignPlaceLatitude":"string","SignStatus":"string","SignTime":"string"}
     * DutyDate : string
     * LocationList : [{"LocationInfoID":"string","Longitude":"string","Latitude":"string"}]
     * ExecutorList : [{"UIdentifyID":"string","UserName":"string","UserPhone":"string"}]
     */

    private String DutyDate;
    /**
     * The field and the nested type share the name DutyInfo. Where an expression could mean
     * either, Java picks the field, so static use of the type there needs
     * ScheduleDetailBean.DutyInfo.
     */
    private DutyInfo DutyInfo;
    private SignInfo SignInfo;
    /**
     * Each element is one LocationList instance holding a single ID and one coordinate pair,
     * despite the class name. The list may be null, empty or in any order.
     */
    private List<LocationList> LocationList;
    /**
     * The setter keeps the caller's List itself rather than a copy, so later changes to that list
     * show through getExecutorList.
     */
    private List<ExecutorList> ExecutorList;


    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String DutyDate) {
        this.DutyDate = DutyDate;
    }

    public DutyInfo getDutyInfo() {
        return DutyInfo;
    }

    public void setDutyInfo(DutyInfo DutyInfo) {
        this.DutyInfo = DutyInfo;
    }

    /**
     * ScheduleDetailBean.SignInfo is the same type as the bare SignInfo used for the field; the
     * qualified form only avoids the clash with the field name.
     */
    public ScheduleDetailBean.SignInfo getSignInfo() {
        return SignInfo;
    }

    public void setSignInfo(ScheduleDetailBean.SignInfo SignInfo) {
        this.SignInfo = SignInfo;
    }

    public List<LocationList> getLocationList() {
        return LocationList;
    }

    public void setLocationList(List<LocationList> LocationList) {
        this.LocationList = LocationList;
    }

    public List<ExecutorList> getExecutorList() {
        return ExecutorList;
    }

    public void setExecutorList(List<ExecutorList> ExecutorList) {
        this.ExecutorList = ExecutorList;
    }

    /**
     * Describes the duty itself: an int ID, type key and name, route endpoints, sign place, two
     * time windows and a status. Every value but DutyID is a String.
     */
    public static class DutyInfo {
        /**
         * DutyID : 0
         * DutyName : string
         * DutyTypeSpecKey : string
         * DutyTypeSpecName : string
         * StartLongitude : string
         * StartLatitude : string
         * EndLongitude : string
         * EndLatitude : string
         * SignPlaceName : string
         * SignLongitude : string
         * SignLatitude : string
         * SignBeginTime : string
         * SignEndTime : string
         * EnableBeginTime : string
         * EnableEndTime : string
         * DutyStatus : string
         */

        private int DutyID;
        private String DutyName;
        private String DutyTypeSpecKey;
        private String DutyTypeSpecName;
        /**
         * Like every coordinate in this file, these are Strings, so any distance or map
         * calculation must parse them first and allow for null.
         */
        private String StartLongitude;
        private String StartLatitude;
        private String EndLongitude;
        private String EndLatitude;
        /**
         * This sign place is a separate copy from the one in SignInfo, which uses different names
         * (SignPlaceLongitude rather than SignLongitude); nothing keeps the two in step.
         */
        private String SignPlaceName;
        private String SignLongitude;
        private String SignLatitude;
        /**
         * The sign window and the enable window are four independent strings; nothing here checks
         * that a begin time comes before its end time.
         */
        private String SignBeginTime;
        private String SignEndTime;
        private String EnableBeginTime;
        private String EnableEndTime;
        /**
         * A free String; no fixed set of status values is checked here.
         */
        private String DutyStatus;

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

        public String getStartLongitude() {
            return StartLongitude;
        }

        public void setStartLongitude(String StartLongitude) {
            this.StartLongitude = StartLongitude;
        }

        public String getStartLatitude() {
            return StartLatitude;
        }

        public void setStartLatitude(String StartLatitude) {
            this.StartLatitude = StartLatitude;
        }

        public String getEndLongitude() {
            return EndLongitude;
        }

        public void setEndLongitude(String EndLongitude) {
            this.EndLongitude = EndLongitude;
        }

        public String getEndLatitude() {
            return EndLatitude;
        }

        public void setEndLatitude(String EndLatitude) {
            this.EndLatitude = EndLatitude;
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

        public String getSignBeginTime() {
            return SignBeginTime;
        }

        public void setSignBeginTime(String SignBeginTime) {
            this.SignBeginTime = SignBeginTime;
        }

        public String getSignEndTime() {
            return SignEndTime;
        }

        public void setSignEndTime(String SignEndTime) {
            this.SignEndTime = SignEndTime;
        }

        public String getEnableBeginTime() {
            return EnableBeginTime;
        }

        public void setEnableBeginTime(String EnableBeginTime) {
            this.EnableBeginTime = EnableBeginTime;
        }

        public String getEnableEndTime() {
            return EnableEndTime;
        }

        public void setEnableEndTime(String EnableEndTime) {
            this.EnableEndTime = EnableEndTime;
        }

        public String getDutyStatus() {
            return DutyStatus;
        }

        public void setDutyStatus(String DutyStatus) {
            this.DutyStatus = DutyStatus;
        }
    }

    /**
     * Records an actual sign event: where it happened, its status and its time, separate from the
     * planned sign place in DutyInfo.
     */
    public static class SignInfo {
        /**
         * SignPlaceName : string
         * SignPlaceLongitude : string
         * SignPlaceLatitude : string
         * SignStatus : string
         * SignTime : string
         */

        private String SignPlaceName;
        private String SignPlaceLongitude;
        private String SignPlaceLatitude;
        /**
         * SignStatus and SignTime are unchecked strings; for a duty with no sign event they may
         * both be null.
         */
        private String SignStatus;
        private String SignTime;

        public String getSignPlaceName() {
            return SignPlaceName;
        }

        public void setSignPlaceName(String SignPlaceName) {
            this.SignPlaceName = SignPlaceName;
        }

        public String getSignPlaceLongitude() {
            return SignPlaceLongitude;
        }

        public void setSignPlaceLongitude(String SignPlaceLongitude) {
            this.SignPlaceLongitude = SignPlaceLongitude;
        }

        public String getSignPlaceLatitude() {
            return SignPlaceLatitude;
        }

        public void setSignPlaceLatitude(String SignPlaceLatitude) {
            this.SignPlaceLatitude = SignPlaceLatitude;
        }

        public String getSignStatus() {
            return SignStatus;
        }

        public void setSignStatus(String SignStatus) {
            this.SignStatus = SignStatus;
        }

        public String getSignTime() {
            return SignTime;
        }

        public void setSignTime(String SignTime) {
            this.SignTime = SignTime;
        }
    }

    /**
     * One location entry: an ID string plus a longitude/latitude pair, both as strings.
     */
    public static class LocationList {
        /**
         * LocationInfoID : string
         * Longitude : string
         * Latitude : string
         */

        private String LocationInfoID;
        /**
         * Parse before use; the order in which the list holds these points is whatever the setter
         * was given.
         */
        private String Longitude;
        private String Latitude;

        public String getLocationInfoID() {
            return LocationInfoID;
        }

        public void setLocationInfoID(String LocationInfoID) {
            this.LocationInfoID = LocationInfoID;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }
    }

    /**
     * One executor: ID, name and phone strings. It is a separate type from the ExecutorList
     * classes in TaskDetailBean and TaskExecutorBean, so instances cannot be passed between them.
     */
    public static class ExecutorList {
        /**
         * UIdentifyID : string
         * UserName : string
         * UserPhone : string
         */

        private String UIdentifyID;
        private String UserName;
        private String UserPhone;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String UserPhone) {
            this.UserPhone = UserPhone;
        }
    }
}
