/*
 * Holds the detail of one duty record as a tree of plain data objects. The tree has a date string
 * and one DutyRecordInfo with the duty's times, coordinates and status. It also has lists of
 * locations, scene files and executors, and each executor carries its own list of location
 * sign-ins. Every member is a private field with a getter and setter that store and return the
 * same reference, with no checks or conversion. Coordinates and times therefore stay strings until
 * a caller parses them, as MapData.Mark's string constructor does with Double.parseDouble.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

/**
 * The fields below only add payload on top of BaseBean. A freshly built instance has all five of
 * its own fields null, so callers must null-check DutyRecordInfo and each list rather than expect
 * empty lists.
 */
public class DutyRecordDetailBean extends BaseBean {
    private String DutyDate;
    /**
     * The field has the same name as the nested type DutyRecordInfo. Java reads the name as the
     * type in declarations and as the field in expressions such as the setter's assignment, so
     * renaming one does not rename the other.
     */
    private DutyRecordInfo DutyRecordInfo;
    private List<Location> LocationList;
    private List<SceneDataFile> SceneDataFiles;
    private List<Executor> ExecutorList;

    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String dutyDate) {
        DutyDate = dutyDate;
    }

    public DutyRecordInfo getDutyRecordInfo() {
        return DutyRecordInfo;
    }

    public void setDutyRecordInfo(DutyRecordInfo dutyRecordInfo) {
        DutyRecordInfo = dutyRecordInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; the same holds for every list getter in this file.
     */
    public List<Location> getLocationList() {
        return LocationList;
    }

    public void setLocationList(List<Location> locationList) {
        LocationList = locationList;
    }

    public List<SceneDataFile> getSceneDataFiles() {
        return SceneDataFiles;
    }

    public void setSceneDataFiles(List<SceneDataFile> sceneDataFiles) {
        SceneDataFiles = sceneDataFiles;
    }

    public List<Executor> getExecutorList() {
        return ExecutorList;
    }

    public void setExecutorList(List<Executor> executorList) {
        ExecutorList = executorList;
    }

    /**
     * Core fields of the record: where and when signing happens, the duty's start and end points
     * and times, the enable window and the status. Every value except DutyRecordID is a string
     * exactly as stored. DutyRecordID is an int and reads 0 when never set, which a caller cannot
     * tell apart from a real ID of 0.
     */
    public static class DutyRecordInfo {
        private int DutyRecordID;
        /**
         * Coordinates are strings; to plot them, pass each pair to MapData.Mark's string
         * constructor latitude first, even though longitude is declared first here. For example,
         * latitude "31.2" and longitude "121.5" give a PointD with lat 31.2 and lnt 121.5. A null
         * value throws NullPointerException and non-numeric text throws NumberFormatException.
         */
        private String SignLongitude;
        private String SignLatitude;
        private String SignPlaceName;
        /**
         * Sign, duty and enable times are unparsed strings, so comparing them as text orders them
         * correctly only when every value uses the same fixed-width format.
         */
        private String SignBeginTime;
        private String SignEndTime;
        private String DutyName;
        private String DutyTypeSpecKey;
        private String DutyTypeSpecName;
        private String ExecutorNumType;
        private String DutyPlaceType;
        private String StartLongitude;
        private String StartLatitude;
        private String EndLongitude;
        private String EndLatitude;
        private String DutyBeginTime;
        private String DutyEndTime;
        private String EnableBeginTime;
        private String EnableEndTime;
        private String DutyStatus;

        public int getDutyRecordID() {
            return DutyRecordID;
        }

        public void setDutyRecordID(int dutyRecordID) {
            DutyRecordID = dutyRecordID;
        }

        public String getDutyName() {
            return DutyName;
        }

        public void setDutyName(String dutyName) {
            DutyName = dutyName;
        }

        public String getDutyTypeSpecKey() {
            return DutyTypeSpecKey;
        }

        public void setDutyTypeSpecKey(String dutyTypeSpecKey) {
            DutyTypeSpecKey = dutyTypeSpecKey;
        }

        public String getDutyTypeSpecName() {
            return DutyTypeSpecName;
        }

        public void setDutyTypeSpecName(String dutyTypeSpecName) {
            DutyTypeSpecName = dutyTypeSpecName;
        }

        public String getExecutorNumType() {
            return ExecutorNumType;
        }

        public void setExecutorNumType(String executorNumType) {
            ExecutorNumType = executorNumType;
        }

        public String getDutyPlaceType() {
            return DutyPlaceType;
        }

        public void setDutyPlaceType(String dutyPlaceType) {
            DutyPlaceType = dutyPlaceType;
        }

        public String getStartLongitude() {
            return StartLongitude;
        }

        public void setStartLongitude(String startLongitude) {
            StartLongitude = startLongitude;
        }

        public String getStartLatitude() {
            return StartLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            StartLatitude = startLatitude;
        }

        public String getEndLongitude() {
            return EndLongitude;
        }

        public void setEndLongitude(String endLongitude) {
            EndLongitude = endLongitude;
        }

        public String getEndLatitude() {
            return EndLatitude;
        }

        public void setEndLatitude(String endLatitude) {
            EndLatitude = endLatitude;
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

        public String getSignBeginTime() {
            return SignBeginTime;
        }

        public void setSignBeginTime(String signBeginTime) {
            SignBeginTime = signBeginTime;
        }

        public String getSignEndTime() {
            return SignEndTime;
        }

        public void setSignEndTime(String signEndTime) {
            SignEndTime = signEndTime;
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

        public String getDutyStatus() {
            return DutyStatus;
        }

        public void setDutyStatus(String dutyStatus) {
            DutyStatus = dutyStatus;
        }
    }

    /**
     * One location of the duty, with its own sign window in SignBeginTime/SignEndTime, separate
     * from the record-level window in DutyRecordInfo; LocationInfoID reads 0 when unset.
     */
    public static class Location {
        private int LocationInfoID;
        private String PlaceType;
        private String LocationType;
        private String Address;
        private String Longitude;
        private String Latitude;
        private String SignBeginTime;
        private String SignEndTime;

        public int getLocationInfoID() {
            return LocationInfoID;
        }

        public void setLocationInfoID(int locationInfoID) {
            LocationInfoID = locationInfoID;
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

        public void setLocationType(String locationType) {
            LocationType = locationType;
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

        public String getSignBeginTime() {
            return SignBeginTime;
        }

        public void setSignBeginTime(String signBeginTime) {
            SignBeginTime = signBeginTime;
        }

        public String getSignEndTime() {
            return SignEndTime;
        }

        public void setSignEndTime(String signEndTime) {
            SignEndTime = signEndTime;
        }
    }

    /**
     * One file attached to the record. FilePath and FileThumbPath are separate strings and nothing
     * here derives one from the other, so each must be filled on its own.
     */
    public static class SceneDataFile {
        private int SceneDataID;
        private String AnnexNo;
        private String FileType;
        private String FilePath;
        private String FileThumbPath;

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
    }

    /**
     * One person on the duty, with per-person sign-ins nested in LocationSignList. Walking every
     * sign-in of a record means iterating ExecutorList and then each executor's list, and either
     * list may be null.
     */
    public static class Executor {
        private String UIdentifyID;
        private String UserName;
        private String UserPhone;
        private List<LocationSign> LocationSignList;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        /**
         * The parameter has the same name as the field, so this. is required; without it the
         * assignment would write the parameter to itself and leave the field null.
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

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String userPhone) {
            UserPhone = userPhone;
        }

        public List<LocationSign> getLocationSignList() {
            return LocationSignList;
        }

        public void setLocationSignList(List<LocationSign> locationSignList) {
            LocationSignList = locationSignList;
        }

        /**
         * Static nested inside Executor, so it is referenced as
         * DutyRecordDetailBean.Executor.LocationSign and holds no link back to its executor;
         * UserName and UserPhone are repeated here instead. Unlike the other IDs in this file,
         * LocationSignID is a String.
         */
        public static class LocationSign {
            private String LocationSignID;
            private String UserName;
            private String UserPhone;
            private String SignPlaceName;
            private String SignPlaceLongitude;
            private String SignPlaceLatitude;
            private String SignStatus;
            private String SignTime;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getUserPhone() {
                return UserPhone;
            }

            public void setUserPhone(String userPhone) {
                UserPhone = userPhone;
            }

            public String getLocationSignID() {
                return LocationSignID;
            }

            public void setLocationSignID(String locationSignID) {
                LocationSignID = locationSignID;
            }

            public String getSignPlaceName() {
                return SignPlaceName;
            }

            public void setSignPlaceName(String signPlaceName) {
                SignPlaceName = signPlaceName;
            }

            public String getSignPlaceLongitude() {
                return SignPlaceLongitude;
            }

            public void setSignPlaceLongitude(String signPlaceLongitude) {
                SignPlaceLongitude = signPlaceLongitude;
            }

            public String getSignPlaceLatitude() {
                return SignPlaceLatitude;
            }

            public void setSignPlaceLatitude(String signPlaceLatitude) {
                SignPlaceLatitude = signPlaceLatitude;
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
        }

    }
}
