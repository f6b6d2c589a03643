package com.jalneria.secol.model;

/**
 * Answer of CommunityCheckVersion: Code -302 when a newer version is out.
 */
public class CheckVersionBean extends BaseBean {

    /**
     * The same VersionInfo type that LoginBean carries.
     */
    private VersionInfo VersionInfo;

    public VersionInfo getVersionInfo() {
        return VersionInfo;
    }
}
