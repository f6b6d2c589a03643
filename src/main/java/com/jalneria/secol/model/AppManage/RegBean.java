/*
 * Holds one account record (ID, name and phone strings) and a nested VersionInfo record. Each
 * accessor reads or replaces a single field without checks or copies, so no call order matters.
 * Every reference field reads null until its setter runs.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

public class RegBean extends BaseBean {

    /**
     * VersionInfo : {"AppVersion":"string","UseTipFlag":0,"VersionTip":"string","LinkAddr":"string"}
     * AIdentifyID : string
     * AccountName : string
     * Phone : string
     * UIdentifyID : string
     */

    private VersionInfo VersionInfo;
    /**
     * Both ID strings and Phone are stored exactly as given; nothing here checks format, emptiness
     * or that the two IDs differ.
     */
    private String AIdentifyID;
    private String AccountName;
    private String Phone;
    private String UIdentifyID;


    /**
     * Passing null clears the nested record, and getVersionInfo then returns null, so callers must
     * check it before calling its getters.
     */
    public void setVersionInfo(VersionInfo VersionInfo) {
        this.VersionInfo = VersionInfo;
    }

    public VersionInfo getVersionInfo() {
        return VersionInfo;
    }

    public void setAIdentifyID(String AIdentifyID) {
        this.AIdentifyID = AIdentifyID;
    }

    public String getAIdentifyID() {
        return AIdentifyID;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setUIdentifyID(String UIdentifyID) {
        this.UIdentifyID = UIdentifyID;
    }

    public String getUIdentifyID() {
        return UIdentifyID;
    }

    /**
     * Static nested, so an instance can be built on its own and then attached with setVersionInfo.
     */
    public static class VersionInfo {
        /**
         * AppVersion : string
         * UseTipFlag : 0
         * VersionTip : string
         * LinkAddr : string
         */

        private String AppVersion;
        /**
         * An int, so a flag that was never set reads 0 and looks the same as an explicit 0.
         */
        private int UseTipFlag;
        private String VersionTip;
        /**
         * LinkAddr and VersionTip are plain strings; nothing here ties them to AppVersion or to
         * UseTipFlag.
         */
        private String LinkAddr;

        public void setAppVersion(String AppVersion) {
            this.AppVersion = AppVersion;
        }

        public String getAppVersion() {
            return AppVersion;
        }

        public void setUseTipFlag(int UseTipFlag) {
            this.UseTipFlag = UseTipFlag;
        }

        public int getUseTipFlag() {
            return UseTipFlag;
        }

        public void setVersionTip(String VersionTip) {
            this.VersionTip = VersionTip;
        }

        public String getVersionTip() {
            return VersionTip;
        }

        public void setLinkAddr(String LinkAddr) {
            this.LinkAddr = LinkAddr;
        }

        public String getLinkAddr() {
            return LinkAddr;
        }
    }
}
