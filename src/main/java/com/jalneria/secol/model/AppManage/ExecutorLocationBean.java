/*
 * Server answer that holds one executor position. The latitude and longitude arrive as strings
 * inside LocationInfo, so callers must parse them before using them as coordinates.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

/**
 * The last known position of a duty's executor.
 */
public class ExecutorLocationBean extends BaseBean {

    private LocationInfo LocationInfo;

    public LocationInfo getLocationInfo() {
        return LocationInfo;
    }

    public static class LocationInfo {
        private String Latitude;
        private String Longitude;

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }
    }
}
