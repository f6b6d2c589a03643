/*
 * Holds the user's own map overlays: polygons, polylines and point markers. It can toggle their
 * visibility, collect their coordinates, or remove them all from the map.
 */
package com.jalneria.secol.model.homeFragment

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline

import java.util.ArrayList

class MyMapData {
    val polygons = ArrayList<Polygon>()
    val polyLines = ArrayList<Polyline>()
    val pointMarkers = ArrayList<Marker>()
    fun setVisible(visible: Boolean) {
        for (polygon in polygons) {
            polygon?.isVisible = visible
        }
        for (polyline in polyLines) {
            polyline?.isVisible = visible
        }
        for (marker in pointMarkers) {
            marker?.isVisible = visible
        }
    }

    /**
     * Builds a new list on every read: polygon vertices first, then polyline points, then marker
     * positions. For example, one 4-vertex polygon and one marker give 5 points.
     */
    val allPoints: ArrayList<LatLng>
        get() {
            val latLngList=ArrayList<LatLng>()
            for (polygon in polygons) {
                latLngList.addAll(polygon.points)
            }
            for (polyline in polyLines) {
                latLngList.addAll(polyline.points)
            }
            for (marker in pointMarkers) {
                latLngList.add(marker.position)
            }
            return latLngList
        }

    /**
     * Removes each overlay from the map and then empties its list, so the overlays vanish and
     * later reads of allPoints return an empty list.
     */
    fun clear() {
        for (polyline in polyLines) {
            polyline.remove()
        }
        polyLines.clear()
        for (polygon in polygons) {
            polygon.remove()
        }
        polygons.clear()
        for (marker in pointMarkers) {
            marker.remove()
        }
        pointMarkers.clear()
    }
}
