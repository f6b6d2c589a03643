/*
 * Holds what belongs to one duty on one date: a DutyInfo record, the date string, route data with
 * its sign-in points, scene files with their locations, and the list of assigned Executor entries.
 * Each part is set and read through its own getter and setter, with no checks, copies or links
 * between parts; for example, nothing here ties a SceneDataFile to a PlaceSceneData. None of the
 * nested types implements Parcelable, so these objects cannot go into a Parcel as they stand.
 * Lists and strings stay null, and ints stay 0, until a setter fills them.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class DutyInfoBean extends BaseBean {
    /**
     * As in DutyAssignDetailBean, the field name matches the nested type name. Inside expressions
     * DutyInfo means the field, so the setter's plain assignment targets it.
     */
    private DutyInfo DutyInfo;
    /**
     * Kept as an unparsed String, separate from the begin and end times inside DutyInfo.
     */
    private String DutyDate;
    /**
     * Null until set. Each list getter in this class returns the stored list itself, so edits by a
     * caller change this bean.
     */
    private List<PlaceSceneData> PlaceSceneDataList;
    /**
     * Scene files for the duty, each carrying its own location list; nothing links them to the
     * route data above.
     */
    private List<SceneDataFile> SceneDataFiles;
    /**
     * Executors for this duty, of the Executor type declared in this class rather than the one in
     * DutyAssignDetailBean.
     */
    private List<Executor> ExecutorList;

    /**
     * The qualified return type names the nested DutyInfo class, keeping it apart from the field
     * of the same name.
     */
    public DutyInfoBean.DutyInfo getDutyInfo() {
        return DutyInfo;
    }

    public void setDutyInfo(DutyInfoBean.DutyInfo dutyInfo) {
        DutyInfo = dutyInfo;
    }

    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String dutyDate) {
        DutyDate = dutyDate;
    }

    public List<PlaceSceneData> getPlaceSceneDataList() {
        return PlaceSceneDataList;
    }

    public void setPlaceSceneDataList(List<PlaceSceneData> PlaceSceneDataList) {
        this.PlaceSceneDataList = PlaceSceneDataList;
    }

    public List<SceneDataFile> getSceneDataFiles() {
        return SceneDataFiles;
    }

    public void setSceneDataFiles(List<SceneDataFile> SceneDataFiles) {
        this.SceneDataFiles = SceneDataFiles;
    }

    public List<Executor> getExecutorList() {
        return ExecutorList;
    }

    public void setExecutorList(List<Executor> ExecutorList) {
        this.ExecutorList = ExecutorList;
    }

    /**
     * A separate class from DutyAssignDetailBean.DutyInfo with an overlapping set of fields. It
     * adds coordinates and RemainingTime but has no AlarmTime or ExecutorNum, so an object of one
     * cannot be used as the other.
     */
    public static class DutyInfo {
        private String SentryTypeName;
        /**
         * Latitude and longitude are Strings, so they must be parsed into numbers before any
         * distance or map use, and the caller has to handle a null or non-numeric value.
         */
        private String SentryLatitude;
        private String SentryLongitude;
        /**
         * An int whose unit is not fixed anywhere in this class. It reads 0 when never set, which
         * looks the same as a real value of 0.
         */
        private int RemainingTime;
        private String DutyAssignName;
        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String ExecutorNumType;
        private String SentryPlaceType;
        private String SentryAddress;
        private String SentryStatus;
        private String EnableBeginTime;
        private String EnableEndTime;
        private int DutyID;
        private String DutyName;
        private String DutyShiftType;
        private String DutyBeginTime;
        private String DutyEndTime;
        private String DutyStatus;

        public String getSentryTypeName() {
            return SentryTypeName;
        }

        public void setSentryTypeName(String sentryTypeName) {
            SentryTypeName = sentryTypeName;
        }

        public String getSentryLatitude() {
            return SentryLatitude;
        }

        public void setSentryLatitude(String sentryLatitude) {
            SentryLatitude = sentryLatitude;
        }

        public String getSentryLongitude() {
            return SentryLongitude;
        }

        public void setSentryLongitude(String sentryLongitude) {
            SentryLongitude = sentryLongitude;
        }

        public int getRemainingTime() {
            return RemainingTime;
        }

        public void setRemainingTime(int remainingTime) {
            RemainingTime = remainingTime;
        }

        public String getDutyAssignName() {
            return DutyAssignName;
        }

        public void setDutyAssignName(String dutyAssignName) {
            DutyAssignName = dutyAssignName;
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

        public String getSentryType() {
            return SentryType;
        }

        public void setSentryType(String sentryType) {
            SentryType = sentryType;
        }

        public String getExecutorNumType() {
            return ExecutorNumType;
        }

        public void setExecutorNumType(String executorNumType) {
            ExecutorNumType = executorNumType;
        }

        public String getSentryPlaceType() {
            return SentryPlaceType;
        }

        public void setSentryPlaceType(String sentryPlaceType) {
            SentryPlaceType = sentryPlaceType;
        }

        public String getSentryAddress() {
            return SentryAddress;
        }

        public void setSentryAddress(String sentryAddress) {
            SentryAddress = sentryAddress;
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

        public String getDutyShiftType() {
            return DutyShiftType;
        }

        public void setDutyShiftType(String dutyShiftType) {
            DutyShiftType = dutyShiftType;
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

        public void setDutyEndTime(String dutyEndTime) {
            DutyEndTime = dutyEndTime;
        }

        public String getDutyStatus() {
            return DutyStatus;
        }

        public void setDutyStatus(String dutyStatus) {
            DutyStatus = dutyStatus;
        }
    }

    /**
     * One route record: its ID, name and type, alongside a list of sign-in points, each point a
     * LocationList object.
     */
    public static class PlaceSceneData {
        /**
         * Reads 0 when never set, like the other int IDs here.
         */
        private int PlaceSceneDataID;
        private String RouteName;
        private String RouteType;
        /**
         * The field and its element type share the name LocationList. In the generic type the name
         * means the nested class, and in the setter's assignment it means this field.
         */
        private List<LocationList> LocationList;

        public int getPlaceSceneDataID() {
            return PlaceSceneDataID;
        }

        public void setPlaceSceneDataID(int placeSceneDataID) {
            PlaceSceneDataID = placeSceneDataID;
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

        public List<LocationList> getLocationList() {
            return LocationList;
        }

        /**
         * Stores the given list as is, null included, without copying it.
         */
        public void setLocationList(List<LocationList> locationList) {
            LocationList = locationList;
        }

        /**
         * Each LocationList object holds one point: a sign-in time window, place and address
         * types, address, coordinates, and the sign-in flag and state.
         */
        public static class LocationList {
            /**
             * RouteLocationID is an int and reads 0 when never set.
             */
            private int RouteLocationID;
            /**
             * SignBeginTime and SignEndTime are kept as unparsed Strings, and nothing here checks
             * that the begin time comes before the end time.
             */
            private String SignBeginTime;
            private String SignEndTime;
            private String PlaceType;
            private String LocationType;//地址类型
            private String Address;
            private String Longitude;
            private String Latitude;
            /**
             * An int flag rather than a boolean. It reads 0 when never set, so callers comparing
             * it must treat an unset value the same as 0.
             */
            private int CanSignFlag;//是否可以签到
            /**
             * Unlike CanSignFlag, the sign-in state is a String, so it is compared as text.
             */
            private String SignStatus;//签到状态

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

            public int getRouteLocationID() {
                return RouteLocationID;
            }

            public void setRouteLocationID(int routeLocationID) {
                RouteLocationID = routeLocationID;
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

            public void setLocationType(String LocationType) {
                this.LocationType = LocationType;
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

            public int getCanSignFlag() {
                return CanSignFlag;
            }

            public void setCanSignFlag(int canSignFlag) {
                CanSignFlag = canSignFlag;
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
     * One scene file entry with its own ID, file fields like those of DailyListBean's Annex, and a
     * list of LocationListX points. Unlike Annex, it is not Parcelable.
     */
    public static class SceneDataFile {
        private int SceneDataID;
        private String AnnexNo;
        private String FileType;
        /**
         * FilePath and FileThumbPath are plain Strings. Nothing here checks that either points to
         * an existing file or that the thumbnail matches the file.
         */
        private String FilePath;
        private String FileThumbPath;
        /**
         * Same field name as in PlaceSceneData, but its elements are LocationListX, a different
         * class.
         */
        private List<LocationListX> LocationList;

        public int getSceneDataID() {
            return SceneDataID;
        }

        public void setSceneDataID(int sceneDataID) {
            SceneDataID = sceneDataID;
        }

        public String getAnnexNo() {
            return AnnexNo;
        }

        public void setAnnexNo(String annexNo) {
            AnnexNo = annexNo;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String fileType) {
            FileType = fileType;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }

        public String getFileThumbPath() {
            return FileThumbPath;
        }

        public void setFileThumbPath(String fileThumbPath) {
            FileThumbPath = fileThumbPath;
        }

        /**
         * Returns the stored list itself, so changes made by a caller change this entry.
         */
        public List<LocationListX> getLocationList() {
            return LocationList;
        }

        public void setLocationList(List<LocationListX> locationList) {
            LocationList = locationList;
        }

        /**
         * Carries the place type, location type, address and coordinates that
         * PlaceSceneData.LocationList has, under its own LocationID. It has no sign-in window,
         * flag or state, so the two classes cannot be swapped.
         */
        public static class LocationListX {
            private int LocationID;
            private String PlaceType;
            private String LocationType;
            private String Address;
            /**
             * Coordinates here are Strings too and need parsing before any numeric use.
             */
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
        }
    }

    /**
     * A five-field assigned person record, distinct from DutyAssignDetailBean.Executor. It has no
     * ChooseStatus or EventType and is not Parcelable, so it cannot be passed where that type is
     * expected.
     */
    public static class Executor {
        /**
         * All five fields are Strings and stay null until set. No equals method is defined, so
         * comparing two Executor objects falls back to Object identity.
         */
        private String UIdentifyID;
        private String UserName;
        private String UserPhone;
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

        public String getRoleSpecName() {
            return RoleSpecName;
        }

        public void setRoleSpecName(String RoleSpecName) {
            this.RoleSpecName = RoleSpecName;
        }
    }
}
