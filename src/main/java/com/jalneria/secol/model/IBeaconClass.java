package com.jalneria.secol.model;

/**
 * iBeacon devices seen by a scan.
 */
public class IBeaconClass {

    /**
     * One device: mixName is its id as IBeaconSignUtil builds it (UUID_major_minor), rssi its last
     * signal strength.
     */
    public static class iBeacon {
        public String mixName;
        /**
         * Integer rather than int, so it can be null. Unbox with care.
         */
        public Integer rssi;
    }
}
