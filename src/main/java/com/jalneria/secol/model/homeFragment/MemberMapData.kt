/*
 * Holds one member's map data: the track polyline with its points, the base location info, the uid
 * and one DutyMapInfo per duty. The visibility methods only hide or show overlays that already
 * exist. clear() removes every overlay from the map and drops the references.
 */
package com.jalneria.secol.model.homeFragment

import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.jalneria.secol.model.LatLngWithTime
import com.jalneria.secol.model.UserLocationInfo

import java.util.ArrayList

class MemberMapData {
    var userLocus: Polyline?=null
    var baseInfo = UserLocationInfo()
    val dutys = ArrayList<DutyMapInfo>()
    var userLocusLocationList: MutableList<LatLngWithTime> = ArrayList<LatLngWithTime>()
    var uid:String?=null

    /**
     * Does nothing while userLocus is null, which includes any time after clear().
     */
    fun setUserLocusVisible(visible: Boolean) {
        userLocus?.isVisible=visible
    }

    /**
     * Hides or shows every polygon, polyline, point marker and sign line of every duty, and keeps
     * them in their lists.
     */
    fun setDutyVisible(visible: Boolean) {
        for (duty in dutys) {
            for (polygon in duty.polygons) {
                polygon?.isVisible = visible
            }
            for (polyline in duty.polylines) {
                polyline?.isVisible = visible
            }
            for (marker in duty.pointMarkers) {
                marker?.isVisible = visible
            }
            for (polyLine in duty.signLines) {
                polyLine?.isVisible = visible
            }
        }
    }

    /**
     * Each overlay is removed from the map before its list is emptied. baseInfo and uid are left
     * unchanged.
     */
    fun clear() {
        for (duty in dutys) {
            for (polygon in duty.polylines) {
                polygon?.remove()
            }
            duty.polylines.clear()
            for (marker in duty.pointMarkers) {
                marker.remove()
            }
            duty.pointMarkers.clear()
            for (polygon in duty.polygons) {
                polygon?.remove()
            }
            duty.polygons.clear()
            duty.signLatLngs.clear()
            duty.clearSignLines()
        }
        userLocusLocationList.clear()
        dutys.clear()
        userLocus?.remove()
        userLocus=null
    }
}
