/*
 * Login answer. Besides the common Code and Message, it carries the session id, the user
 * identifier, the MD5 password, the main and upload server addresses, the location settings and
 * the version info. Each group is a nested holder read through its getter. Every nested holder is
 * Serializable, as BaseBean is, so the whole answer can go wherever Java serialization is used.
 */
package com.jalneria.secol.model;

import java.io.Serializable;

/**
 * Answer of the login calls: the session, the user, the servers to talk to from now on and the
 * location settings of the platform.
 */
public class LoginBean extends BaseBean {

    /**
     * Session identifier returned by the server for this login.
     */
    private String SessionID;
    private UserInfo UserInfo;
    private AccountInfo AccountInfo;
    /**
     * Server addresses: the main API server, and a separate one for uploads.
     */
    private UrlAddrInfo UrlAddrInfo;
    private LocationInfo LocationInfo;
    /**
     * The same VersionInfo type that CheckVersionBean carries, so update handling can read either
     * answer.
     */
    private VersionInfo VersionInfo;

    public String getSessionID() {
        return SessionID;
    }

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    public AccountInfo getAccountInfo() {
        return AccountInfo;
    }

    public UrlAddrInfo getUrlAddrInfo() {
        return UrlAddrInfo;
    }

    public LocationInfo getLocationInfo() {
        return LocationInfo;
    }

    public VersionInfo getVersionInfo() {
        return VersionInfo;
    }

    public static class UserInfo implements Serializable {
        private String UIdentifyID;

        public String getUIdentifyID() {
            return UIdentifyID;
        }
    }

    public static class AccountInfo implements Serializable {
        /**
         * The password in its MD5 form, as the server returns it, not the plain text.
         */
        private String Md5Password;

        public String getMd5Password() {
            return Md5Password;
        }
    }

    public static class UrlAddrInfo implements Serializable {
        private String ServerAddr;
        private String UploadServerAddr;

        public String getServerAddr() {
            return ServerAddr;
        }

        public String getUploadServerAddr() {
            return UploadServerAddr;
        }
    }

    /**
     * Intervals and distances; 0 leaves the app's default in PlatformConfig.
     */
    public static class LocationInfo implements Serializable {
        /**
         * int fields, so any value the answer leaves out reads as 0.
         */
        private int Intervals;
        private int EffectiveDistance;
        private int LocationUploadTrackCorrectionIntervals;
        private int LocationCollectTrackCorrectionIntervals;
        private int RangeEffectiveDistance;
        private int UpdateIntervals;
        private int LocationLocusIntervals;

        public int getIntervals() {
            return Intervals;
        }

        public int getEffectiveDistance() {
            return EffectiveDistance;
        }

        public int getLocationUploadTrackCorrectionIntervals() {
            return LocationUploadTrackCorrectionIntervals;
        }

        public int getLocationCollectTrackCorrectionIntervals() {
            return LocationCollectTrackCorrectionIntervals;
        }

        public int getRangeEffectiveDistance() {
            return RangeEffectiveDistance;
        }

        public int getUpdateIntervals() {
            return UpdateIntervals;
        }

        public int getLocationLocusIntervals() {
            return LocationLocusIntervals;
        }
    }
}
