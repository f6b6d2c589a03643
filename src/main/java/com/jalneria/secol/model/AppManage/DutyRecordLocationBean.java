/*
 * Holds a nested data tree that Gson can fill from JSON. The root extends BaseBean and carries one
 * user block plus a list of entries. Each entry fans out into routes, route points, scene data
 * with their own points, and per-person sign, report and abnormal records. No member computes
 * anything: every getter returns the stored field and every setter stores the given reference, so
 * the tree holds exactly what the parser or a caller put there. Object and String fields and lists
 * stay null until set, numeric primitives start at zero, and callers walk the tree top-down from
 * getUserLocationInfo and getExecutorLocationList.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. Whatever BaseBean adds is inherited, and the two fields below are the only
 * state declared here. With Gson's default naming a field's Java name is its JSON key, so these
 * capitalised names must match the payload letter for letter, and renaming one silently leaves it
 * null after parsing.
 */
public class DutyRecordLocationBean extends BaseBean {

    /**
     * A single object, not a list, so the payload is expected to carry one user block. It is null
     * when the key is missing from the JSON or was never set.
     */
    private UserLocationInfoBean UserLocationInfo;
    /**
     * Gson fills a List in the order of the JSON array, so index 0 is the first entry sent. It is
     * null rather than empty when the key is absent.
     */
    private List<ExecutorLocationListBean> ExecutorLocationList;


    /**
     * Returns the stored object itself, so edits made through it change this bean's tree and every
     * other holder of the same reference.
     */
    public UserLocationInfoBean getUserLocationInfo() {
        return UserLocationInfo;
    }

    public void setUserLocationInfo(UserLocationInfoBean UserLocationInfo) {
        this.UserLocationInfo = UserLocationInfo;
    }

    /**
     * May return null when nothing was parsed or set. A for-each loop over the result then throws
     * NullPointerException, so callers check for null first.
     */
    public List<ExecutorLocationListBean> getExecutorLocationList() {
        return ExecutorLocationList;
    }

    /**
     * Keeps the caller's list without copying it, so later adds or removes on that list show
     * through here. Passing null clears the entry.
     */
    public void setExecutorLocationList(List<ExecutorLocationListBean> executorLocationList) {
        ExecutorLocationList = executorLocationList;
    }

    /**
     * One user and two separate point sequences: the raw track in UserLocusList and a corrected
     * track in UserLocusCorrectionList. Their element types differ, so the two lists can't be
     * merged or swapped without converting each point by hand.
     */
    public static class UserLocationInfoBean {

        /**
         * Text identifier that also appears in ExecutorListBean and both SignExecutorListBean
         * classes. Matching across them must use equals, since == compares references and two
         * parsed strings with the same text are generally different objects.
         */
        private String UIdentifyID;
        private String UserName;
        private String RoleSpecKey;
        private String RoleSpecName;
        /**
         * Points in JSON array order. Nothing here sorts them by Time or AddTime, so any ordering
         * a caller needs must be applied after reading.
         */
        private List<UserLocusListBean> UserLocusList;
        /**
         * Read under the JSON key UserLocusCorrectionList by default naming, even though the
         * element class carries its own explicit key annotations.
         */
        private List<UsreCorrectLocus> UserLocusCorrectionList;

        public List<UsreCorrectLocus> getUserLocusCorrectionList() {
            return UserLocusCorrectionList;
        }

        public void setUserLocusCorrectionList(List<UsreCorrectLocus> userLocusCorrectionList) {
            UserLocusCorrectionList = userLocusCorrectionList;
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

        public String getRoleSpecKey() {
            return RoleSpecKey;
        }

        public void setRoleSpecKey(String RoleSpecKey) {
            this.RoleSpecKey = RoleSpecKey;
        }

        public String getRoleSpecName() {
            return RoleSpecName;
        }

        public void setRoleSpecName(String RoleSpecName) {
            this.RoleSpecName = RoleSpecName;
        }

        /**
         * Returns null when the key was absent, which is different from an empty list. Test for
         * both before drawing or counting points.
         */
        public List<UserLocusListBean> getUserLocusList() {
            return UserLocusList;
        }

        public void setUserLocusList(List<UserLocusListBean> UserLocusList) {
            this.UserLocusList = UserLocusList;
        }

        /**
         * One track point. Accuracy, Speed, Bearing, LocationInfoID and Time are primitives, so a
         * point whose JSON omits any of them reads back as 0 (0.0f or 0L). That looks the same as
         * a real zero value.
         */
        public static class UserLocusListBean {

            /**
             * Text time stamp kept as sent, beside the numeric Time below. Nothing here converts
             * one into the other or checks that they agree.
             */
            private String AddTime;
            /**
             * A JSON number is narrowed to float, which holds about seven significant digits. For
             * example, 12.345678901 is stored as roughly 12.345679.
             */
            private float Accuracy;
            /**
             * Gson rejects a JSON value that does not fit an int, for example 3000000000, with a
             * JsonSyntaxException. That fails the whole parse rather than just this point.
             */
            private int LocationInfoID;
            /**
             * Coordinates are kept as text. To use them as numbers, call Double.parseDouble, which
             * throws NullPointerException on null and NumberFormatException on an empty or
             * malformed string.
             */
            private String Longitude;
            private String Latitude;
            private float Speed;
            private float Bearing;
            /**
             * long holds values far past the int range that caps LocationInfoID. No unit is fixed
             * by this class.
             */
            private long Time;

            /**
             * Returns the raw text, or null if absent. Parse it with the same format the sender
             * used.
             */
            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public float getAccuracy() {
                return Accuracy;
            }

            public void setAccuracy(float Accuracy) {
                this.Accuracy = Accuracy;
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

            public float getSpeed() {
                return Speed;
            }

            public void setSpeed(float Speed) {
                this.Speed = Speed;
            }

            public float getBearing() {
                return Bearing;
            }

            public void setBearing(float Bearing) {
                this.Bearing = Bearing;
            }

            /**
             * Always yields a number, 0L when the key was missing, unlike the boxed Time in
             * UsreCorrectLocus, which can be null.
             */
            public long getTime() {
                return Time;
            }

            public void setTime(long Time) {
                this.Time = Time;
            }
        }

        public static class UsreCorrectLocus {
            @SerializedName("Longitude")
            private String Longitude;
            @SerializedName("Latitude")
            private String Latitude;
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
             * Can return null. This is the main difference from the primitive Time in
             * UserLocusListBean when the two tracks are compared point by point.
             */
            public Long getTime() {
                return Time;
            }

            /**
             * Accepts null, which is kept as null and is not turned into zero.
             */
            public void setTime(Long time) {
                Time = time;
            }
        }
    }

    /**
     * One entry in the root list. It groups Sentry fields, two more coordinate sets (Shift and
     * Attendance) kept apart as strings, attendance check data for Wi-Fi, QR code and elevation,
     * duty timing, and two child lists: routes and people.
     */
    public static class ExecutorLocationListBean {

        /**
         * Primitive int, so an entry whose JSON lacks SentryID reads as 0. Code cannot tell that
         * from a real ID of 0.
         */
        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String SentryTypeName;
        private String SentryPlaceName;
        /**
         * Three separate latitude and longitude pairs live in this class (Sentry, Shift,
         * Attendance). None is derived from another, so each must be parsed and null-checked on
         * its own.
         */
        private String SentryLatitude;
        private String SentryLongitude;
        private String ShiftPlaceName;
        private String ShiftLatitude;
        private String ShiftLongitude;
        private String AttendanceWifiName;
        /**
         * String here, but the matching WifiBSSID in the route-level LocationListBean is typed
         * Object. Compare them through toString after a null check rather than by casting.
         */
        private String AttendanceWifiBSSID;
        private String AttendanceQRCode;
        /**
         * Elevation is text like the coordinates, so any numeric comparison needs parsing first.
         */
        private String AttendanceElevation;
        private String AttendancePlaceName;
        private String AttendanceLatitude;
        private String AttendanceLongitude;
        /**
         * The two attendance window bounds are plain ints with no unit fixed here. They differ in
         * type from the DutyBeginTime and DutyEndTime strings, so comparing the two families needs
         * a conversion step. Nothing checks that begin is not after end.
         */
        private int AttendanceEffectiveBeginTime;
        private int AttendanceEffectiveEndTime;
        private int DutyID;
        private String DutyName;
        /**
         * Compare shift types with equals. A missing key leaves null, so call equals on a constant
         * rather than on this value.
         */
        private String DutyShiftType;
        /**
         * Kept as text in whatever format the sender used. This class does no parsing.
         */
        private String DutyBeginTime;
        private String DutyEndTime;
        /**
         * Stored as given. Nothing here keeps it equal to ExecutorList's size, so a count shown
         * from this field and one taken from the list can differ, for example 3 against a list of
         * 2.
         */
        private int ExecutorNum;
        /**
         * Child routes in JSON order. A null list and an empty list both mean no routes to show,
         * but only the null one throws when iterated.
         */
        private List<SentryRouteListBean> SentryRouteList;
        /**
         * People attached to this entry, each carrying their own sign, report and abnormal record
         * lists.
         */
        private List<ExecutorListBean> ExecutorList;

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

        public String getShiftPlaceName() {
            return ShiftPlaceName;
        }

        public void setShiftPlaceName(String ShiftPlaceName) {
            this.ShiftPlaceName = ShiftPlaceName;
        }

        public String getShiftLatitude() {
            return ShiftLatitude;
        }

        public void setShiftLatitude(String ShiftLatitude) {
            this.ShiftLatitude = ShiftLatitude;
        }

        public String getShiftLongitude() {
            return ShiftLongitude;
        }

        public void setShiftLongitude(String ShiftLongitude) {
            this.ShiftLongitude = ShiftLongitude;
        }

        public String getAttendanceWifiName() {
            return AttendanceWifiName;
        }

        public void setAttendanceWifiName(String AttendanceWifiName) {
            this.AttendanceWifiName = AttendanceWifiName;
        }

        public String getAttendanceWifiBSSID() {
            return AttendanceWifiBSSID;
        }

        public void setAttendanceWifiBSSID(String AttendanceWifiBSSID) {
            this.AttendanceWifiBSSID = AttendanceWifiBSSID;
        }

        public String getAttendanceQRCode() {
            return AttendanceQRCode;
        }

        public void setAttendanceQRCode(String AttendanceQRCode) {
            this.AttendanceQRCode = AttendanceQRCode;
        }

        public String getAttendanceElevation() {
            return AttendanceElevation;
        }

        public void setAttendanceElevation(String AttendanceElevation) {
            this.AttendanceElevation = AttendanceElevation;
        }

        public String getAttendancePlaceName() {
            return AttendancePlaceName;
        }

        public void setAttendancePlaceName(String attendancePlaceName) {
            AttendancePlaceName = attendancePlaceName;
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

        public void setAttendanceLongitude(String attendanceLongitude) {
            AttendanceLongitude = attendanceLongitude;
        }

        public int getAttendanceEffectiveBeginTime() {
            return AttendanceEffectiveBeginTime;
        }

        public void setAttendanceEffectiveBeginTime(int AttendanceEffectiveBeginTime) {
            this.AttendanceEffectiveBeginTime = AttendanceEffectiveBeginTime;
        }

        public int getAttendanceEffectiveEndTime() {
            return AttendanceEffectiveEndTime;
        }

        public void setAttendanceEffectiveEndTime(int AttendanceEffectiveEndTime) {
            this.AttendanceEffectiveEndTime = AttendanceEffectiveEndTime;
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

        /**
         * Returns the field, 0 when absent. It is not computed from getExecutorList().
         */
        public int getExecutorNum() {
            return ExecutorNum;
        }

        public void setExecutorNum(int ExecutorNum) {
            this.ExecutorNum = ExecutorNum;
        }

        /**
         * Returns the stored list itself. Sorting or filtering it in place changes what every
         * other reader of this bean sees.
         */
        public List<SentryRouteListBean> getSentryRouteList() {
            return SentryRouteList;
        }

        public void setSentryRouteList(List<SentryRouteListBean> SentryRouteList) {
            this.SentryRouteList = SentryRouteList;
        }

        public List<ExecutorListBean> getExecutorList() {
            return ExecutorList;
        }

        public void setExecutorList(List<ExecutorListBean> ExecutorList) {
            this.ExecutorList = ExecutorList;
        }

        /**
         * One route. It holds points directly on the route (LocationList) and scenes
         * (RouteSceneList), and each scene's data items carry their own separate point lists of a
         * different type.
         */
        public static class SentryRouteListBean {

            /**
             * int key. It can be compared with == against DutySignRecordListBean.getSentryRouteID,
             * which is also an int.
             */
            private int SentryRouteID;
            private String RouteName;
            private String RouteType;
            /**
             * Primitive int with no unit fixed here; 0 when absent.
             */
            private int PeriodInspection;
            /**
             * Here the simple name LocationListBean means SentryRouteListBean.LocationListBean,
             * the class declared right below, not the scene-level one.
             */
            private List<LocationListBean> LocationList;
            private List<RouteSceneListBean> RouteSceneList;

            public int getSentryRouteID() {
                return SentryRouteID;
            }

            public void setSentryRouteID(int SentryRouteID) {
                this.SentryRouteID = SentryRouteID;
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

            public int getPeriodInspection() {
                return PeriodInspection;
            }

            public void setPeriodInspection(int PeriodInspection) {
                this.PeriodInspection = PeriodInspection;
            }

            public List<LocationListBean> getLocationList() {
                return LocationList;
            }

            public void setLocationList(List<LocationListBean> LocationList) {
                this.LocationList = LocationList;
            }

            public List<RouteSceneListBean> getRouteSceneList() {
                return RouteSceneList;
            }

            public void setRouteSceneList(List<RouteSceneListBean> RouteSceneList) {
                this.RouteSceneList = RouteSceneList;
            }

            /**
             * Route-level point. PlaceType, WifiBSSID, QRCode and Address are typed Object, so
             * Gson fills them with whatever the JSON holds: a String for text, a Double for any
             * number, a Boolean, a map for an object, a list for an array, or null.
             */
            public static class LocationListBean {

                /**
                 * int ID. In DutySignRecordListBean and DutyLocationReportSignRecord the
                 * same-named field is a String, so matching needs a conversion. For example,
                 * String.valueOf(7) gives "7", which equals a record's "7" but not "07".
                 */
                private int RouteLocationID;
                /**
                 * Kept as text, so sorting by it is lexical. For example, "10" sorts before "9"
                 * unless parsed first.
                 */
                private String Num;
                private String LocationName;
                /**
                 * A JSON value 2 arrives here as Double 2.0, so casting the result to String or
                 * Integer throws ClassCastException. Check with instanceof before using it.
                 */
                private Object PlaceType;
                private String LocationType;
                private String WifiName;
                /**
                 * Object-typed, unlike the String BSSID fields elsewhere. Text arrives as a
                 * String, and a JSON null stays null.
                 */
                private Object WifiBSSID;
                private Object QRCode;
                private String Elevation;
                /**
                 * Object-typed here but String in the scene-level LocationListBean, so code shared
                 * between the two must handle both types.
                 */
                private Object Address;
                private String Longitude;
                private String Latitude;
                /**
                 * Stored count. Nothing ties it to the size of SignExecutorList, so the two can
                 * disagree.
                 */
                private int SignExecutorNum;
                /**
                 * Null when no key was sent. Gson creates the list only when the JSON contains the
                 * array.
                 */
                private List<SignExecutorListBean> SignExecutorList;

                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }

                public int getRouteLocationID() {
                    return RouteLocationID;
                }

                public void setRouteLocationID(int RouteLocationID) {
                    this.RouteLocationID = RouteLocationID;
                }

                public String getNum() {
                    return Num;
                }

                public void setNum(String Num) {
                    this.Num = Num;
                }

                /**
                 * Returns the raw Gson value described at the class comment. Callers decide its
                 * type at runtime.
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

                public String getWifiName() {
                    return WifiName;
                }

                public void setWifiName(String WifiName) {
                    this.WifiName = WifiName;
                }

                public Object getWifiBSSID() {
                    return WifiBSSID;
                }

                public void setWifiBSSID(Object WifiBSSID) {
                    this.WifiBSSID = WifiBSSID;
                }

                public Object getQRCode() {
                    return QRCode;
                }

                public void setQRCode(Object QRCode) {
                    this.QRCode = QRCode;
                }

                public String getElevation() {
                    return Elevation;
                }

                public void setElevation(String Elevation) {
                    this.Elevation = Elevation;
                }

                public Object getAddress() {
                    return Address;
                }

                public void setAddress(Object Address) {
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

                public int getSignExecutorNum() {
                    return SignExecutorNum;
                }

                public void setSignExecutorNum(int signExecutorNum) {
                    SignExecutorNum = signExecutorNum;
                }

                public List<SignExecutorListBean> getSignExecutorList() {
                    return SignExecutorList;
                }

                public void setSignExecutorList(List<SignExecutorListBean> signExecutorList) {
                    SignExecutorList = signExecutorList;
                }

                /**
                 * Person entry for a route-level point. It is a separate class from the
                 * identically shaped one nested in the scene-level point, so lists of one can't be
                 * assigned to variables of the other.
                 */
                public static class SignExecutorListBean {
                    private String UIdentifyID;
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

            /**
             * One scene on a route, with its own coordinates as text and a list of data items.
             * Each data item carries its own list of points.
             */
            public static class RouteSceneListBean {

                private int RouteSceneID;
                /**
                 * Text fields like this one are null when the key is missing, and an empty string
                 * when the key was sent empty. Nothing here merges those two cases.
                 */
                private String RouteSceneName;
                private String RouteSceneType;
                private String RouteSceneAddress;
                /**
                 * Scene coordinates kept as text. Parse them as for the other coordinate fields,
                 * with the same null and empty cases.
                 */
                private String RouteSceneLongitude;
                private String RouteSceneLatitude;
                /**
                 * Data items in JSON order; null when absent.
                 */
                private List<RouteSceneDataListBean> RouteSceneDataList;

                public int getRouteSceneID() {
                    return RouteSceneID;
                }

                public void setRouteSceneID(int RouteSceneID) {
                    this.RouteSceneID = RouteSceneID;
                }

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

                public List<RouteSceneDataListBean> getRouteSceneDataList() {
                    return RouteSceneDataList;
                }

                public void setRouteSceneDataList(List<RouteSceneDataListBean> RouteSceneDataList) {
                    this.RouteSceneDataList = RouteSceneDataList;
                }

                /**
                 * One data item of a scene: a name, a type, a floor number, file references as
                 * text, and its own list of points of the scene-level LocationListBean type.
                 */
                public static class RouteSceneDataListBean {

                    private int RouteSceneDataID;
                    private String SceneDataName;
                    private String SceneDataType;
                    /**
                     * Primitive int, so a missing floor reads as 0. A missing floor and a real
                     * floor 0 look the same.
                     */
                    private int SceneDataFloor;
                    /**
                     * File number, type, path and thumbnail path are all stored verbatim as
                     * strings. This class neither resolves nor checks them.
                     */
                    private String SceneDataFileNo;
                    private String SceneDataFileType;
                    private String SceneDataFilePath;
                    private String SceneDataFileThumbPath;
                    /**
                     * Inside this class the simple name LocationListBean resolves to the nested
                     * class declared below, because a member type shadows the same name from
                     * enclosing classes. The two point classes are unrelated types, so a list of
                     * one can't be assigned to the other.
                     */
                    private List<LocationListBean> LocationList;

                    public int getRouteSceneDataID() {
                        return RouteSceneDataID;
                    }

                    public void setRouteSceneDataID(int RouteSceneDataID) {
                        this.RouteSceneDataID = RouteSceneDataID;
                    }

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
                     * Returns scene-level points, not SentryRouteListBean.LocationListBean. Code
                     * written against one type will not compile against the other.
                     */
                    public List<LocationListBean> getLocationList() {
                        return LocationList;
                    }

                    public void setLocationList(List<LocationListBean> locationList) {
                        LocationList = locationList;
                    }


                    /**
                     * Scene-level point. It has the same keys as the route-level point, except
                     * that PlaceType and Address are String here, and it adds two public fields
                     * that have no accessors.
                     */
                    public static class LocationListBean {

                        private int RouteLocationID;
                        private String Num;
                        private String LocationName;
                        /**
                         * Gson's string adapter accepts a JSON number or boolean here and keeps
                         * its text, so 2 becomes "2". An object or array in this spot makes the
                         * parse fail.
                         */
                        private String PlaceType;
                        private String LocationType;
                        private String WifiName;
                        private Object WifiBSSID;
                        private Object QRCode;
                        private String Elevation;
                        /**
                         * String here, unlike the Object-typed Address on the route-level point. A
                         * JSON object at this key fails the parse instead of becoming a map.
                         */
                        private String Address;
                        private String Longitude;
                        private String Latitude;
                        private int SignExecutorNum;
                        private List<SignExecutorListBean> SignExecutorList;

                        /**
                         * Public field read and written directly, with no getter or setter. With
                         * Gson's defaults it is also filled and written under the lower-case key
                         * signTime, unlike the capitalised keys of the other fields.
                         */
                        public String signTime;
                        /**
                         * Public and primitive, so it starts false and stays false unless code or
                         * a JSON key abnormal sets it.
                         */
                        public boolean abnormal;

                        public int getRouteLocationID() {
                            return RouteLocationID;
                        }

                        public void setRouteLocationID(int RouteLocationID) {
                            this.RouteLocationID = RouteLocationID;
                        }

                        public String getNum() {
                            return Num;
                        }

                        public void setNum(String Num) {
                            this.Num = Num;
                        }

                        /**
                         * Returns the text form described at the field. It is never a number
                         * object, unlike the route-level getPlaceType.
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

                        /**
                         * This class declares a getter for LocationName but no setter. The value
                         * arrives through Gson, which writes fields directly by reflection rather
                         * than calling setters.
                         */
                        public String getLocationName() {
                            return LocationName;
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

                        /**
                         * Object-typed as on the route-level point. Read it with an instanceof
                         * check before casting.
                         */
                        public Object getWifiBSSID() {
                            return WifiBSSID;
                        }

                        public void setWifiBSSID(Object WifiBSSID) {
                            this.WifiBSSID = WifiBSSID;
                        }

                        public Object getQRCode() {
                            return QRCode;
                        }

                        public void setQRCode(Object QRCode) {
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

                        public void setLatitude(String Latitude) {
                            this.Latitude = Latitude;
                        }

                        /**
                         * Stored count, independent of getSignExecutorList().size().
                         */
                        public int getSignExecutorNum() {
                            return SignExecutorNum;
                        }

                        public void setSignExecutorNum(int signExecutorNum) {
                            SignExecutorNum = signExecutorNum;
                        }

                        public List<SignExecutorListBean> getSignExecutorList() {
                            return SignExecutorList;
                        }

                        public void setSignExecutorList(List<SignExecutorListBean> signExecutorList) {
                            SignExecutorList = signExecutorList;
                        }

                        /**
                         * Person entry for a scene-level point. It has the same shape as the
                         * route-level SignExecutorListBean but is a distinct type, so converting
                         * between them means copying the two fields.
                         */
                        public static class SignExecutorListBean {
                            private String UIdentifyID;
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
            }
        }

        /**
         * One person in an entry's ExecutorList. It carries overtime values and four record lists:
         * abnormal records, location report signs, attendance signs and duty signs.
         */
        public static class ExecutorListBean {

            /**
             * Matches UserLocationInfoBean's and the sign-executor classes' UIdentifyID only by
             * text equality. No reference links these objects.
             */
            private String UIdentifyID;
            private String UserName;
            /**
             * Two overtime values kept as plain ints with no unit fixed here. Both are 0 when
             * absent.
             */
            private int OvertimeStartTime;
            private int OvertimeEffectiveTime;
            /**
             * Flag kept as text. Compare with equals on a constant so a missing value, which is
             * null, yields false instead of throwing.
             */
            private String OvertimeStartFlag;
            /**
             * Abnormal records in JSON order; null when the key is absent.
             */
            private List<DutyAbnormalRecord> DutyAbnormalRecordList;
            /**
             * Location report sign records. They share most sign keys with DutySignRecordList but
             * are a separate type with extra fields.
             */
            private List<DutyLocationReportSignRecord> DutyLocationReportSignRecordList;
            /**
             * Attendance sign records, independent of the duty sign records below. A person can
             * have entries in either, both or neither.
             */
            private List<AttendanceSignRecordListBean> AttendanceSignRecordList;
            /**
             * Duty sign records. Each one points to a route point by a text RouteLocationID and to
             * a route by an int SentryRouteID.
             */
            private List<DutySignRecordListBean> DutySignRecordList;

            /**
             * Returns the stored list or null. Iterating without a null check throws
             * NullPointerException.
             */
            public List<DutyAbnormalRecord> getDutyAbnormalRecordList() {
                return DutyAbnormalRecordList;
            }

            public void setDutyAbnormalRecordList(List<DutyAbnormalRecord> dutyAbnormalRecordList) {
                DutyAbnormalRecordList = dutyAbnormalRecordList;
            }

            public List<DutyLocationReportSignRecord> getDutyLocationReportSignRecordList() {
                return DutyLocationReportSignRecordList;
            }

            public void setDutyLocationReportSignRecordList(List<DutyLocationReportSignRecord> dutyLocationReportSignRecordList) {
                DutyLocationReportSignRecordList = dutyLocationReportSignRecordList;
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

            /**
             * Returns 0 when the key was missing, which can't be told apart from a real 0.
             */
            public int getOvertimeStartTime() {
                return OvertimeStartTime;
            }

            public void setOvertimeStartTime(int OvertimeStartTime) {
                this.OvertimeStartTime = OvertimeStartTime;
            }

            public int getOvertimeEffectiveTime() {
                return OvertimeEffectiveTime;
            }

            public void setOvertimeEffectiveTime(int OvertimeEffectiveTime) {
                this.OvertimeEffectiveTime = OvertimeEffectiveTime;
            }

            public String getOvertimeStartFlag() {
                return OvertimeStartFlag;
            }

            public void setOvertimeStartFlag(String OvertimeStartFlag) {
                this.OvertimeStartFlag = OvertimeStartFlag;
            }

            public List<AttendanceSignRecordListBean> getAttendanceSignRecordList() {
                return AttendanceSignRecordList;
            }

            public void setAttendanceSignRecordList(List<AttendanceSignRecordListBean> AttendanceSignRecordList) {
                this.AttendanceSignRecordList = AttendanceSignRecordList;
            }

            public List<DutySignRecordListBean> getDutySignRecordList() {
                return DutySignRecordList;
            }

            public void setDutySignRecordList(List<DutySignRecordListBean> DutySignRecordList) {
                this.DutySignRecordList = DutySignRecordList;
            }

            /**
             * One attendance sign. Every field is text except SignImg and SignImgThumb, which are
             * Object and so take whatever JSON type arrives, for example a String, a map or null.
             */
            public static class AttendanceSignRecordListBean {

                /**
                 * Text ID here. Equality checks between records must use equals.
                 */
                private String SignRecordID;
                private String SignType;
                private String SignMode;
                private String SignWifiName;
                private String SignWifiBSSID;
                private String SignQRCode;
                private String SignElevation;
                private Object SignImg;
                private Object SignImgThumb;
                private String SignPlaceName;
                private String SignLongitude;
                private String SignLatitude;
                /**
                 * Distance kept as text. String ordering is not numeric, for example
                 * "120".compareTo("50") is negative, so parse before comparing magnitudes.
                 */
                private String SignDistance;
                /**
                 * Status kept as text. Compare with equals against the expected values.
                 */
                private String SignStatus;
                /**
                 * Time and date arrive as two separate strings. Nothing here joins them or checks
                 * that they form a valid moment.
                 */
                private String SignTime;
                private String SignDate;
                /**
                 * Distance status beside the raw SignDistance. This class does not derive one from
                 * the other, so both come as sent.
                 */
                private String SignDistanceStatus;

                public String getSignDistanceStatus() {
                    return SignDistanceStatus;
                }

                public void setSignDistanceStatus(String signDistanceStatus) {
                    SignDistanceStatus = signDistanceStatus;
                }

                public String getSignRecordID() {
                    return SignRecordID;
                }

                public void setSignRecordID(String SignRecordID) {
                    this.SignRecordID = SignRecordID;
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

                public void setSignElevation(String SignElevation) {
                    this.SignElevation = SignElevation;
                }

                /**
                 * Returns the raw Gson value: a String for text, a map for an object, or null.
                 * Check its type before casting.
                 */
                public Object getSignImg() {
                    return SignImg;
                }

                public void setSignImg(Object SignImg) {
                    this.SignImg = SignImg;
                }

                public Object getSignImgThumb() {
                    return SignImgThumb;
                }

                public void setSignImgThumb(Object SignImgThumb) {
                    this.SignImgThumb = SignImgThumb;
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

                public String getSignDistance() {
                    return SignDistance;
                }

                public void setSignDistance(String SignDistance) {
                    this.SignDistance = SignDistance;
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

                public String getSignDate() {
                    return SignDate;
                }

                public void setSignDate(String SignDate) {
                    this.SignDate = SignDate;
                }
            }

            /**
             * One duty sign at a route point. RouteLocationID is text while SentryRouteID is an
             * int, so linking a record to its point and its route uses two different comparisons.
             */
            public static class DutySignRecordListBean {

                private String LocationSignID;
                /**
                 * To find its point, compare String.valueOf(point.getRouteLocationID()) with this
                 * value using equals. An ID 12 matches "12" but not "012" or " 12".
                 */
                private String RouteLocationID;
                /**
                 * Same type as SentryRouteListBean's SentryRouteID, so == works. A missing key
                 * reads as 0.
                 */
                private int SentryRouteID;
                private String SignPlaceType;
                private String SignMode;
                private String SignWifiName;
                private String SignWifiBSSID;
                private String SignQRCode;
                private String SignElevation;
                /**
                 * Object-typed here but String in DutyLocationReportSignRecord. Code handling both
                 * record kinds must allow for either.
                 */
                private Object SignImg;
                private Object SignImgThumb;
                private String SignPlaceName;
                private String SignPlaceLongitude;
                private String SignPlaceLatitude;
                /**
                 * Distance and its status are both text and are kept separately as sent. Parse the
                 * distance before any numeric check.
                 */
                private String SignPlaceDistance;
                private String SignPlaceDistanceStatus;
                private String SignStatus;
                private String SignTime;
                private String SignDate;
                /**
                 * Carries the point name on the record itself. Nothing keeps it in step with the
                 * LocationName on the point it refers to.
                 */
                private String LocationName;

                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }

                public String getLocationSignID() {
                    return LocationSignID;
                }

                public void setLocationSignID(String LocationSignID) {
                    this.LocationSignID = LocationSignID;
                }

                public String getRouteLocationID() {
                    return RouteLocationID;
                }

                public void setRouteLocationID(String RouteLocationID) {
                    this.RouteLocationID = RouteLocationID;
                }

                public int getSentryRouteID() {
                    return SentryRouteID;
                }

                public void setSentryRouteID(int SentryRouteID) {
                    this.SentryRouteID = SentryRouteID;
                }

                public String getSignPlaceType() {
                    return SignPlaceType;
                }

                public void setSignPlaceType(String SignPlaceType) {
                    this.SignPlaceType = SignPlaceType;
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

                public void setSignElevation(String SignElevation) {
                    this.SignElevation = SignElevation;
                }

                public Object getSignImg() {
                    return SignImg;
                }

                public void setSignImg(Object SignImg) {
                    this.SignImg = SignImg;
                }

                public Object getSignImgThumb() {
                    return SignImgThumb;
                }

                public void setSignImgThumb(Object SignImgThumb) {
                    this.SignImgThumb = SignImgThumb;
                }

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

                public String getSignPlaceDistance() {
                    return SignPlaceDistance;
                }

                public void setSignPlaceDistance(String SignPlaceDistance) {
                    this.SignPlaceDistance = SignPlaceDistance;
                }

                public String getSignPlaceDistanceStatus() {
                    return SignPlaceDistanceStatus;
                }

                public void setSignPlaceDistanceStatus(String SignPlaceDistanceStatus) {
                    this.SignPlaceDistanceStatus = SignPlaceDistanceStatus;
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

                public String getSignDate() {
                    return SignDate;
                }

                public void setSignDate(String SignDate) {
                    this.SignDate = SignDate;
                }
            }

            /**
             * Location report sign. It has the same sign fields as DutySignRecordListBean apart
             * from SentryRouteID, which is absent. It adds EffectiveDistance and two IBeacon
             * fields, and its images are typed String rather than Object.
             */
            public static class DutyLocationReportSignRecord {
                /**
                 * Text like SignPlaceDistance. To check one against the other, parse both first,
                 * because lexically "120" is less than "50".
                 */
                private String EffectiveDistance;
                private String LocationSignID;
                /**
                 * Text ID, matched to an int point ID by converting that int with String.valueOf,
                 * as in DutySignRecordListBean.
                 */
                private String RouteLocationID;
                private String SignPlaceType;
                private String SignMode;
                private String SignWifiName;
                private String SignWifiBSSID;
                /**
                 * Name and identity of the beacon, both stored verbatim. Neither is checked here.
                 */
                private String SignIBeaconName;
                private String SignIBeaconIdentity;
                private String SignQRCode;
                private String SignElevation;
                /**
                 * String here, so a JSON object at this key fails the parse, while the
                 * Object-typed SignImg in the other sign records would accept it as a map.
                 */
                private String SignImg;
                private String SignImgThumb;
                private String SignPlaceName;
                private String SignPlaceLongitude;
                private String SignPlaceLatitude;
                private String SignPlaceDistance;
                private String SignPlaceDistanceStatus;
                private String SignStatus;
                private String SignTime;
                private String SignDate;
                /**
                 * Point name copied onto the record, independent of the point's own LocationName.
                 */
                private String LocationName;
                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }

                public String getLocationSignID() {
                    return LocationSignID;
                }

                public void setLocationSignID(String LocationSignID) {
                    this.LocationSignID = LocationSignID;
                }

                public String getRouteLocationID() {
                    return RouteLocationID;
                }

                public void setRouteLocationID(String RouteLocationID) {
                    this.RouteLocationID = RouteLocationID;
                }

                public String getSignPlaceType() {
                    return SignPlaceType;
                }

                public void setSignPlaceType(String SignPlaceType) {
                    this.SignPlaceType = SignPlaceType;
                }

                /**
                 * One-line getter with the same behaviour as the others: it returns the text as
                 * sent, or null.
                 */
                public String getEffectiveDistance() { return  EffectiveDistance;}

                public void setEffectiveDistance(String effectiveDistance) {this.EffectiveDistance = effectiveDistance;}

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

                public String getSignIBeaconName() {
                    return SignIBeaconName;
                }

                public void setSignIBeaconName(String SignIBeaconName) {
                    this.SignIBeaconName = SignIBeaconName;
                }

                public String getSignIBeaconIdentity() {
                    return SignIBeaconIdentity;
                }

                public void setSignIBeaconIdentity(String SignIBeaconIdentity) {
                    this.SignIBeaconIdentity = SignIBeaconIdentity;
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

                public void setSignElevation(String SignElevation) {
                    this.SignElevation = SignElevation;
                }

                /**
                 * Returns text or null. It never returns a map, unlike getSignImg in the other
                 * sign record classes.
                 */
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

                public String getSignPlaceDistance() {
                    return SignPlaceDistance;
                }

                public void setSignPlaceDistance(String SignPlaceDistance) {
                    this.SignPlaceDistance = SignPlaceDistance;
                }

                public String getSignPlaceDistanceStatus() {
                    return SignPlaceDistanceStatus;
                }

                public void setSignPlaceDistanceStatus(String SignPlaceDistanceStatus) {
                    this.SignPlaceDistanceStatus = SignPlaceDistanceStatus;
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

                public String getSignDate() {
                    return SignDate;
                }

                public void setSignDate(String SignDate) {
                    this.SignDate = SignDate;
                }
            }

            /**
             * One abnormal record for a person. All six fields are text, including the coordinates
             * and status, so numeric or status checks need parsing or equals.
             */
            public static class DutyAbnormalRecord {
                private String AbnormalRecordID;
                /**
                 * Text time stamp, the same type as AddTime on UserLocusListBean. Any ordering of
                 * records needs parsing with the sender's format.
                 */
                private String AddTime;
                /**
                 * Free text content, kept verbatim; null when absent.
                 */
                private String Content;
                /**
                 * Coordinates as text, parsed the same way as elsewhere in this tree, with the
                 * same null and empty cases.
                 */
                private String Longitude;
                private String Latitude;
                /**
                 * Status as text. Compare with equals on a constant to avoid a
                 * NullPointerException when the key is missing.
                 */
                private String RecordStatus;

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public String getAbnormalRecordID() {
                    return AbnormalRecordID;
                }

                public void setAbnormalRecordID(String abnormalRecordID) {
                    AbnormalRecordID = abnormalRecordID;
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

                public String getRecordStatus() {
                    return RecordStatus;
                }

                public void setRecordStatus(String recordStatus) {
                    RecordStatus = recordStatus;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String addTime) {
                    AddTime = addTime;
                }
            }
        }
    }
}
