/*
 * Holds one server reply that combines department groups and their users, each user's reported
 * positions, and per-sentry duty entries with their routes, assigned executors and sign records.
 * Gson fills the three top-level lists and the nested static classes that mirror the nested JSON
 * objects, using the @SerializedName keys or, where a field has no annotation, the field name.
 * Apart from get/set pairs, the only behaviour is Android Parcel support on RouteSceneDataList and
 * its nested Location and SignExecutor, which write and read their fields in a fixed order.
 * Getters return the stored references, so a list changed by a caller changes the bean.
 */
package com.jalneria.secol.model.AppManage;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalneria.secol.model.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nothing here links a DepartmentGroup user to a UserLocation or an Executor entry. Callers join
 * the three lists on the UIdentifyID Strings that each of those types carries, comparing them with
 * equals.
 */
public class DutyExecutorLocationAllBean extends BaseBean {

    /**
     * Bound to the DepartmentGroupList key. When the key is missing, Gson leaves this null rather
     * than an empty list, so check for null before iterating.
     */
    @SerializedName("DepartmentGroupList")
    private List<DepartmentGroup> DepartmentGroupList;

    /**
     * Bound to UserLocationList. Like the other two lists it is null, not empty, when the reply
     * omits the key.
     */
    @SerializedName("UserLocationList")
    private List<UserLocation> UserLocationList;

    /**
     * Bound to ExecutorLocationList. Each element is a duty entry that carries its own routes and
     * executors, so this is the entry point for all sign data in the reply.
     */
    @SerializedName("ExecutorLocationList")
    private List<ExecutorLocation> ExecutorLocationList;

    /**
     * Returns the list held by the bean, not a copy. Adding or removing groups through the result
     * changes what every other holder of this bean sees.
     */
    public List<DepartmentGroup> getDepartmentGroupList() {
        return DepartmentGroupList;
    }

    /**
     * Stores the caller's list by reference. Later changes the caller makes to that list appear
     * here without another call.
     */
    public void setDepartmentGroupList(List<DepartmentGroup> departmentGroupList) {
        DepartmentGroupList = departmentGroupList;
    }


    public List<UserLocation> getUserLocationList() {
        return UserLocationList;
    }

    public void setUserLocationList(List<UserLocation> userLocationList) {
        UserLocationList = userLocationList;
    }

    /**
     * Returns the stored reference. The result may be null if the reply had no
     * ExecutorLocationList key.
     */
    public List<ExecutorLocation> getExecutorLocationList() {
        return ExecutorLocationList;
    }

    public void setExecutorLocationList(List<ExecutorLocation> executorLocationList) {
        ExecutorLocationList = executorLocationList;
    }

    /**
     * One department group and its member users. Each entry carries three group ids and a level as
     * plain ints, and entries are not linked to each other by object references. Any nesting of
     * groups has to be rebuilt by matching these ids.
     */
    public static class DepartmentGroup {
        /**
         * A primitive int, so a missing key reads as 0, which cannot be told apart from a real id
         * of 0. The same holds for the other three int fields of this class.
         */
        @SerializedName("TopDepartmentGroupID")
        private int TopDepartmentGroupID;

        @SerializedName("UpperDepartmentGroupID")
        private int UpperDepartmentGroupID;

        @SerializedName("DepartmentGroupID")
        private int DepartmentGroupID;

        /**
         * Stored as given. No range check ties the level to the ids above.
         */
        @SerializedName("DepartmentGroupLevel")
        private int DepartmentGroupLevel;

        @SerializedName("DepartmentGroupName")
        private String DepartmentGroupName;

        /**
         * Members of this group. Each User has its own DutyList, which gives the nesting group,
         * then user, then duty.
         */
        @SerializedName("UserList")
        private List<User> UserList;

        public int getTopDepartmentGroupID() {
            return TopDepartmentGroupID;
        }

        public void setTopDepartmentGroupID(int topDepartmentGroupID) {
            TopDepartmentGroupID = topDepartmentGroupID;
        }

        public int getUpperDepartmentGroupID() {
            return UpperDepartmentGroupID;
        }

        public void setUpperDepartmentGroupID(int upperDepartmentGroupID) {
            UpperDepartmentGroupID = upperDepartmentGroupID;
        }

        public int getDepartmentGroupID() {
            return DepartmentGroupID;
        }

        public void setDepartmentGroupID(int departmentGroupID) {
            DepartmentGroupID = departmentGroupID;
        }

        public int getDepartmentGroupLevel() {
            return DepartmentGroupLevel;
        }

        public void setDepartmentGroupLevel(int departmentGroupLevel) {
            DepartmentGroupLevel = departmentGroupLevel;
        }

        public String getDepartmentGroupName() {
            return DepartmentGroupName;
        }

        public void setDepartmentGroupName(String departmentGroupName) {
            DepartmentGroupName = departmentGroupName;
        }

        /**
         * Returns the live member list, or null if the key was absent.
         */
        public List<User> getUserList() {
            return UserList;
        }

        public void setUserList(List<User> userList) {
            UserList = userList;
        }

        /**
         * A member inside a department group. UIdentifyID is a String here and in UserLocation,
         * Executor and both SignExecutor classes, so lookups across those lists must use equals,
         * not ==.
         */
        public static class User {
            /**
             * Text identifier bound to UIdentifyID. This is the value other parts of the reply can
             * be matched on.
             */
            @SerializedName("UIdentifyID")
            private String UIdentifyID;

            @SerializedName("UserName")
            private String UserName;

            /**
             * Kept as raw text. UserLocation pairs this key with a RoleSpecName, but this class
             * holds only the key.
             */
            @SerializedName("RoleSpecKey")
            private String RoleSpecKey;

            /**
             * This user's duties. Each Duty carries only an id, which can be matched against
             * ExecutorLocation.DutyID.
             */
            @SerializedName("DutyList")
            private List<Duty> DutyList;

            public String getUIdentifyID() {
                return UIdentifyID;
            }

            /**
             * The parameter has the same name as the field, so the explicit this is needed.
             * Without it, the parameter would be assigned to itself and the field would stay
             * unchanged.
             */
            public void setUIdentifyID(String UIdentifyID) {
                this.UIdentifyID = UIdentifyID;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getRoleSpecKey() {
                return RoleSpecKey;
            }

            public void setRoleSpecKey(String roleSpecKey) {
                RoleSpecKey = roleSpecKey;
            }

            public List<Duty> getDutyList() {
                return DutyList;
            }

            public void setDutyList(List<Duty> dutyList) {
                DutyList = dutyList;
            }

            /**
             * Holds only a DutyID. Because it is an int like ExecutorLocation.DutyID, a user's
             * duties can be matched to duty entries by plain == comparison.
             */
            public static class Duty {


                /**
                 * Reads 0 when the key is absent, and so would match any duty entry whose DutyID
                 * is also 0.
                 */
                @SerializedName("DutyID")
                private int DutyID;

                public int getDutyID() {
                    return DutyID;
                }

                public void setDutyID(int dutyID) {
                    DutyID = dutyID;
                }
            }
        }
    }

    /**
     * Latest position of one user plus two lists of points. Coordinates arrive as Strings, so map
     * or distance code must parse them and deal with null or non-numeric text itself.
     * CurLastTimeDiff and Accuracy are primitives and read 0 when absent.
     */
    public static class UserLocation {

        /**
         * Matches the UIdentifyID used by DepartmentGroup.User and Executor, so callers can join a
         * position to a group member.
         */
        @SerializedName("UIdentifyID")
        private String UIdentifyID;
        @SerializedName("UserName")
        private String UserName;
        /**
         * The current longitude as text. Parse it with Double.parseDouble, which throws on null or
         * non-numeric input.
         */
        @SerializedName("CurLongitude")
        private String CurLongitude;
        @SerializedName("CurLatitude")
        private String CurLatitude;
        /**
         * An int, so an absent key gives 0. Nothing in this class interprets or converts the
         * value.
         */
        @SerializedName("CurLastTimeDiff")
        private int CurLastTimeDiff;
        /**
         * The status text as sent by the server. No set of allowed values is enforced.
         */
        @SerializedName("CurOnlineStatus")
        private String CurOnlineStatus;
        @SerializedName("RoleSpecKey")
        private String RoleSpecKey;
        @SerializedName("RoleSpecName")
        private String RoleSpecName;
        /**
         * A float defaulting to 0 when absent. It is separate from the Accuracy carried on each
         * UserLocus point.
         */
        @SerializedName("Accuracy")
        private float Accuracy;
        /**
         * The raw point list. Each UserLocus has its own numeric Time plus Speed, Bearing and
         * Accuracy values.
         */
        @SerializedName("UserLocusList")
        private List<UserLocus> UserLocusList;
        /**
         * A second list of UsreCorrectLocus points, which carry only coordinates and a boxed Time.
         * This class keeps it apart from UserLocusList and never merges the two.
         */
        @SerializedName("UserLocusCorrectionList")
        private List<UsreCorrectLocus> UserLocusCorrectionList;


        /**
         * Returns the stored correction list, or null if the key was missing.
         */
        public List<UsreCorrectLocus> getUserLocusCorrectionList() {
            return UserLocusCorrectionList;
        }

        public void setUserLocusCorrectionList(List<UsreCorrectLocus> userLocusCorrectionList) {
            UserLocusCorrectionList = userLocusCorrectionList;
        }

        public float getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(float accuracy) {
            Accuracy = accuracy;
        }

        public String getRoleSpecKey() {
            return RoleSpecKey;
        }

        public void setRoleSpecKey(String roleSpecKey) {
            RoleSpecKey = roleSpecKey;
        }

        public String getRoleSpecName() {
            return RoleSpecName;
        }

        public void setRoleSpecName(String roleSpecName) {
            RoleSpecName = roleSpecName;
        }

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getUserName() {
            return UserName;
        }

        /**
         * Here too the parameter shadows the field, so this is required for the assignment to
         * reach the field.
         */
        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getCurLongitude() {
            return CurLongitude;
        }

        public void setCurLongitude(String CurLongitude) {
            this.CurLongitude = CurLongitude;
        }

        public String getCurLatitude() {
            return CurLatitude;
        }

        public void setCurLatitude(String CurLatitude) {
            this.CurLatitude = CurLatitude;
        }

        public int getCurLastTimeDiff() {
            return CurLastTimeDiff;
        }

        public void setCurLastTimeDiff(int CurLastTimeDiff) {
            this.CurLastTimeDiff = CurLastTimeDiff;
        }

        public String getCurOnlineStatus() {
            return CurOnlineStatus;
        }

        public void setCurOnlineStatus(String CurOnlineStatus) {
            this.CurOnlineStatus = CurOnlineStatus;
        }

        /**
         * Returns the stored point list as delivered. This class neither sorts nor filters it.
         */
        public List<UserLocus> getUserLocusList() {
            return UserLocusList;
        }

        public void setUserLocusList(List<UserLocus> UserLocusList) {
            this.UserLocusList = UserLocusList;
        }

        /**
         * One recorded point for a user. Time is a primitive long, while AddTime is a separate
         * String, and nothing here keeps the two consistent.
         */
        public static class UserLocus {

            /**
             * An int id that reads 0 when missing, so 0 cannot mark a real point.
             */
            @SerializedName("LocationInfoID")
            private int LocationInfoID;
            /**
             * Text longitude, the same form as UserLocation's CurLongitude. Callers parse it
             * before use.
             */
            @SerializedName("Longitude")
            private String Longitude;
            @SerializedName("Latitude")
            private String Latitude;
            /**
             * Kept as the server's text. It is not parsed or checked against Time.
             */
            @SerializedName("AddTime")
            private String AddTime;

            /**
             * A float. A point without Speed reads 0, the same as a stationary reading.
             */
            @SerializedName("Speed")
            private float Speed;

            /**
             * A primitive long, so a point without a Time key reads 0. Sorting by Time therefore
             * puts such points first: values 1500, 0 and 1200 sort to 0, 1200, 1500.
             */
            @SerializedName("Time")
            private long Time;

            /**
             * A float defaulting to 0, so a missing Bearing is indistinguishable from a real
             * bearing of 0.
             */
            @SerializedName("Bearing")
            private float Bearing;

            @SerializedName("Accuracy")
            private float Accuracy;


            public float getAccuracy() {
                return Accuracy;
            }

            public void setAccuracy(float accuracy) {
                Accuracy = accuracy;
            }

            public float getSpeed() {
                return Speed;
            }

            public void setSpeed(float speed) {
                Speed = speed;
            }

            public float getBearing() {
                return Bearing;
            }

            public void setBearing(float bearing) {
                Bearing = bearing;
            }

            /**
             * Returns the primitive value, which never needs a null check.
             */
            public long getTime() {
                return Time;
            }

            public void setTime(long time) {
                Time = time;
            }

            public int getLocationInfoID() {
                return LocationInfoID;
            }

            public void setLocationInfoID(int LocationInfoID) {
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

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }
        }

        /**
         * A lighter point type with coordinates and time only. Unlike UserLocus, its Time can be
         * null.
         */
        public static class UsreCorrectLocus {

            @SerializedName("Longitude")
            private String Longitude;
            @SerializedName("Latitude")
            private String Latitude;

            /**
             * A boxed Long, so an absent key leaves null. Unboxing it, for example comparing
             * getTime() with < or assigning it to a long, throws NullPointerException.
             */
            @SerializedName("Time")
            private Long Time;

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String longitude) {
                Longitude = longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String latitude) {
                Latitude = latitude;
            }

            /**
             * Returns the boxed value unchanged. Before comparing two points, check each for null,
             * since Long.compareTo on a null receiver fails.
             */
            public Long getTime() {
                return Time;
            }

            public void setTime(Long time) {
                Time = time;
            }
        }
    }

    /**
     * One duty entry tied to a sentry. It holds place names and text coordinates for the sentry,
     * shift and attendance places, duty timing, attendance-check data, the routes to walk and the
     * assigned executors. Fields are declared in mixed order between their accessors, which does
     * not matter because Gson binds by field.
     */
    public static class ExecutorLocation {

        private String AttendanceQRCode;

        /**
         * Returns the primitive begin value, which is 0 if the key was absent.
         */
        public int getAttendanceEffectiveBeginTime() {
            return AttendanceEffectiveBeginTime;
        }

        public void setAttendanceEffectiveBeginTime(int attendanceEffectiveBeginTime) {
            AttendanceEffectiveBeginTime = attendanceEffectiveBeginTime;
        }

        public int getAttendanceEffectiveEndTime() {
            return AttendanceEffectiveEndTime;
        }

        public void setAttendanceEffectiveEndTime(int attendanceEffectiveEndTime) {
            AttendanceEffectiveEndTime = attendanceEffectiveEndTime;
        }

        /**
         * Two ints with no check that begin is before end. Both read 0 when their keys are
         * missing.
         */
        @SerializedName("AttendanceEffectiveBeginTime")
        private int AttendanceEffectiveBeginTime;
        @SerializedName("AttendanceEffectiveEndTime")
        private int AttendanceEffectiveEndTime;

        /**
         * Bound by field name, like AttendanceQRCode. It is a String here, while the sign records
         * hold their own SignElevation text.
         */
        private String AttendanceElevation;

        /**
         * An unannotated int, bound to a key spelled AttendanceCrossDays. It reads 0 when absent.
         */
        private int AttendanceCrossDays;

        /**
         * An int id. SentryRoute and DutySignRecord use SentryRouteID instead, so routes hang
         * under this entry by containment, not by this id.
         */
        @SerializedName("SentryID")
        private int SentryID;

        @SerializedName("SentryName")
        private String SentryName;

        /**
         * SentryType holds the raw code and SentryTypeName its display text. The two are stored
         * separately, and this class never derives one from the other.
         */
        @SerializedName("SentryType")
        private String SentryType;

        @SerializedName("SentryTypeName")
        private String SentryTypeName;

        @SerializedName("SentryPlaceName")
        private String SentryPlaceName;

        /**
         * Text like every other coordinate in this file. The sentry, shift and attendance
         * coordinates are independent and may differ.
         */
        @SerializedName("SentryLatitude")
        private String SentryLatitude;

        @SerializedName("SentryLongitude")
        private String SentryLongitude;

        @SerializedName("ShiftPlaceName")
        private String ShiftPlaceName;

        @SerializedName("ShiftLatitude")
        private String ShiftLatitude;

        /**
         * The key and the field are both spelled Shiftongitude. The annotation must match the
         * server key exactly, so changing only one spelling stops the shift longitude from
         * loading.
         */
        @SerializedName("Shiftongitude")
        private String Shiftongitude;

        @SerializedName("AttendancePlaceName")
        private String AttendancePlaceName;

        @SerializedName("AttendanceLatitude")
        private String AttendanceLatitude;

        @SerializedName("AttendanceLongitude")
        private String AttendanceLongitude;

        /**
         * An int, directly comparable with DepartmentGroup.User.Duty.DutyID when matching users to
         * duty entries.
         */
        @SerializedName("DutyID")
        private int DutyID;

        @SerializedName("DutyName")
        private String DutyName;

        /**
         * The raw shift-type text. No allowed values are checked here.
         */
        @SerializedName("DutyShiftType")
        private String DutyShiftType;

        /**
         * DutyBeginTime and DutyEndTime are Strings, while the attendance effective times are
         * ints. Comparing them needs a conversion chosen by the caller.
         */
        @SerializedName("DutyBeginTime")
        private String DutyBeginTime;

        @SerializedName("DutyEndTime")
        private String DutyEndTime;

        /**
         * The count as sent by the server, stored independently of ExecutorList. Nothing here
         * keeps it equal to ExecutorList.size().
         */
        @SerializedName("ExecutorNum")
        private int ExecutorNum;

        /**
         * An unannotated String, bound by field name to AttendanceWifiName.
         */
        private String AttendanceWifiName;

        public int getAttendanceCrossDays() {
            return AttendanceCrossDays;
        }

        public void setAttendanceCrossDays(int attendanceCrossDays) {
            AttendanceCrossDays = attendanceCrossDays;
        }

        /**
         * Returns the stored name, or null when the reply did not include the key.
         */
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
         * Declared after its accessors. Gson still binds it by field name, like the other
         * unannotated attendance fields.
         */
        private String AttendanceWifiBSSID;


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

        /**
         * Routes for this duty entry. Each SentryRoute holds its own scenes and a LocationList of
         * SentryRoute.Location.
         */
        @SerializedName("SentryRouteList")
        private List<SentryRoute> SentryRouteList;


        /**
         * The assigned executors, each carrying its own attendance, duty, location-report and
         * abnormal record lists.
         */
        @SerializedName("ExecutorList")
        private List<Executor> ExecutorList;


        public int getSentryID() {
            return SentryID;
        }

        /**
         * The parameter shadows the field, so the explicit this is what makes the assignment
         * stick.
         */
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

        public String getSentryPlaceName() {
            return SentryPlaceName;
        }

        public void setSentryPlaceName(String SentryPlaceName) {
            this.SentryPlaceName = SentryPlaceName;
        }


        public String getSentryLatitude() {
            return SentryLatitude;
        }

        /**
         * The parameter is named latitude, so the bare assignment reaches the field without this.
         */
        public void setSentryLatitude(String latitude) {
            SentryLatitude = latitude;
        }

        public String getSentryLongitude() {
            return SentryLongitude;
        }

        public void setSentryLongitude(String SentryLongitude) {
            this.SentryLongitude = SentryLongitude;
        }

        public String getShiftPlaceName() {
            return ShiftPlaceName;
        }

        public void setShiftPlaceName(String shiftPlaceName) {
            ShiftPlaceName = shiftPlaceName;
        }

        public String getShiftLatitude() {
            return ShiftLatitude;
        }

        public void setShiftLatitude(String shiftLatitude) {
            ShiftLatitude = shiftLatitude;
        }

        public String getShiftongitude() {
            return Shiftongitude;
        }

        public void setShiftongitude(String shiftongitude) {
            Shiftongitude = shiftongitude;
        }

        public String getAttendancePlaceName() {
            return AttendancePlaceName;
        }

        public void setAttendancePlaceName(String AttendancePlaceName) {
            this.AttendancePlaceName = AttendancePlaceName;
        }

        public String getAttendanceLatitude() {
            return AttendanceLatitude;
        }

        public void setAttendanceLatitude(String attendanceLatitude) {
            AttendanceLatitude = attendanceLatitude;
        }

        public String getAttendanceLongitude() {
            return AttendanceLongitude;
        }

        public void setAttendanceLongitude(String AttendanceLongitude) {
            this.AttendanceLongitude = AttendanceLongitude;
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

        public void setDutyBeginTime(String dutyBeginTime) {
            DutyBeginTime = dutyBeginTime;
        }

        public String getDutyEndTime() {
            return DutyEndTime;
        }

        public void setDutyEndTime(String DutyEndTime) {
            this.DutyEndTime = DutyEndTime;
        }

        public int getExecutorNum() {
            return ExecutorNum;
        }

        public void setExecutorNum(int ExecutorNum) {
            this.ExecutorNum = ExecutorNum;
        }

        public List<SentryRoute> getSentryRouteList() {
            return SentryRouteList;
        }

        public void setSentryRouteList(List<SentryRoute> SentryRouteList) {
            this.SentryRouteList = SentryRouteList;
        }

        /**
         * Returns the stored executor list, possibly null. Its size need not equal
         * getExecutorNum().
         */
        public List<Executor> getExecutorList() {
            return ExecutorList;
        }

        public void setExecutorList(List<Executor> ExecutorList) {
            this.ExecutorList = ExecutorList;
        }

        /**
         * A route under a duty entry, carrying scenes and a flat list of check locations.
         * LocationList here resolves to SentryRoute.Location, the plain class declared at the end
         * of this type, not the Parcelable Location nested inside RouteSceneDataList.
         */
        public static class SentryRoute {

            /**
             * An int, the same type as DutySignRecord.SentryRouteID, so sign records can be
             * matched to routes with ==.
             */
            @SerializedName("SentryRouteID")
            private int SentryRouteID;
            @SerializedName("RouteName")
            private String RouteName;
            /**
             * The raw route-type text. No branching on its value happens in this class.
             */
            @SerializedName("RouteType")
            private String RouteType;
            /**
             * Scenes on this route. Each scene carries its own data items, which have their own
             * location lists.
             */
            @SerializedName("RouteSceneList")
            private List<RouteScene> RouteSceneList;
            /**
             * Route-level check locations of type SentryRoute.Location. These cannot be handed to
             * code expecting the Parcelable Location type.
             */
            @SerializedName("LocationList")
            private List<Location> LocationList;

            /**
             * An int that reads 0 when absent. No unit or range is checked here.
             */
            @SerializedName("PeriodInspection")
            private int PeriodInspection;

            public int getPeriodInspection() {
                return PeriodInspection;
            }

            public void setPeriodInspection(int periodInspection) {
                PeriodInspection = periodInspection;
            }

            public int getPeriodInterval() {
                return PeriodInterval;
            }

            public void setPeriodInterval(int periodInterval) {
                PeriodInterval = periodInterval;
            }

            /**
             * Declared after its accessors. Like PeriodInspection it is a primitive int that
             * defaults to 0.
             */
            @SerializedName("PeriodInterval")
            private int PeriodInterval;

            public int getSentryRouteID() {
                return SentryRouteID;
            }

            public void setSentryRouteID(int sentryRouteID) {
                SentryRouteID = sentryRouteID;
            }

            public String getRouteName() {
                return RouteName;
            }

            public void setRouteName(String routeName) {
                RouteName = routeName;
            }

            public String getRouteType() {
                return RouteType;
            }

            public void setRouteType(String routeType) {
                RouteType = routeType;
            }

            public List<RouteScene> getRouteSceneList() {
                return RouteSceneList;
            }

            public void setRouteSceneList(List<RouteScene> routeSceneList) {
                RouteSceneList = routeSceneList;
            }

            public List<Location> getLocationList() {
                return LocationList;
            }

            public void setLocationList(List<Location> locationList) {
                LocationList = locationList;
            }

            /**
             * A scene on the route, with its own coordinates and data items. The uid field is the
             * only member without an annotation.
             */
            public static class RouteScene {


                @SerializedName("RouteSceneID")
                private int RouteSceneID;
                @SerializedName("RouteSceneName")
                private String RouteSceneName;
                @SerializedName("RouteSceneType")
                private String RouteSceneType;
                @SerializedName("RouteSceneAddress")
                private String RouteSceneAddress;
                /**
                 * Scene longitude and latitude are text, stored separately from the coordinates of
                 * the route's locations.
                 */
                @SerializedName("RouteSceneLongitude")
                private String RouteSceneLongitude;
                @SerializedName("RouteSceneLatitude")
                private String RouteSceneLatitude;
                /**
                 * The type named RouteSceneDataList is the element class, so this field is a List
                 * of items. Each item is Parcelable and can travel on its own through an Intent or
                 * Bundle.
                 */
                @SerializedName("RouteSceneDataList")
                private List<RouteSceneDataList> RouteSceneDataList;

                /**
                 * Returns uid, which is null unless the reply had a lowercase uid key or a caller
                 * set it.
                 */
                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                private String uid;


                public int getRouteSceneID() {
                    return RouteSceneID;
                }

                public void setRouteSceneID(int routeSceneID) {
                    RouteSceneID = routeSceneID;
                }

                public String getRouteSceneName() {
                    return RouteSceneName;
                }

                public void setRouteSceneName(String routeSceneName) {
                    RouteSceneName = routeSceneName;
                }

                public String getRouteSceneType() {
                    return RouteSceneType;
                }

                public void setRouteSceneType(String routeSceneType) {
                    RouteSceneType = routeSceneType;
                }

                public String getRouteSceneAddress() {
                    return RouteSceneAddress;
                }

                public void setRouteSceneAddress(String routeSceneAddress) {
                    RouteSceneAddress = routeSceneAddress;
                }

                public String getRouteSceneLongitude() {
                    return RouteSceneLongitude;
                }

                public void setRouteSceneLongitude(String routeSceneLongitude) {
                    RouteSceneLongitude = routeSceneLongitude;
                }

                public String getRouteSceneLatitude() {
                    return RouteSceneLatitude;
                }

                public void setRouteSceneLatitude(String routeSceneLatitude) {
                    RouteSceneLatitude = routeSceneLatitude;
                }

                public List<RouteSceneDataList> getRouteSceneDataList() {
                    return RouteSceneDataList;
                }

                public void setRouteSceneDataList(List<RouteSceneDataList> routeSceneDataList) {
                    RouteSceneDataList = routeSceneDataList;
                }

                /**
                 * A scene data item that implements Parcelable. writeToParcel and the Parcel
                 * constructor handle the eight scalar fields in the same order. LocationList is
                 * not among them, so an item rebuilt from a parcel has a null LocationList.
                 */
                public static class RouteSceneDataList implements Parcelable {


                    /**
                     * An int id and the first value written to and read from the parcel.
                     */
                    @SerializedName("RouteSceneDataID")
                    private int RouteSceneDataID;

                    @SerializedName("SceneDataName")
                    private String SceneDataName;

                    @SerializedName("SceneDataType")
                    private String SceneDataType;

                    /**
                     * A primitive int written with writeInt. Absent JSON gives 0, and 0 survives a
                     * round trip through the parcel.
                     */
                    @SerializedName("SceneDataFloor")
                    private int SceneDataFloor;

                    /**
                     * SceneDataFileNo, SceneDataFileType, SceneDataFilePath and
                     * SceneDataFileThumbPath are plain Strings. Nothing here loads or checks the
                     * paths.
                     */
                    @SerializedName("SceneDataFileNo")
                    private String SceneDataFileNo;

                    @SerializedName("SceneDataFileType")
                    private String SceneDataFileType;

                    @SerializedName("SceneDataFilePath")
                    private String SceneDataFilePath;

                    @SerializedName("SceneDataFileThumbPath")
                    private String SceneDataFileThumbPath;

                    /**
                     * Resolves to RouteSceneDataList.Location, the Parcelable variant. Gson fills
                     * it, but it is not written by this class's writeToParcel.
                     */
                    @SerializedName("LocationList")
                    private List<Location> LocationList;


                    /**
                     * Must read in exactly writeToParcel's order: an int, two Strings, an int,
                     * then four Strings. If SceneDataFloor were read before SceneDataType, readInt
                     * would consume the bytes written for a String, and every later field would
                     * come back wrong.
                     */
                    protected RouteSceneDataList(Parcel in) {
                        RouteSceneDataID = in.readInt();
                        SceneDataName = in.readString();
                        SceneDataType = in.readString();
                        SceneDataFloor = in.readInt();
                        SceneDataFileNo = in.readString();
                        SceneDataFileType = in.readString();
                        SceneDataFilePath = in.readString();
                        SceneDataFileThumbPath = in.readString();
                    }

                    /**
                     * Android finds this public static final field by the name CREATOR when
                     * unparceling. Renaming it or dropping static stops these items from being
                     * read back from an Intent or Bundle, and Gson skips it by default because it
                     * is static.
                     */
                    public static final Creator<RouteSceneDataList> CREATOR = new Creator<RouteSceneDataList>() {
                        @Override
                        public RouteSceneDataList createFromParcel(Parcel in) {
                            // Delegates to the protected Parcel constructor, which is reachable
                            // here because CREATOR is a member of the same class.
                            return new RouteSceneDataList(in);
                        }

                        @Override
                        public RouteSceneDataList[] newArray(int size) {
                            // Allocates an array of the requested size holding only nulls, as
                            // Parcel needs when reading typed arrays.
                            return new RouteSceneDataList[size];
                        }
                    };

                    public int getRouteSceneDataID() {
                        return RouteSceneDataID;
                    }

                    public void setRouteSceneDataID(int routeSceneDataID) {
                        RouteSceneDataID = routeSceneDataID;
                    }

                    public String getSceneDataName() {
                        return SceneDataName;
                    }

                    public void setSceneDataName(String sceneDataName) {
                        SceneDataName = sceneDataName;
                    }

                    public String getSceneDataType() {
                        return SceneDataType;
                    }

                    public void setSceneDataType(String sceneDataType) {
                        SceneDataType = sceneDataType;
                    }

                    public int getSceneDataFloor() {
                        return SceneDataFloor;
                    }

                    public void setSceneDataFloor(int sceneDataFloor) {
                        SceneDataFloor = sceneDataFloor;
                    }

                    public String getSceneDataFileNo() {
                        return SceneDataFileNo;
                    }

                    public void setSceneDataFileNo(String sceneDataFileNo) {
                        SceneDataFileNo = sceneDataFileNo;
                    }

                    public String getSceneDataFileType() {
                        return SceneDataFileType;
                    }

                    public void setSceneDataFileType(String sceneDataFileType) {
                        SceneDataFileType = sceneDataFileType;
                    }

                    public String getSceneDataFilePath() {
                        return SceneDataFilePath;
                    }

                    public void setSceneDataFilePath(String sceneDataFilePath) {
                        SceneDataFilePath = sceneDataFilePath;
                    }

                    public String getSceneDataFileThumbPath() {
                        return SceneDataFileThumbPath;
                    }

                    public void setSceneDataFileThumbPath(String sceneDataFileThumbPath) {
                        SceneDataFileThumbPath = sceneDataFileThumbPath;
                    }

                    public List<Location> getLocationList() {
                        return LocationList;
                    }

                    public void setLocationList(List<Location> locationList) {
                        LocationList = locationList;
                    }

                    /**
                     * Returning 0 declares that the parcel holds no file descriptors, which fits
                     * because only ints and Strings are written.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(RouteSceneDataID);
                        dest.writeString(SceneDataName);
                        dest.writeString(SceneDataType);
                        dest.writeInt(SceneDataFloor);
                        dest.writeString(SceneDataFileNo);
                        dest.writeString(SceneDataFileType);
                        dest.writeString(SceneDataFilePath);
                        dest.writeString(SceneDataFileThumbPath);
                    }

                    /**
                     * A check location under a scene data item. It has the same annotated JSON
                     * fields as SentryRoute.Location plus two public unannotated fields, abnormal
                     * and signTime. Its parcel covers RouteLocationID through SignExecutorNum;
                     * abnormal, signTime and SignExecutorList are not written, so after
                     * unparceling they are false, null and null.
                     */
                    public static class Location implements Parcelable {
                        /**
                         * Public, with no accessor or annotation. Gson binds it from a lowercase
                         * abnormal key, otherwise it stays false, and code may also set it
                         * directly.
                         */
                        public boolean abnormal;

                        /**
                         * Public and lowerCamel, so Gson binds it to a signTime key. That key
                         * differs from the capitalized SignTime keys the sign-record classes read,
                         * because JSON keys are case-sensitive.
                         */
                        public String signTime;

                        /**
                         * An int, while DutySignRecord and DutyLocationReportSignRecord keep
                         * RouteLocationID as a String. Matching them therefore needs
                         * String.valueOf or a parse.
                         */
                        @SerializedName("RouteLocationID")
                        private int RouteLocationID;
                        @SerializedName("Num")
                        private String Num;
                        @SerializedName("PlaceType")
                        private String PlaceType;
                        @SerializedName("LocationType")
                        private String LocationType;
                        @SerializedName("LocationName")
                        private String LocationName;
                        @SerializedName("WifiName")
                        private String WifiName;
                        @SerializedName("WifiBSSID")
                        private String WifiBSSID;
                        @SerializedName("QRCode")
                        private String QRCode;
                        @SerializedName("Elevation")
                        private String Elevation;
                        /**
                         * The blank line before the field does not matter: the annotation still
                         * binds Address to its key.
                         */
                        @SerializedName("Address")

                        private String Address;
                        @SerializedName("Longitude")
                        private String Longitude;
                        @SerializedName("Latitude")
                        private String Latitude;

                        /**
                         * A count stored independently of SignExecutorList and never derived from
                         * its size.
                         */
                        @SerializedName("SignExecutorNum")
                        private int SignExecutorNum;


                        public int getRouteLocationID() {
                            return RouteLocationID;
                        }

                        public void setRouteLocationID(int routeLocationID) {
                            RouteLocationID = routeLocationID;
                        }

                        public String getNum() {
                            return Num;
                        }

                        public void setNum(String num) {
                            Num = num;
                        }

                        public String getPlaceType() {
                            return PlaceType;
                        }

                        public void setPlaceType(String placeType) {
                            PlaceType = placeType;
                        }

                        public String getLocationType() {
                            return LocationType;
                        }

                        /**
                         * There is no matching setter in this class, so LocationName is set only
                         * by Gson or by the Parcel constructor.
                         */
                        public String getLocationName() {
                            return LocationName;
                        }

                        public void setLocationType(String locationType) {
                            LocationType = locationType;
                        }

                        public String getWifiName() {
                            return WifiName;
                        }

                        public void setWifiName(String wifiName) {
                            WifiName = wifiName;
                        }

                        public String getWifiBSSID() {
                            return WifiBSSID;
                        }

                        public void setWifiBSSID(String wifiBSSID) {
                            WifiBSSID = wifiBSSID;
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

                        public void setElevation(String elevation) {
                            Elevation = elevation;
                        }

                        public String getAddress() {
                            return Address;
                        }

                        public void setAddress(String address) {
                            Address = address;
                        }

                        public String getLongitude() {
                            return Longitude;
                        }

                        public void setLongitude(String longitude) {
                            Longitude = longitude;
                        }

                        public String getLatitude() {
                            return Latitude;
                        }

                        public void setLatitude(String latitude) {
                            Latitude = latitude;
                        }

                        public int getSignExecutorNum() {
                            return SignExecutorNum;
                        }

                        public void setSignExecutorNum(int signExecutorNum) {
                            SignExecutorNum = signExecutorNum;
                        }

                        /**
                         * Returns the stored list of the nested Parcelable SignExecutor, or null
                         * when the key was absent.
                         */
                        public List<SignExecutor> getSignExecutorList() {
                            return SignExecutorList;
                        }

                        public void setSignExecutorList(List<SignExecutor> signExecutorList) {
                            SignExecutorList = signExecutorList;
                        }

                        /**
                         * Holds the nested Parcelable SignExecutor type, although the list itself
                         * is not written by Location.writeToParcel.
                         */
                        @SerializedName("SignExecutorList")
                        private List<SignExecutor> SignExecutorList;

                        /**
                         * A person who signed at this location. Its parcel carries UIdentifyID
                         * then UserName.
                         */
                        public static class SignExecutor implements Parcelable {

                            @SerializedName("UIdentifyID")
                            private String UIdentifyID;
                            @SerializedName("UserName")
                            private String UserName;


                            /**
                             * Reads UIdentifyID before UserName, matching writeToParcel. Swapping
                             * the two reads would swap the values without any error.
                             */
                            protected SignExecutor(Parcel in) {
                                UIdentifyID = in.readString();
                                UserName = in.readString();
                            }

                            /**
                             * Named CREATOR and declared public static final so Android can
                             * rebuild a SignExecutor from a Parcel.
                             */
                            public static final Creator<SignExecutor> CREATOR = new Creator<SignExecutor>() {
                                @Override
                                public SignExecutor createFromParcel(Parcel in) {
                                    return new SignExecutor(in);
                                }

                                @Override
                                public SignExecutor[] newArray(int size) {
                                    return new SignExecutor[size];
                                }
                            };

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

                            /**
                             * Returns 0 because only Strings are written, with no file
                             * descriptors.
                             */
                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {
                                dest.writeString(UIdentifyID);
                                dest.writeString(UserName);
                            }
                        }

                        /**
                         * Reads thirteen values in writeToParcel's order: an int, eleven Strings,
                         * then an int. Adding a field means inserting its write and its read at
                         * the same position in both methods.
                         */
                        protected Location(Parcel in) {
                            RouteLocationID = in.readInt();
                            Num = in.readString();
                            PlaceType = in.readString();
                            LocationType = in.readString();
                            LocationName = in.readString();
                            WifiName = in.readString();
                            WifiBSSID = in.readString();
                            QRCode = in.readString();
                            Elevation = in.readString();
                            Address = in.readString();
                            Longitude = in.readString();
                            Latitude = in.readString();
                            SignExecutorNum = in.readInt();
                        }

                        /**
                         * The Android entry point for rebuilding this Location from a Parcel. The
                         * result has abnormal false and signTime null whatever the original held.
                         */
                        public static final Creator<Location> CREATOR = new Creator<Location>() {
                            @Override
                            public Location createFromParcel(Parcel in) {
                                return new Location(in);
                            }

                            @Override
                            public Location[] newArray(int size) {
                                return new Location[size];
                            }
                        };

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(RouteLocationID);
                            dest.writeString(Num);
                            dest.writeString(PlaceType);
                            dest.writeString(LocationType);
                            dest.writeString(LocationName);
                            dest.writeString(WifiName);
                            dest.writeString(WifiBSSID);
                            dest.writeString(QRCode);
                            dest.writeString(Elevation);
                            dest.writeString(Address);
                            dest.writeString(Longitude);
                            dest.writeString(Latitude);
                            dest.writeInt(SignExecutorNum);
                        }
                    }
                }
            }

            /**
             * The JSON-only twin of the Parcelable Location, with the same annotated fields and
             * its own plain SignExecutor but no parcel support. The two classes are distinct
             * types, so an object of one cannot be assigned to a variable of the other.
             */
            public static class Location {
                /**
                 * An int that reads 0 when absent. To match the String RouteLocationID in
                 * DutySignRecord, convert first: location 42 matches a record holding "42" only
                 * after String.valueOf(42).equals("42").
                 */
                @SerializedName("RouteLocationID")
                private int RouteLocationID;

                @SerializedName("Num")
                private String Num;
                @SerializedName("PlaceType")
                private String PlaceType;
                @SerializedName("LocationType")
                private String LocationType;
                @SerializedName("LocationName")
                private String LocationName;
                /**
                 * The WiFi name and BSSID are the location's expected values. The sign records
                 * carry their own SignWifiName and SignWifiBSSID for comparison by callers.
                 */
                @SerializedName("WifiName")
                private String WifiName;
                @SerializedName("WifiBSSID")
                private String WifiBSSID;
                @SerializedName("QRCode")
                private String QRCode;
                @SerializedName("Elevation")
                private String Elevation;
                @SerializedName("Address")
                private String Address;
                @SerializedName("Longitude")
                private String Longitude;
                @SerializedName("Latitude")
                private String Latitude;
                /**
                 * A primitive int that defaults to 0. It is not recomputed from SignExecutorList.
                 */
                @SerializedName("SignExecutorNum")
                private int SignExecutorNum;

                /**
                 * Holds the plain SignExecutor nested below, not the Parcelable one inside
                 * RouteSceneDataList.Location.
                 */
                @SerializedName("SignExecutorList")
                private List<SignExecutor> SignExecutorList;

                public int getRouteLocationID() {
                    return RouteLocationID;
                }

                public void setRouteLocationID(int routeLocationID) {
                    RouteLocationID = routeLocationID;
                }

                public String getNum() {
                    return Num;
                }

                public void setNum(String Num) {
                    this.Num = Num;
                }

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

                /**
                 * This class has both getLocationName and setLocationName, declared apart from the
                 * other accessors.
                 */
                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String LocationName) {
                    this.LocationName = LocationName;
                }

                public void setLatitude(String Latitude) {
                    this.Latitude = Latitude;
                }

                public int getSignExecutorNum() {
                    return SignExecutorNum;
                }

                public void setSignExecutorNum(int signExecutorNum) {
                    SignExecutorNum = signExecutorNum;
                }

                public List<SignExecutor> getSignExecutorList() {
                    return SignExecutorList;
                }

                public void setSignExecutorList(List<SignExecutor> signExecutorList) {
                    SignExecutorList = signExecutorList;
                }

                /**
                 * A plain signer record with the same two keys as the Parcelable SignExecutor, but
                 * usable only through JSON.
                 */
                public static class SignExecutor {

                    @SerializedName("UIdentifyID")
                    private String UIdentifyID;
                    @SerializedName("UserName")
                    private String UserName;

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
                }

            }
        }

        /**
         * An assigned person with overtime values and four lists of records. The overtime time
         * fields are ints and OvertimeStartFlag is a String; each list stays null when its key is
         * missing.
         */
        public static class Executor {

            /**
             * Matches UserLocation.UIdentifyID, which lets callers pair an executor with that
             * user's position.
             */
            @SerializedName("UIdentifyID")
            private String UIdentifyID;
            @SerializedName("UserName")
            private String UserName;

            /**
             * OvertimeStartTime and OvertimeEffectiveTime are ints that read 0 when absent. No
             * ordering between them is checked.
             */
            @SerializedName("OvertimeStartTime")
            private int OvertimeStartTime;
            @SerializedName("OvertimeEffectiveTime")
            private int OvertimeEffectiveTime;
            /**
             * The flag is kept as text. This class neither parses nor tests it.
             */
            @SerializedName("OvertimeStartFlag")
            private String OvertimeStartFlag;
            /**
             * Attendance sign records for this executor, separate from the duty sign records
             * below.
             */
            @SerializedName("AttendanceSignRecordList")
            private List<AttendanceSignRecord> AttendanceSignRecordList;
            /**
             * Duty sign records. Each one names a SentryRouteID and a String RouteLocationID that
             * point back into this duty entry's routes.
             */
            @SerializedName("DutySignRecordList")
            private List<DutySignRecord> DutySignRecordList;

            /**
             * Location-report sign records, which reuse most of the field set of DutySignRecord
             * but keep EffectiveDistance as a String.
             */
            @SerializedName("DutyLocationReportSignRecordList")
            private List<DutyLocationReportSignRecord> DutyLocationReportSignRecordList;

            /**
             * Abnormal records. The element class has no annotations and binds by field name.
             */
            @SerializedName("DutyAbnormalRecordList")
            private List<DutyAbnormalRecord> DutyAbnormalRecordList;

            public List<DutyLocationReportSignRecord> getDutyLocationReportSignRecordList() {
                return DutyLocationReportSignRecordList;
            }

            public void setDutyLocationReportSignRecordList(List<DutyLocationReportSignRecord> dutyLocationReportSignRecordList) {
                DutyLocationReportSignRecordList = dutyLocationReportSignRecordList;
            }

            public List<DutyAbnormalRecord> getDutyAbnormalRecordList() {
                return DutyAbnormalRecordList;
            }

            public void setDutyAbnormalRecordList(List<DutyAbnormalRecord> dutyAbnormalRecordList) {
                DutyAbnormalRecordList = dutyAbnormalRecordList;
            }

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


            public int getOvertimeStartTime() {
                return OvertimeStartTime;
            }

            public void setOvertimeStartTime(int overtimeStartTime) {
                OvertimeStartTime = overtimeStartTime;
            }

            /**
             * The parameter is named overTime, but it sets OvertimeEffectiveTime;
             * getOvertimeEffectiveTime below reads it back.
             */
            public void setOvertimeEffectiveTime(int overTime) {
                OvertimeEffectiveTime = overTime;
            }

            public int getOvertimeEffectiveTime() {
                return OvertimeEffectiveTime;
            }

            public String getOvertimeStartFlag() {
                return OvertimeStartFlag;
            }

            public void setOvertimeStartFlag(String overtimeStartFlag) {
                OvertimeStartFlag = overtimeStartFlag;
            }

            public List<AttendanceSignRecord> getAttendanceSignRecordList() {
                return AttendanceSignRecordList;
            }

            public void setAttendanceSignRecordList(List<AttendanceSignRecord> AttendanceSignRecordList) {
                this.AttendanceSignRecordList = AttendanceSignRecordList;
            }

            public List<DutySignRecord> getDutySignRecordList() {
                return DutySignRecordList;
            }

            public void setDutySignRecordList(List<DutySignRecord> DutySignRecordList) {
                this.DutySignRecordList = DutySignRecordList;
            }


            public static class DutyAbnormalRecord {

                /**
                 * A String id, unlike the int ids used by the route and location classes.
                 */
                private String AbnormalRecordID;
                private String Longitude;
                private String Latitude;
                /**
                 * The raw status text. No values are checked or mapped here.
                 */
                private String RecordStatus;
                private String Content;
                private String AddTime;

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public String getAbnormalRecordID() {
                    return AbnormalRecordID;
                }

                public void setAbnormalRecordID(String AbnormalRecordID) {
                    this.AbnormalRecordID = AbnormalRecordID;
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

                public String getRecordStatus() {
                    return RecordStatus;
                }

                public void setRecordStatus(String RecordStatus) {
                    this.RecordStatus = RecordStatus;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String AddTime) {
                    this.AddTime = AddTime;
                }
            }

            /**
             * Fields use lowerCamel names, but the annotations bind them to capitalized keys such
             * as SignDate. The annotation, not the field name, decides the key, so renaming fields
             * is harmless as long as the annotations stay.
             */
            public static class DutyLocationReportSignRecord {

                @SerializedName("SignDate")
                private String signDate;
                @SerializedName("SignTime")
                private String signTime;
                @SerializedName("SignStatus")
                private String signStatus;
                @SerializedName("SignPlaceName")
                private String signPlaceName;
                @SerializedName("SignPlaceLongitude")
                private String signPlaceLongitude;
                @SerializedName("SignPlaceLatitude")
                private String signPlaceLatitude;
                @SerializedName("SignPlaceType")
                private String signPlaceType;
                @SerializedName("LocationName")
                private String locationName;
                /**
                 * A String here, while DutySignRecord uses a float EffectiveDistance. Code shared
                 * between the two record types must parse this one first.
                 */
                @SerializedName("EffectiveDistance")
                private String effectiveDistance;
                @SerializedName("SignPlaceDistance")
                private String signPlaceDistance;
                /**
                 * The status and distance as sent by the server. No distance is computed or
                 * compared in this class.
                 */
                @SerializedName("SignPlaceDistanceStatus")
                private String signPlaceDistanceStatus;
                @SerializedName("SignMode")
                private String signMode;
                @SerializedName("SignWifiName")
                private String signWifiName;
                @SerializedName("SignWifiBSSID")
                private String signWifiBSSID;

                /**
                 * SignIBeaconIdentity and SignIBeaconName are declared on either side of their
                 * accessors and bind only through their annotations.
                 */
                @SerializedName("SignIBeaconIdentity")
                private String signIBeaconIdentity;

                public String getSignIBeaconName() {
                    return signIBeaconName;
                }

                public void setSignIBeaconName(String signIBeaconName) {
                    this.signIBeaconName = signIBeaconName;
                }

                public String getSignIBeaconIdentity() {
                    return signIBeaconIdentity;
                }

                public void setSignIBeaconIdentity(String signIBeaconIdentity) {
                    this.signIBeaconIdentity = signIBeaconIdentity;
                }

                @SerializedName("SignIBeaconName")
                private String signIBeaconName;

                @SerializedName("SignQRCode")
                private String signQRCode;
                @SerializedName("SignElevation")
                private String signElevation;
                @SerializedName("SignImg")
                private String signImg;
                @SerializedName("SignImgThumb")
                private String signImgThumb;

                /**
                 * RouteLocationID and LocationSignID are Strings here. Comparing them with a
                 * Location's int RouteLocationID needs a conversion.
                 */
                @SerializedName("RouteLocationID")
                private String routeLocationID;
                @SerializedName("LocationSignID")
                private String locationSignID;


                public String getLocationSignID() {
                    return locationSignID;
                }

                public void setLocationSignID(String locationSignID) {
                    this.locationSignID = locationSignID;
                }

                public String getRouteLocationID() {
                    return routeLocationID;
                }

                public void setRouteLocationID(String routeLocationID) {
                    this.routeLocationID = routeLocationID;
                }


                public String getSignPlaceType() {
                    return signPlaceType;
                }

                public void setSignPlaceType(String signPlaceType) {
                    this.signPlaceType = signPlaceType;
                }

                public String getLocationName() {
                    return locationName;
                }

                public void setLocationName(String locationName) {
                    this.locationName = locationName;
                }

                public String getEffectiveDistance() {
                    return effectiveDistance;
                }

                public void setEffectiveDistance(String effectiveDistance) {
                    this.effectiveDistance = effectiveDistance;
                }

                public String getSignMode() {
                    return signMode;
                }

                public void setSignMode(String signMode) {
                    this.signMode = signMode;
                }

                public String getSignWifiName() {
                    return signWifiName;
                }

                public void setSignWifiName(String signWifiName) {
                    this.signWifiName = signWifiName;
                }

                public String getSignWifiBSSID() {
                    return signWifiBSSID;
                }

                public void setSignWifiBSSID(String signWifiBSSID) {
                    this.signWifiBSSID = signWifiBSSID;
                }

                public String getSignQRCode() {
                    return signQRCode;
                }

                public void setSignQRCode(String signQRCode) {
                    this.signQRCode = signQRCode;
                }

                public String getSignElevation() {
                    return signElevation;
                }

                public void setSignElevation(String signElevation) {
                    this.signElevation = signElevation;
                }

                public String getSignImg() {
                    return signImg;
                }

                public void setSignImg(String signImg) {
                    this.signImg = signImg;
                }

                public String getSignImgThumb() {
                    return signImgThumb;
                }

                public void setSignImgThumb(String signImgThumb) {
                    this.signImgThumb = signImgThumb;
                }

                public String getSignPlaceName() {
                    return signPlaceName;
                }

                public void setSignPlaceName(String signPlaceName) {
                    this.signPlaceName = signPlaceName;
                }

                public String getSignPlaceLongitude() {
                    return signPlaceLongitude;
                }

                public void setSignPlaceLongitude(String signPlaceLongitude) {
                    this.signPlaceLongitude = signPlaceLongitude;
                }

                public String getSignPlaceLatitude() {
                    return signPlaceLatitude;
                }

                public void setSignPlaceLatitude(String signPlaceLatitude) {
                    this.signPlaceLatitude = signPlaceLatitude;
                }

                public String getSignPlaceDistance() {
                    return signPlaceDistance;
                }

                public void setSignPlaceDistance(String signPlaceDistance) {
                    this.signPlaceDistance = signPlaceDistance;
                }

                public String getSignPlaceDistanceStatus() {
                    return signPlaceDistanceStatus;
                }

                public void setSignPlaceDistanceStatus(String signPlaceDistanceStatus) {
                    this.signPlaceDistanceStatus = signPlaceDistanceStatus;
                }

                public String getSignStatus() {
                    return signStatus;
                }

                public void setSignStatus(String signStatus) {
                    this.signStatus = signStatus;
                }

                public String getSignTime() {
                    return signTime;
                }

                public void setSignTime(String signTime) {
                    this.signTime = signTime;
                }

                public String getSignDate() {
                    return signDate;
                }

                public void setSignDate(String signDate) {
                    this.signDate = signDate;
                }
            }


            /**
             * An attendance sign with mode, place, distance and media fields. Distances are split
             * between a float SignEffectiveDistance and a String SignDistance.
             */
            public static class AttendanceSignRecord {

                @SerializedName("SignRecordID")
                private String SignRecordID;
                @SerializedName("SignType")
                private String SignType;

                @SerializedName("SignMode")
                private String SignMode;

                @SerializedName("SignWifiName")
                private String SignWifiName;
                @SerializedName("SignWifiBSSID")
                private String SignWifiBSSID;

                /**
                 * The QR text captured at signing, held as a plain String for callers to compare
                 * with the duty entry's AttendanceQRCode.
                 */
                @SerializedName("SignQRCode")
                private String SignQRCode;

                public String getSignDistanceStatus() {
                    return SignDistanceStatus;
                }

                public void setSignDistanceStatus(String signDistanceStatus) {
                    SignDistanceStatus = signDistanceStatus;
                }

                /**
                 * Returns the primitive float, which is 0 when the key was absent.
                 */
                public float getSignEffectiveDistance() {
                    return SignEffectiveDistance;
                }

                public void setSignEffectiveDistance(float signEffectiveDistance) {
                    SignEffectiveDistance = signEffectiveDistance;
                }

                /**
                 * A float, while SignDistance is a String. Comparing them needs parsing, for
                 * example Float.parseFloat("35.5") <= 50f is true; a null SignDistance makes
                 * parseFloat throw NullPointerException, and non-numeric text throws
                 * NumberFormatException.
                 */
                @SerializedName("SignEffectiveDistance")
                private float SignEffectiveDistance;

                /**
                 * Kept next to SignEffectiveDistance but as text. No result is derived from the
                 * two distances here.
                 */
                @SerializedName("SignDistanceStatus")
                private String SignDistanceStatus;
                @SerializedName("SignElevation")
                private String SignElevation;
                @SerializedName("SignImg")
                private String SignImg;
                @SerializedName("SignImgThumb")
                private String SignImgThumb;
                @SerializedName("SignPlaceName")
                private String SignPlaceName;
                @SerializedName("SignLongitude")
                private String SignLongitude;
                @SerializedName("SignLatitude")
                private String SignLatitude;
                /**
                 * The measured distance as text, left for callers to parse.
                 */
                @SerializedName("SignDistance")
                private String SignDistance;

                @SerializedName("SignStatus")
                private String SignStatus;
                /**
                 * SignTime and SignDate are separate Strings. Nothing combines or checks them.
                 */
                @SerializedName("SignTime")
                private String SignTime;
                @SerializedName("SignDate")
                private String SignDate;

                public String getSignRecordID() {
                    return SignRecordID;
                }

                public void setSignRecordID(String signRecordID) {
                    SignRecordID = signRecordID;
                }

                public String getSignType() {
                    return SignType;
                }

                public void setSignType(String SignType) {
                    this.SignType = SignType;
                }


                public String getSignMode() {
                    return SignMode;
                }

                public void setSignMode(String SignMode) {
                    this.SignMode = SignMode;
                }


                public String getSignWifiName() {
                    return SignWifiName;
                }

                public void setSignWifiName(String SignWifiName) {
                    this.SignWifiName = SignWifiName;
                }

                public String getSignWifiBSSID() {
                    return SignWifiBSSID;
                }

                public void setSignWifiBSSID(String SignWifiBSSID) {
                    this.SignWifiBSSID = SignWifiBSSID;
                }

                public String getSignQRCode() {
                    return SignQRCode;
                }

                public void setSignQRCode(String SignQRCode) {
                    this.SignQRCode = SignQRCode;
                }

                public String getSignElevation() {
                    return SignElevation;
                }

                public void setSignElevation(String signElevation) {
                    SignElevation = signElevation;
                }

                public String getSignImg() {
                    return SignImg;
                }

                public void setSignImg(String signImg) {
                    SignImg = signImg;
                }

                public String getSignImgThumb() {
                    return SignImgThumb;
                }

                public void setSignImgThumb(String signImgThumb) {
                    SignImgThumb = signImgThumb;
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

                public String getSignDistance() {
                    return SignDistance;
                }

                public void setSignDistance(String signDistance) {
                    SignDistance = signDistance;
                }


                public String getSignStatus() {
                    return SignStatus;
                }

                public void setSignStatus(String signStatus) {
                    SignStatus = signStatus;
                }

                public String getSignTime() {
                    return SignTime;
                }

                public void setSignTime(String signTime) {
                    SignTime = signTime;
                }

                public String getSignDate() {
                    return SignDate;
                }

                public void setSignDate(String signDate) {
                    SignDate = signDate;
                }
            }

            /**
             * A sign at a route location. It links to routes by SentryRouteID, an int like
             * SentryRoute.SentryRouteID, and by RouteLocationID, a String unlike Location's int.
             */
            public static class DutySignRecord {

                /**
                 * Reads 0 when absent, which matches no real route unless a route id is also 0.
                 */
                @SerializedName("SentryRouteID")
                private int SentryRouteID;
                /**
                 * Text, so matching against an int RouteLocationID uses String.valueOf or
                 * Integer.parseInt. The latter throws NumberFormatException on non-numeric text.
                 */
                @SerializedName("RouteLocationID")
                private String RouteLocationID;
                @SerializedName("LocationSignID")
                private String LocationSignID;
                @SerializedName("LocationName")
                private String LocationName;
                @SerializedName("SignPlaceType")
                private String SignPlaceType;
                /**
                 * A float that reads 0 when missing. A 0 limit would fail any nonzero distance
                 * that callers compare against it.
                 */
                @SerializedName("EffectiveDistance")
                private float EffectiveDistance;
                @SerializedName("SignDate")
                private String SignDate;
                @SerializedName("SignStatus")
                private String SignStatus;
                @SerializedName("SignTime")
                private String SignTime;
                @SerializedName("SignPlaceName")
                private String SignPlaceName;
                @SerializedName("SignPlaceLongitude")
                private String SignPlaceLongitude;
                @SerializedName("SignPlaceLatitude")
                private String SignPlaceLatitude;
                @SerializedName("SignPlaceDistance")
                private String SignPlaceDistance;
                /**
                 * The status as sent by the server. This class does not derive it from
                 * SignPlaceDistance and EffectiveDistance.
                 */
                @SerializedName("SignPlaceDistanceStatus")
                private String SignPlaceDistanceStatus;
                @SerializedName("SignMode")
                private String SignMode;
                @SerializedName("SignWifiName")
                private String SignWifiName;
                @SerializedName("SignWifiBSSID")
                private String SignWifiBSSID;
                @SerializedName("SignElevation")
                private String SignElevation;

                /**
                 * Declared between other members with its own accessors. It binds through its
                 * annotation like every other field here.
                 */
                @SerializedName("SignQRCode")
                private String SignQRCode;

                public String getSignQRCode() {
                    return SignQRCode;
                }

                public void setSignQRCode(String signQRCode) {
                    SignQRCode = signQRCode;
                }

                /**
                 * SignImg and SignImgThumb are kept as plain Strings. Nothing here loads or checks
                 * them.
                 */
                @SerializedName("SignImg")
                private String SignImg;
                @SerializedName("SignImgThumb")
                private String SignImgThumb;

                public int getSentryRouteID() {
                    return SentryRouteID;
                }

                public void setSentryRouteID(int sentryRouteID) {
                    SentryRouteID = sentryRouteID;
                }

                /**
                 * Returns the primitive float limit. Other record types hold the same concept as a
                 * String.
                 */
                public float getEffectiveDistance() {
                    return EffectiveDistance;
                }

                public void setEffectiveDistance(float effectiveDistance) {
                    EffectiveDistance = effectiveDistance;
                }

                public String getSignPlaceDistanceStatus() {
                    return SignPlaceDistanceStatus;
                }

                public void setSignPlaceDistanceStatus(String signPlaceDistanceStatus) {
                    SignPlaceDistanceStatus = signPlaceDistanceStatus;
                }

                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }

                public String getSignPlaceType() {
                    return SignPlaceType;
                }

                public void setSignPlaceType(String signPlaceType) {
                    SignPlaceType = signPlaceType;
                }

                public String getLocationSignID() {
                    return LocationSignID;
                }

                public void setLocationSignID(String locationSignID) {
                    LocationSignID = locationSignID;
                }

                public String getRouteLocationID() {
                    return RouteLocationID;
                }

                /**
                 * The parameter shadows the field, so this is required to store the String id.
                 */
                public void setRouteLocationID(String RouteLocationID) {
                    this.RouteLocationID = RouteLocationID;
                }

                public String getSignWifiName() {
                    return SignWifiName;
                }

                public void setSignWifiName(String signWifiName) {
                    SignWifiName = signWifiName;
                }

                public String getSignWifiBSSID() {
                    return SignWifiBSSID;
                }

                public void setSignWifiBSSID(String signWifiBSSID) {
                    SignWifiBSSID = signWifiBSSID;
                }

                public String getSignElevation() {
                    return SignElevation;
                }

                public void setSignElevation(String signElevation) {
                    SignElevation = signElevation;
                }

                public String getSignPlaceName() {
                    return SignPlaceName;
                }

                public void setSignPlaceName(String signPlaceName) {
                    SignPlaceName = signPlaceName;
                }

                public String getSignDate() {
                    return SignDate;
                }

                public void setSignDate(String SignDate) {
                    this.SignDate = SignDate;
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

                public String getSignPlaceDistance() {
                    return SignPlaceDistance;
                }

                public void setSignPlaceDistance(String SignPlaceDistance) {
                    this.SignPlaceDistance = SignPlaceDistance;
                }

                public String getSignMode() {
                    return SignMode;
                }

                public void setSignMode(String SignMode) {
                    this.SignMode = SignMode;
                }

                public String getSignImg() {
                    return SignImg;
                }

                public void setSignImg(String SignImg) {
                    this.SignImg = SignImg;
                }

                public String getSignImgThumb() {
                    return SignImgThumb;
                }

                public void setSignImgThumb(String SignImgThumb) {
                    this.SignImgThumb = SignImgThumb;
                }
            }
        }
    }
}
