/*
 * Keeps a list of iBeacons seen during a scan in the fragment's mIbeaconDevs, one entry per ID
 * holding the latest RSSI, and checks it when the scan stops. Devices are tried from strongest
 * signal down against the fragment's mMyPointIbeaconDatas. The first match starts a sign-in on the
 * UI thread and ends the search. With no match, the user gets a toast and the sign dialog is shown
 * with false.
 */
package com.jalneria.secol.fragment.main

import android.util.Log

import com.jalneria.secol.model.IBeaconClass
import com.jalneria.secol.thirdLibs.util.ToastUtil
import com.jalneria.secol.util.IBeaconSignUtil
import com.jalneria.secol.util.LogUtil

class IBeaconScanCallback : IBeaconSignUtil.ScanIBeaconCallback {
    internal constructor(homeFragment: HomeFragment) {
        this.homeFragment = homeFragment
    }

    /**
     * Entries are matched by mixName, so repeated reports of one ID update that entry's rssi
     * instead of adding a duplicate.
     */
    override fun findIbeacon(ibeaconID: String, rssi: Int) {
        val findDev = homeFragment.mIbeaconDevs.firstOrNull {
            it.mixName==ibeaconID
        }
        if (findDev != null) {
            //已存在
            findDev.rssi = rssi
        } else {
            val ibeacon = IBeaconClass.iBeacon()
            ibeacon.mixName = ibeaconID
            ibeacon.rssi = rssi
            homeFragment.mIbeaconDevs.add(ibeacon)
        }
    }

    override fun stopScan(isFindIbeacon: Boolean) {
        // The copy is sorted, so the fragment's own list keeps its order. Sorting descending puts
        // -60 before -80, so the stronger beacon wins when several match.
        val ibeacons= ArrayList(homeFragment.mIbeaconDevs)
        ibeacons.sortByDescending { it.rssi }
        var hasTargetIbeacon = false//是否扫描到目标的ibeacon设备
        for (ibeacon in ibeacons) {
            LogUtil.LogI("ibeacon", "devid:" + ibeacon.mixName + " rssi:" + ibeacon.rssi)
            // When the point data is null or empty, nothing can match and the no-target branch
            // below runs.
            if (homeFragment.mMyPointIbeaconDatas != null&&
                    homeFragment.mMyPointIbeaconDatas!!.size>0) {
                for (pointIbeacon in homeFragment.mMyPointIbeaconDatas!!) {
                    Log.i("ibeacon","pointIbeacon.ibeaconID="+pointIbeacon.ibeconID)
                    if (ibeacon.mixName.equals(pointIbeacon.ibeconID)) {
                        Log.i("ibeacon","找到啦")
                        // If activity is null, the sign-in is skipped, but hasTargetIbeacon still
                        // becomes true, so no toast is shown either.
                        homeFragment.activity?.runOnUiThread {
                            homeFragment.ibeaconSign("IBEACON", pointIbeacon.ibeconName, pointIbeacon.ibeconID, pointIbeacon.address,
                                    pointIbeacon.longitude, pointIbeacon.latitude, pointIbeacon.routeID)
                        }

                        hasTargetIbeacon = true
                        break
                    }
                }
                // Leaves the outer loop too, so at most one sign-in is started per scan.
                if (hasTargetIbeacon) {
                    break
                }
            }
        }
        if (!hasTargetIbeacon) {
            ToastUtil(homeFragment.activity,"未扫描到符合目标的ibeacon设备").show()
            homeFragment.showSignDialog(false)
        }
    }

    //考勤扫描
    override fun findAttendanceIbeacon(isFind: Boolean) {
    }

    private val homeFragment: HomeFragment

}
