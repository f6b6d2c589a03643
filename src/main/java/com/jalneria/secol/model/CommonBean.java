package com.jalneria.secol.model;

/**
 * Small data holders passed to and from the web pages (serialised with Gson, so the field names
 * are the JSON names) and to the map dialogs.
 */
public class CommonBean {

    /**
     * A photo for the page: action "show" with the file path, or "delete".
     */
    public static class PhotoInfo {
        public String action;
        public String path;
    }

    public static class GpsInfo {
        public String address;
        public double lat;
        public double lon;
        public double altitude;
    }

    public static class WifiInfo {
        /**
         * The name is the JSON key the pages read, so renaming it changes the JSON.
         */
        public String bassid;
        public String wifiName;
    }

    /**
     * The duty record a page asks to show on the track map.
     */
    public static class DutyInfo {
        /**
         * These fields are JSON names, so they keep this spelling for the pages.
         */
        public int dutyID;
        public String recordDate;
        public String uiid;

        @Override
        public String toString() {
            // For logging only. A null string field prints as 'null' inside the quotes.
            return "DutyInfo{dutyID=" + dutyID + ", recordDate='" + recordDate + "', uiid='" + uiid + "'}";
        }
    }

    /**
     * One sentry post and duty of a member, a row of UserDutyInfoDialog.
     */
    public static class UserSentryInfo {
        public String mSentryPlaceName;
        public String mSentryTypeName;
        public String mDutyName;
        public String mDutyTime;
    }
}
