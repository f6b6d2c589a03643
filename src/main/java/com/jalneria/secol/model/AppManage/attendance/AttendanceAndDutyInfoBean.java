/*
 * Holds one day's attendance and duty data as a tree of plain beans whose fields Gson maps to and
 * from JSON keys. The top level carries the duty date and three single objects: a current-duty
 * summary, an attendance record with start and off sign details side by side, and a duty
 * description. It also holds three lists: routes nesting scenes, scene data and sign locations;
 * scene-data files, each with its own locations; and executors. Each method reads or writes
 * exactly one field with no check, conversion or copy, and no order of calls is needed.
 */
package com.jalneria.secol.model.AppManage.attendance;

import com.jalneria.secol.model.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 考勤bean
 */

public class AttendanceAndDutyInfoBean extends BaseBean {

    private String DutyDate;

    /**
     * A single nested object rather than a list. It is null when the response omits it, so code
     * that reads its fields must test for null first.
     */
    private CurrentDutyInfoBean CurrentDutyInfo;

    /**
     * Holds the configured attendance point, the sign place, and both the start and the off sign
     * records in one object. A caller inspecting one side reads the matching Start* or Off* fields
     * of the same instance.
     */
    private AttendanceInfoBean AttendanceInfo;

    /**
     * Describes the duty and its sentry. SentryID, SentryName, DutyID and DutyName also appear in
     * AttendanceInfoBean as separate fields, and nothing in this class keeps the two copies equal.
     */
    private DutyInfoBean DutyInfo;

    /**
     * Root of the deepest branch of the tree: each entry is a route holding route scenes, each
     * scene holds scene data, and the routes and the scene data each carry their own location
     * lists.
     */
    private List<PlaceSceneDataListBean> PlaceSceneDataList;

    /**
     * A flat list of files, each with its own LocationListBean list. No field in this class links
     * these files to the scene data under PlaceSceneDataList.
     */
    private List<SceneDataFilesBean> SceneDataFiles;

    /**
     * The people on this duty, one ExecutorListBean per entry, in the order the JSON array gives
     * them.
     */
    private List<ExecutorListBean> ExecutorList;

    /**
     * Returns the stored string unchanged, null included; any date arithmetic has to parse it
     * first.
     */
    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String DutyDate) {
        this.DutyDate = DutyDate;
    }

    public CurrentDutyInfoBean getCurrentDutyInfo() {
        return CurrentDutyInfo;
    }

    public void setCurrentDutyInfo(CurrentDutyInfoBean CurrentDutyInfo) {
        this.CurrentDutyInfo = CurrentDutyInfo;
    }

    public AttendanceInfoBean getAttendanceInfo() {
        return AttendanceInfo;
    }

    public void setAttendanceInfo(AttendanceInfoBean AttendanceInfo) {
        this.AttendanceInfo = AttendanceInfo;
    }

    public DutyInfoBean getDutyInfo() {
        return DutyInfo;
    }

    public void setDutyInfo(DutyInfoBean DutyInfo) {
        this.DutyInfo = DutyInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean. It is null rather than empty when the key was absent.
     */
    public List<PlaceSceneDataListBean> getPlaceSceneDataList() {
        return PlaceSceneDataList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through this bean.
     */
    public void setPlaceSceneDataList(List<PlaceSceneDataListBean> PlaceSceneDataList) {
        this.PlaceSceneDataList = PlaceSceneDataList;
    }

    /**
     * Same aliasing as the other list getters: the stored reference is handed out directly and may
     * be null.
     */
    public List<SceneDataFilesBean> getSceneDataFiles() {
        return SceneDataFiles;
    }

    public void setSceneDataFiles(List<SceneDataFilesBean> SceneDataFiles) {
        this.SceneDataFiles = SceneDataFiles;
    }

    /**
     * Returns the stored executor list directly; null when the JSON had no ExecutorList key, so
     * callers that loop over it must guard against null.
     */
    public List<ExecutorListBean> getExecutorList() {
        return ExecutorList;
    }

    public void setExecutorList(List<ExecutorListBean> ExecutorList) {
        this.ExecutorList = ExecutorList;
    }

    /**
     * Short summary of the duty in progress: one int id plus three display strings. Its fields are
     * bound by name, as it has no annotations.
     */
    public static class CurrentDutyInfoBean {
        /**
         * An int, so a missing key leaves 0 and a caller cannot tell "no id sent" apart from an id
         * that really is 0.
         */
        private int CurrentDutyId;
        private String CurrentSentryTypeName;
        private String CurrentDutyTypeName;
        /**
         * Free text kept as sent; nothing here limits its length or content.
         */
        private String CurrentDutyTypeInfo;

        public int getCurrentDutyId() {
            return CurrentDutyId;
        }

        public void setCurrentDutyId(int CurrentDutyId) {
            this.CurrentDutyId = CurrentDutyId;
        }

        public String getCurrentSentryTypeName() {
            return CurrentSentryTypeName;
        }

        public void setCurrentSentryTypeName(String CurrentSentryTypeName) {
            this.CurrentSentryTypeName = CurrentSentryTypeName;
        }

        public String getCurrentDutyTypeName() {
            return CurrentDutyTypeName;
        }

        public void setCurrentDutyTypeName(String CurrentDutyTypeName) {
            this.CurrentDutyTypeName = CurrentDutyTypeName;
        }

        public String getCurrentDutyTypeInfo() {
            return CurrentDutyTypeInfo;
        }

        public void setCurrentDutyTypeInfo(String CurrentDutyTypeInfo) {
            this.CurrentDutyTypeInfo = CurrentDutyTypeInfo;
        }
    }

    /**
     * The fields fall into four groups: the configured attendance point (Wi-Fi name, BSSID, QR
     * code, elevation), the sentry and duty ids and names, the sign place with its coordinates,
     * and two parallel groups for the start and off sign records. The getters for the attendance
     * point come before their field declarations, which changes nothing for Java or Gson.
     */
    public static class AttendanceInfoBean {
        /**
         * The configured attendance-point values, stored as strings with no normalisation. Any
         * comparison against values a device reports must handle case and format itself and use
         * equals, not ==.
         */
        private String AttendanceWifiName;
        private String AttendanceWifiBSSID;

        public String getAttendanceWifiName() {
            return AttendanceWifiName;
        }

        public void setAttendanceWifiName(String attendanceWifiName) {
            AttendanceWifiName = attendanceWifiName;
        }

        public String getAttendanceWifiBSSID() {
            return AttendanceWifiBSSID;
        }

        public void setAttendanceWifiBSSID(String attendanceWifiBSSID) {
            AttendanceWifiBSSID = attendanceWifiBSSID;
        }

        /**
         * Reads a field declared further down in this class; declaration order inside a class does
         * not affect access or JSON binding.
         */
        public String getAttendanceQRCode() {
            return AttendanceQRCode;
        }

        public void setAttendanceQRCode(String attendanceQRCode) {
            AttendanceQRCode = attendanceQRCode;
        }

        public String getAttendanceElevation() {
            return AttendanceElevation;
        }

        public void setAttendanceElevation(String attendanceElevation) {
            AttendanceElevation = attendanceElevation;
        }

        private String AttendanceQRCode;
        private String AttendanceElevation;
        /**
         * An int id, so a missing key gives 0, while the record ids further down, such as
         * StartSignRecordID, are strings; comparing the two kinds needs an explicit conversion.
         */
        private int SentryID;
        private String SentryName;
        private int DutyID;
        private String DutyName;
        private String SignPlaceName;
        /**
         * Coordinates are strings, not numbers, so any distance or map use must parse them first
         * and handle null or unparsable text at that point.
         */
        private String SignLongitude;
        private String SignLatitude;
        /**
         * The scheduled start time as text. It sits beside StartSignTime, which holds the actual
         * sign time, and any lateness check compares the two after parsing.
         */
        private String WorkStartTime;
        /**
         * Start of the start-sign group. The Off* fields below repeat this set one for one (record
         * id, mode, Wi-Fi, QR code, elevation, image, thumbnail, place, coordinates, status,
         * time), so code written for one side can apply the same steps to the other.
         */
        private String StartSignRecordID;
        private String StartSignMode;
        private String StartSignWifiName;
        private String StartSignWifiBSSID;
        private String StartSignQRCode;
        private String StartSignElevation;
        /**
         * Image and thumbnail are two separate strings; nothing here derives one from the other,
         * so each must be set on its own.
         */
        private String StartSignImg;
        private String StartSignImgThumb;
        private String StartSignPlaceName;
        private String StartSignLongitude;
        private String StartSignLatitude;
        /**
         * Status is a string, not an enum; matching it against expected values needs equals, and a
         * null means the key was absent.
         */
        private String StartSignStatus;
        private String StartSignTime;
        /**
         * Scheduled off time, the counterpart of WorkStartTime; OffSignTime holds the actual off
         * sign.
         */
        private String WorkOffTime;
        /**
         * First of the off-sign group, the mirror image of the Start* fields above.
         */
        private String OffSignRecordID;
        private String OffSignMode;
        private String OffSignWifiName;
        private String OffSignWifiBSSID;
        private String OffSignQRCode;
        private String OffSignElevation;
        private String OffSignImg;
        private String OffSignImgThumb;
        private String OffSignPlaceName;
        private String OffSignLongitude;
        private String OffSignLatitude;
        private String OffSignStatus;
        private String OffSignTime;
        /**
         * A separate date string from the outer DutyDate; no code in this class keeps the two
         * equal, so code that needs them to match has to compare them.
         */
        private String CurrentAttendanceDate;
        /**
         * Identifies the person this attendance record belongs to, as a string; matching it with
         * an executor's UIdentifyID requires equals.
         */
        private String AttendanceUIdentifyID;
        private String AttendanceUserName;

        /**
         * Returns 0 when the JSON had no SentryID key, because the field is a primitive int.
         */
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

        public String getStartSignRecordID() {
            return StartSignRecordID;
        }

        public void setStartSignRecordID(String StartSignRecordID) {
            this.StartSignRecordID = StartSignRecordID;
        }

        public String getStartSignMode() {
            return StartSignMode;
        }

        public void setStartSignMode(String StartSignMode) {
            this.StartSignMode = StartSignMode;
        }

        public String getStartSignWifiName() {
            return StartSignWifiName;
        }

        public void setStartSignWifiName(String StartSignWifiName) {
            this.StartSignWifiName = StartSignWifiName;
        }

        public String getStartSignWifiBSSID() {
            return StartSignWifiBSSID;
        }

        public void setStartSignWifiBSSID(String StartSignWifiBSSID) {
            this.StartSignWifiBSSID = StartSignWifiBSSID;
        }

        public String getStartSignQRCode() {
            return StartSignQRCode;
        }

        public void setStartSignQRCode(String StartSignQRCode) {
            this.StartSignQRCode = StartSignQRCode;
        }

        public String getStartSignElevation() {
            return StartSignElevation;
        }

        public void setStartSignElevation(String StartSignElevation) {
            this.StartSignElevation = StartSignElevation;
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

        public String getOffSignRecordID() {
            return OffSignRecordID;
        }

        public void setOffSignRecordID(String OffSignRecordID) {
            this.OffSignRecordID = OffSignRecordID;
        }

        public String getOffSignMode() {
            return OffSignMode;
        }

        public void setOffSignMode(String OffSignMode) {
            this.OffSignMode = OffSignMode;
        }

        public String getOffSignWifiName() {
            return OffSignWifiName;
        }

        public void setOffSignWifiName(String OffSignWifiName) {
            this.OffSignWifiName = OffSignWifiName;
        }

        public String getOffSignWifiBSSID() {
            return OffSignWifiBSSID;
        }

        public void setOffSignWifiBSSID(String OffSignWifiBSSID) {
            this.OffSignWifiBSSID = OffSignWifiBSSID;
        }

        public String getOffSignQRCode() {
            return OffSignQRCode;
        }

        public void setOffSignQRCode(String OffSignQRCode) {
            this.OffSignQRCode = OffSignQRCode;
        }

        public String getOffSignElevation() {
            return OffSignElevation;
        }

        public void setOffSignElevation(String OffSignElevation) {
            this.OffSignElevation = OffSignElevation;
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

        public void setAttendanceUIdentifyID(String attendanceUIdentifyID) {
            AttendanceUIdentifyID = attendanceUIdentifyID;
        }

        public String getAttendanceUserName() {
            return AttendanceUserName;
        }

        public void setAttendanceUserName(String attendanceUserName) {
            AttendanceUserName = attendanceUserName;
        }

        /**
         * Plain accessor for CurrentAttendanceDate, which is declared above with the other fields
         * but whose getter comes last; ordering has no effect.
         */
        public String getCurrentAttendanceDate() {
            return CurrentAttendanceDate;
        }

        public void setCurrentAttendanceDate(String CurrentAttendanceDate) {
            this.CurrentAttendanceDate = CurrentAttendanceDate;
        }
    }

    /**
     * Describes the sentry post, its enabled window, and the duty shift. Most values are strings;
     * only SentryID, DutyID and RemainingTime are ints.
     */
    public static class DutyInfoBean {
        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String SentryTypeName;
        /**
         * A type code kept as a string; this class gives no meaning to its values.
         */
        private String ExecutorNumType;
        private String SentryPlaceType;
        private String SentryAddress;
        private String SentryPlaceName;
        /**
         * Latitude and longitude are strings here as in the other beans, and parsing them can fail
         * on null or malformed text.
         */
        private String SentryLatitude;
        private String SentryLongitude;
        private String SentryStatus;
        /**
         * Enable begin and end times are separate strings from DutyBeginTime and DutyEndTime;
         * nothing here checks that begin precedes end.
         */
        private String EnableBeginTime;
        private String EnableEndTime;
        private int DutyID;
        private String DutyName;
        private String DutyShiftType;
        private String DutyBeginTime;
        private String DutyEndTime;
        private String DutyStatus;
        private String DutyAssignName;
        /**
         * An int with no unit recorded in this class; it stays 0 when the key is missing, which
         * reads the same as a real 0.
         */
        private int RemainingTime;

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

        public String getExecutorNumType() {
            return ExecutorNumType;
        }

        public void setExecutorNumType(String ExecutorNumType) {
            this.ExecutorNumType = ExecutorNumType;
        }

        public String getSentryPlaceType() {
            return SentryPlaceType;
        }

        public void setSentryPlaceType(String SentryPlaceType) {
            this.SentryPlaceType = SentryPlaceType;
        }

        public String getSentryAddress() {
            return SentryAddress;
        }

        public void setSentryAddress(String SentryAddress) {
            this.SentryAddress = SentryAddress;
        }

        public String getSentryPlaceName() {
            return SentryPlaceName;
        }

        public void setSentryPlaceName(String SentryPlaceName) {
            this.SentryPlaceName = SentryPlaceName;
        }

        public String getSentryLatitude() {
            return SentryLatitude;
        }

        public void setSentryLatitude(String SentryLatitude) {
            this.SentryLatitude = SentryLatitude;
        }

        public String getSentryLongitude() {
            return SentryLongitude;
        }

        public void setSentryLongitude(String SentryLongitude) {
            this.SentryLongitude = SentryLongitude;
        }

        public String getSentryStatus() {
            return SentryStatus;
        }

        public void setSentryStatus(String SentryStatus) {
            this.SentryStatus = SentryStatus;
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

        public String getDutyStatus() {
            return DutyStatus;
        }

        public void setDutyStatus(String DutyStatus) {
            this.DutyStatus = DutyStatus;
        }

        public String getDutyAssignName() {
            return DutyAssignName;
        }

        public void setDutyAssignName(String DutyAssignName) {
            this.DutyAssignName = DutyAssignName;
        }

        /**
         * Returns the raw int; for example, a JSON value of 15 gives 15, with no conversion
         * applied.
         */
        public int getRemainingTime() {
            return RemainingTime;
        }

        public void setRemainingTime(int RemainingTime) {
            this.RemainingTime = RemainingTime;
        }
    }

    public static class PlaceSceneDataListBean {
        @SerializedName("RouteName")
        private String RouteName;
        @SerializedName("RouteType")
        private String RouteType;
        /**
         * Each element is a RouteScene, which in turn holds its own RouteSceneData list.
         */
        @SerializedName("RouteSceneList")
        private List<RouteScene> RouteSceneList;

        /**
         * Accessor for SentryRouteID, declared a few lines below; primitive, so 0 when absent.
         */
        public int getSentryRouteID() {
            return SentryRouteID;
        }

        public void setSentryRouteID(int sentryRouteID) {
            SentryRouteID = sentryRouteID;
        }

        @SerializedName("SentryRouteID")
        private int SentryRouteID;
        /**
         * Inside this class the simple name Location resolves to PlaceSceneDataListBean.Location,
         * whose PlaceType is a String. The more deeply nested RouteSceneData.Location is not in
         * scope here.
         */
        @SerializedName("LocationList")
        private List<Location> LocationList;

        /**
         * Returns the stored list of route-level locations directly, null when the key was absent.
         */
        public List<Location> getLocationList() {
            return LocationList;
        }

        public void setLocationList(List<Location> locationList) {
            LocationList = locationList;
        }

        public String getRouteName() {
            return RouteName;
        }

        public void setRouteName(String RouteName) {
            this.RouteName = RouteName;
        }

        public String getRouteType() {
            return RouteType;
        }

        public void setRouteType(String RouteType) {
            this.RouteType = RouteType;
        }

        public List<RouteScene> getRouteSceneList() {
            return RouteSceneList;
        }

        public void setRouteSceneList(List<RouteScene> RouteSceneList) {
            this.RouteSceneList = RouteSceneList;
        }

        /**
         * One scene on a route: name, type, address, coordinates as strings, an int id and a list
         * of scene data.
         */
        public static class RouteScene {
            @SerializedName("RouteSceneName")
            private String RouteSceneName;
            @SerializedName("RouteSceneType")
            private String RouteSceneType;
            @SerializedName("RouteSceneAddress")
            private String RouteSceneAddress;
            @SerializedName("RouteSceneLongitude")
            private String RouteSceneLongitude;
            @SerializedName("RouteSceneLatitude")
            private String RouteSceneLatitude;

            public int getRouteSceneID() {
                return RouteSceneID;
            }

            public void setRouteSceneID(int routeSceneID) {
                RouteSceneID = routeSceneID;
            }

            /**
             * Primitive int, so a missing RouteSceneID key leaves 0.
             */
            @SerializedName("RouteSceneID")
            private int RouteSceneID;
            /**
             * Each element is a RouteSceneData, which carries its own location list of a different
             * Location type from the route's.
             */
            @SerializedName("RouteSceneDataList")
            private List<RouteSceneData> RouteSceneDataList;

            public String getRouteSceneName() {
                return RouteSceneName;
            }

            public void setRouteSceneName(String RouteSceneName) {
                this.RouteSceneName = RouteSceneName;
            }

            public String getRouteSceneType() {
                return RouteSceneType;
            }

            public void setRouteSceneType(String RouteSceneType) {
                this.RouteSceneType = RouteSceneType;
            }

            public String getRouteSceneAddress() {
                return RouteSceneAddress;
            }

            public void setRouteSceneAddress(String RouteSceneAddress) {
                this.RouteSceneAddress = RouteSceneAddress;
            }

            public String getRouteSceneLongitude() {
                return RouteSceneLongitude;
            }

            public void setRouteSceneLongitude(String RouteSceneLongitude) {
                this.RouteSceneLongitude = RouteSceneLongitude;
            }

            public String getRouteSceneLatitude() {
                return RouteSceneLatitude;
            }

            public void setRouteSceneLatitude(String RouteSceneLatitude) {
                this.RouteSceneLatitude = RouteSceneLatitude;
            }

            /**
             * Returns the stored list directly; callers should expect null when the scene has no
             * RouteSceneDataList key.
             */
            public List<RouteSceneData> getRouteSceneDataList() {
                return RouteSceneDataList;
            }

            public void setRouteSceneDataList(List<RouteSceneData> RouteSceneDataList) {
                this.RouteSceneDataList = RouteSceneDataList;
            }

            /**
             * One piece of scene data: name, type, floor number, file number, type and paths, an
             * int id, and its own locations.
             */
            public static class RouteSceneData {
                @SerializedName("SceneDataName")
                private String SceneDataName;
                @SerializedName("SceneDataType")
                private String SceneDataType;
                /**
                 * An int, so a missing floor key gives 0, indistinguishable from a real floor 0.
                 */
                @SerializedName("SceneDataFloor")
                private int SceneDataFloor;
                /**
                 * A file number kept as a string, so leading zeros in the JSON survive, for
                 * example "007" stays "007".
                 */
                @SerializedName("SceneDataFileNo")
                private String SceneDataFileNo;
                @SerializedName("SceneDataFileType")
                private String SceneDataFileType;
                /**
                 * File and thumbnail paths are separate strings. The thumbnail may be null even
                 * when the file path is set, because nothing here fills one from the other.
                 */
                @SerializedName("SceneDataFilePath")
                private String SceneDataFilePath;
                @SerializedName("SceneDataFileThumbPath")
                private String SceneDataFileThumbPath;

                public int getRouteSceneDataID() {
                    return RouteSceneDataID;
                }

                public void setRouteSceneDataID(int routeSceneDataID) {
                    RouteSceneDataID = routeSceneDataID;
                }

                @SerializedName("RouteSceneDataID")
                private int RouteSceneDataID;
                /**
                 * Inside RouteSceneData the simple name Location resolves to the innermost
                 * RouteSceneData.Location, whose PlaceType is Object. It does not resolve to the
                 * route-level Location, though both read the same JSON keys.
                 */
                @SerializedName("LocationList")
                private List<Location> LocationList;

                public String getSceneDataName() {
                    return SceneDataName;
                }

                public void setSceneDataName(String SceneDataName) {
                    this.SceneDataName = SceneDataName;
                }

                public String getSceneDataType() {
                    return SceneDataType;
                }

                public void setSceneDataType(String SceneDataType) {
                    this.SceneDataType = SceneDataType;
                }

                public int getSceneDataFloor() {
                    return SceneDataFloor;
                }

                public void setSceneDataFloor(int SceneDataFloor) {
                    this.SceneDataFloor = SceneDataFloor;
                }

                public String getSceneDataFileNo() {
                    return SceneDataFileNo;
                }

                public void setSceneDataFileNo(String SceneDataFileNo) {
                    this.SceneDataFileNo = SceneDataFileNo;
                }

                public String getSceneDataFileType() {
                    return SceneDataFileType;
                }

                public void setSceneDataFileType(String SceneDataFileType) {
                    this.SceneDataFileType = SceneDataFileType;
                }

                public String getSceneDataFilePath() {
                    return SceneDataFilePath;
                }

                public void setSceneDataFilePath(String SceneDataFilePath) {
                    this.SceneDataFilePath = SceneDataFilePath;
                }

                public String getSceneDataFileThumbPath() {
                    return SceneDataFileThumbPath;
                }

                public void setSceneDataFileThumbPath(String SceneDataFileThumbPath) {
                    this.SceneDataFileThumbPath = SceneDataFileThumbPath;
                }

                /**
                 * Returns the scene-data-level locations, typed as RouteSceneData.Location.
                 */
                public List<Location> getLocationList() {
                    return LocationList;
                }

                public void setLocationList(List<Location> LocationList) {
                    this.LocationList = LocationList;
                }

                /**
                 * A sign location at scene-data level. It reads the same JSON keys as
                 * PlaceSceneDataListBean.Location, but its PlaceType is Object.
                 */
                public static class Location {
                    @SerializedName("RouteLocationID")
                    private int RouteLocationID;

                    public int getRouteLocationID() {
                        return RouteLocationID;
                    }

                    public void setRouteLocationID(int routeLocationID) {
                        RouteLocationID = routeLocationID;
                    }

                    @SerializedName("Num")
                    private int Num;
                    /**
                     * Declared as Object, so Gson fills it by the JSON value's kind: a string
                     * becomes a String, a number a Double, an object a map. For example JSON 3
                     * arrives as Double 3.0, not Integer 3, so callers must test the type before
                     * casting.
                     */
                    @SerializedName("PlaceType")
                    private Object PlaceType;
                    @SerializedName("LocationType")
                    private String LocationType;
                    @SerializedName("Address")
                    private String Address;
                    @SerializedName("Longitude")
                    private String Longitude;
                    @SerializedName("Latitude")
                    private String Latitude;
                    @SerializedName("SignBeginTime")
                    private String SignBeginTime;
                    @SerializedName("SignEndTime")
                    private String SignEndTime;
                    @SerializedName("WifiName")
                    private String WifiName;
                    @SerializedName("WifiBSSID")
                    private String WifiBSSID;
                    @SerializedName("QRCode")
                    private String QRCode;
                    @SerializedName("Elevation")
                    private String Elevation;
                    @SerializedName("IbeaconName")
                    private String IbeaconName;
                    @SerializedName("IbeaconIdentity")
                    private String IbeaconIdentity;
                    /**
                     * An int flag whose values this class does not interpret; absent means 0.
                     */
                    @SerializedName("CanSignFlag")
                    private int CanSignFlag;
                    @SerializedName("SignStatus")
                    private String SignStatus;

                    /**
                     * A float, so a JSON number is narrowed to float precision; 12.5 stays 12.5
                     * exactly, but long decimals lose digits. A missing key gives 0.0.
                     */
                    public float getEffectiveDistance() {
                        return EffectiveDistance;
                    }

                    public void setEffectiveDistance(float effectiveDistance) {
                        EffectiveDistance = effectiveDistance;
                    }

                    @SerializedName("EffectiveDistance")
                    private float EffectiveDistance;

                    public int getNum() {
                        return Num;
                    }

                    public void setNum(int Num) {
                        this.Num = Num;
                    }

                    /**
                     * Returns Object; see the note on the PlaceType field for the runtime types
                     * Gson can produce.
                     */
                    public Object getPlaceType() {
                        return PlaceType;
                    }

                    public void setPlaceType(Object PlaceType) {
                        this.PlaceType = PlaceType;
                    }

                    public String getLocationType() {
                        return LocationType;
                    }

                    public void setLocationType(String LocationType) {
                        this.LocationType = LocationType;
                    }

                    public String getAddress() {
                        return Address;
                    }

                    public void setAddress(String Address) {
                        this.Address = Address;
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

                    public String getWifiName() {
                        return WifiName;
                    }

                    public void setWifiName(String WifiName) {
                        this.WifiName = WifiName;
                    }

                    public String getWifiBSSID() {
                        return WifiBSSID;
                    }

                    public void setWifiBSSID(String WifiBSSID) {
                        this.WifiBSSID = WifiBSSID;
                    }

                    public String getQRCode() {
                        return QRCode;
                    }

                    public void setQRCode(String QRCode) {
                        this.QRCode = QRCode;
                    }

                    public String getElevation() {
                        return Elevation;
                    }

                    public void setElevation(String Elevation) {
                        this.Elevation = Elevation;
                    }

                    public String getIbeaconName() {
                        return IbeaconName;
                    }

                    public void setIbeaconName(String IbeaconName) {
                        this.IbeaconName = IbeaconName;
                    }

                    public String getIbeaconIdentity() {
                        return IbeaconIdentity;
                    }

                    public void setIbeaconIdentity(String IbeaconIdentity) {
                        this.IbeaconIdentity = IbeaconIdentity;
                    }

                    /**
                     * Returns the raw int flag with no interpretation.
                     */
                    public int getCanSignFlag() {
                        return CanSignFlag;
                    }

                    public void setCanSignFlag(int CanSignFlag) {
                        this.CanSignFlag = CanSignFlag;
                    }

                    public String getSignStatus() {
                        return SignStatus;
                    }

                    public void setSignStatus(String signStatus) {
                        SignStatus = signStatus;
                    }
                }
            }
        }

        /**
         * The route-level location: same JSON keys and field set as RouteSceneData.Location, but
         * PlaceType is a String here, so the two classes cannot be swapped without a conversion.
         */
        public static class Location {
            @SerializedName("RouteLocationID")
            private int RouteLocationID;

            public int getRouteLocationID() {
                return RouteLocationID;
            }

            public void setRouteLocationID(int routeLocationID) {
                RouteLocationID = routeLocationID;
            }

            @SerializedName("Num")
            private int Num;
            /**
             * A String here, so Gson reads a JSON string or number into text, for example 3
             * becomes "3". A JSON object under this key would fail to bind.
             */
            @SerializedName("PlaceType")
            private String PlaceType;
            @SerializedName("LocationType")
            private String LocationType;
            @SerializedName("Address")
            private String Address;
            @SerializedName("Longitude")
            private String Longitude;
            @SerializedName("Latitude")
            private String Latitude;
            @SerializedName("SignBeginTime")
            private String SignBeginTime;
            @SerializedName("SignEndTime")
            private String SignEndTime;
            @SerializedName("WifiName")
            private String WifiName;
            @SerializedName("WifiBSSID")
            private String WifiBSSID;
            @SerializedName("QRCode")
            private String QRCode;
            @SerializedName("Elevation")
            private String Elevation;
            @SerializedName("IbeaconName")
            private String IbeaconName;
            @SerializedName("IbeaconIdentity")
            private String IbeaconIdentity;
            /**
             * Primitive int, 0 when the key is missing.
             */
            @SerializedName("CanSignFlag")
            private int CanSignFlag;
            @SerializedName("SignStatus")
            private String SignStatus;
            /**
             * Float as in the scene-data Location; narrowed to float precision, 0.0 when absent.
             */
            @SerializedName("EffectiveDistance")
            private float EffectiveDistance;

            public float getEffectiveDistance() {
                return EffectiveDistance;
            }

            public void setEffectiveDistance(float effectiveDistance) {
                EffectiveDistance = effectiveDistance;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            /**
             * Returns text, unlike the Object getter of the scene-data Location.
             */
            public String getPlaceType() {
                return PlaceType;
            }

            public void setPlaceType(String PlaceType) {
                this.PlaceType = PlaceType;
            }

            public String getLocationType() {
                return LocationType;
            }

            public void setLocationType(String LocationType) {
                this.LocationType = LocationType;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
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

            public String getWifiName() {
                return WifiName;
            }

            public void setWifiName(String WifiName) {
                this.WifiName = WifiName;
            }

            public String getWifiBSSID() {
                return WifiBSSID;
            }

            public void setWifiBSSID(String WifiBSSID) {
                this.WifiBSSID = WifiBSSID;
            }

            public String getQRCode() {
                return QRCode;
            }

            public void setQRCode(String QRCode) {
                this.QRCode = QRCode;
            }

            public String getElevation() {
                return Elevation;
            }

            public void setElevation(String Elevation) {
                this.Elevation = Elevation;
            }

            public String getIbeaconName() {
                return IbeaconName;
            }

            public void setIbeaconName(String IbeaconName) {
                this.IbeaconName = IbeaconName;
            }

            public String getIbeaconIdentity() {
                return IbeaconIdentity;
            }

            public void setIbeaconIdentity(String IbeaconIdentity) {
                this.IbeaconIdentity = IbeaconIdentity;
            }

            public int getCanSignFlag() {
                return CanSignFlag;
            }

            public void setCanSignFlag(int CanSignFlag) {
                this.CanSignFlag = CanSignFlag;
            }

            public String getSignStatus() {
                return SignStatus;
            }

            public void setSignStatus(String signStatus) {
                SignStatus = signStatus;
            }
        }
    }

    /**
     * A scene-data file with an int id, an annex number, a file type, a path, an Object thumbnail
     * path and a location list. No annotations are used, so each field binds by its own name.
     */
    public static class SceneDataFilesBean {
        /**
         * Primitive int; a missing SceneDataID key leaves 0.
         */
        private int SceneDataID;

        public int getSceneDataID() {
            return SceneDataID;
        }

        public void setSceneDataID(int sceneDataID) {
            SceneDataID = sceneDataID;
        }

        private String AnnexNo;
        private String FileType;
        private String FilePath;
        /**
         * Typed Object while FilePath is a String. A JSON string arrives as a String and JSON null
         * leaves null, so callers must check the type before treating it as a path.
         */
        private Object FileThumbPath;

        public String getAnnexNo() {
            return AnnexNo;
        }

        public void setAnnexNo(String AnnexNo) {
            this.AnnexNo = AnnexNo;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String FileType) {
            this.FileType = FileType;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        /**
         * Returns Object; a cast to String is needed and fails at run time if Gson produced
         * another type.
         */
        public Object getFileThumbPath() {
            return FileThumbPath;
        }

        public void setFileThumbPath(Object FileThumbPath) {
            this.FileThumbPath = FileThumbPath;
        }

        public List<LocationListBean> getLocationList() {
            return LocationList;
        }

        public void setLocationList(List<LocationListBean> LocationList) {
            this.LocationList = LocationList;
        }

        /**
         * Uses LocationListBean, a third location type with a LocationID field instead of
         * RouteLocationID and no sign-time or Wi-Fi fields.
         */
        private List<LocationListBean> LocationList;

        /**
         * A minimal location: int id, place and location types, address, and coordinates as
         * strings.
         */
        public static class LocationListBean {
            private int LocationID;
            private String PlaceType;
            /**
             * Here LocationType is Object and PlaceType is String, the reverse of
             * RouteSceneData.Location, where PlaceType is the Object field.
             */
            private Object LocationType;
            private String Address;
            private String Longitude;
            private String Latitude;

            public int getLocationID() {
                return LocationID;
            }

            public void setLocationID(int LocationID) {
                this.LocationID = LocationID;
            }

            public String getPlaceType() {
                return PlaceType;
            }

            public void setPlaceType(String PlaceType) {
                this.PlaceType = PlaceType;
            }

            /**
             * Returns Object; as with the other Object fields, Gson decides the runtime type from
             * the JSON value's kind.
             */
            public Object getLocationType() {
                return LocationType;
            }

            public void setLocationType(Object LocationType) {
                this.LocationType = LocationType;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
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
    }

    /**
     * One executor: an identity string, name, phone, and a role key and name. It is bound by field
     * name, as nothing is annotated.
     */
    public static class ExecutorListBean {
        /**
         * A string id; comparing it with AttendanceUIdentifyID or any other id must use equals.
         */
        private String UIdentifyID;
        private String UserName;
        /**
         * Kept as a string, so a leading zero or plus sign in the JSON is preserved, which a
         * numeric type would drop.
         */
        private String UserPhone;
        /**
         * Role key and role name are separate strings; nothing here maps one to the other.
         */
        private String RoleSpecKey;
        private String RoleSpecName;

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

        public String getRoleSpecKey() {
            return RoleSpecKey;
        }

        public void setRoleSpecKey(String RoleSpecKey) {
            this.RoleSpecKey = RoleSpecKey;
        }

        /**
         * Returns the stored role name unchanged, null when the key was absent.
         */
        public String getRoleSpecName() {
            return RoleSpecName;
        }

        public void setRoleSpecName(String RoleSpecName) {
            this.RoleSpecName = RoleSpecName;
        }
    }
}
