/*
 * Orders beacons from strongest to weakest rssi by comparing o2 against o1. Both rssi values must
 * be non-null.
 */
package com.jalneria.secol.fragment.main

import com.jalneria.secol.model.IBeaconClass

/**
 * rssi降序
 */
class RssiDescendingComparator : Comparator<IBeaconClass.iBeacon> {
    override fun compare(o1: IBeaconClass.iBeacon, o2: IBeaconClass.iBeacon): Int {
        return o2.rssi!!.compareTo(o1.rssi!!)
    }
}
