package com.jalneria.secol.model;

import java.io.Serializable;

/**
 * The version part of the login and version-check answers: ForceUpdateFlag 1 forces the update.
 */
public class VersionInfo implements Serializable {

    /**
     * Only 1 forces the update. Any other value, 0 included, does not.
     */
    private int ForceUpdateFlag;
    private String VersionTip;
    private String LinkAddr;
    private String JumpType;

    public int getForceUpdateFlag() {
        return ForceUpdateFlag;
    }

    public String getVersionTip() {
        return VersionTip;
    }

    public String getLinkAddr() {
        return LinkAddr;
    }

    public String getJumpType() {
        return JumpType;
    }
}
