/*
 * Holds the map state of one duty: descriptive sentry and duty fields, the sign locations, and the
 * AMap polygons, polylines, markers and sign lines drawn for it. MemberMapData shows, hides and
 * clears these overlays.
 */
package com.jalneria.secol.model.homeFragment

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.jalneria.secol.model.LatLngWithTime

import java.util.ArrayList

class DutyMapInfo {
    val signLines=ArrayList<Polyline>()
    /**
     * Each line is removed from the map before the list is emptied, since emptying the list alone
     * would leave the lines drawn with no reference to them.
     */
    fun clearSignLines() {
        for (polyline in signLines) {
            polyline.remove()
        }
        signLines.clear()
    }
    var routeType: List<String> = ArrayList<String>()
    var dutyName: String? = null
    var dutyID = 0
    var dutyTimeInfo: String? = null
    var sentryID: Int = 0
    var sentryLatlng: LatLng? = null
    var sentryPlaceName: String? = null
    var sentryName: String? = null
    var sentryType: String? = null
    var sentryTypeName: String? = null
    var polygons = ArrayList<Polygon>()
    var dutyAbnormalRecord = ArrayList<DutyAbnormalRecord>()
    var polylines = ArrayList<Polyline>()
    var pointMarkers = ArrayList<Marker>()
    var signLatLngs = ArrayList<LatLngWithTime>()
}
