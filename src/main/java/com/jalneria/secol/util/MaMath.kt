/*
 * Splits a map polyline where it crosses polygon edges and gives each piece a texture depending on
 * whether it lies inside a polygon. genrateCustomPoluLine drives the flow: MAPolylinePoint inserts
 * crossings found by get_line_intersection and orders them with MANearestPoint, then MACenterPoint
 * and MAPolygonsContainsPoint choose red or blue per segment for the returned AMap
 * PolylineOptions.
 */
package com.jalneria.secol.util

import android.content.Context
import android.graphics.PointF
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolylineOptions
import com.jalneria.secol.thirdLibs.util.DensityUtil

class MaMath {

    /**
     * Tests whether segment p0-p1 meets segment p2-p3, returning 1 on a hit and 0 otherwise, and
     * writes the point into i_xy. Example: (0,0)-(2,2) against (0,2)-(2,0) gives denom -8, both
     * numerators -4, t = 0.5 and the point (1,1).
     */
    fun  get_line_intersection(p0_x:Double,p0_y:Double,p1_x:Double,p1_y:Double,
                                      p2_x:Double,p2_y:Double,p3_x:Double,p3_y:Double,i_xy:PointF):Int
    {
        var s1_x:Double
        var s1_y :Double
        var s2_x:Double
        var s2_y:Double
        s1_x = p1_x - p0_x;     s1_y = p1_y - p0_y;
        s2_x = p3_x - p2_x;     s2_y = p3_y - p2_y;

        // Cross product of the two direction vectors; zero means the segments are parallel or
        // collinear, so there is no single crossing point.
        val denom = s1_x * s2_y - s2_x * s1_y
        if (denom == 0.toDouble()){
            return 0; // Parallel or collinear
        }
        val denomPositive = denom > 0

        val s02_x = p0_x - p2_x
        val s02_y = p0_y - p2_y
        val s_numer = s1_x * s02_y - s1_y * s02_x
        // These sign checks and the range check below keep each parameter (numerator over denom)
        // between the ends of its segment without dividing first.
        if ((s_numer < 0) == denomPositive){
            return 0; // No collision
        }

        val t_numer = s2_x * s02_y - s2_y * s02_x
        if ((t_numer < 0) == denomPositive){
            return 0; // No collision
        }

        if ((s_numer > denom) == denomPositive || (t_numer > denom) == denomPositive){
            return 0; // No collision
        }

        // Collision detected
        val t = t_numer / denom
        // A coordinate already set to -1 in i_xy is left unwritten; MAPolylinePoint passes (0,0),
        // so both coordinates are filled.
        if (i_xy.x != -1.0f)
            i_xy.x = (p0_x + (t * s1_x)).toFloat();
        if (i_xy.y != -1.0f)
            i_xy.y = (p0_y + (t * s1_y)).toFloat();
        return  1
    }

    /**
     * Returns true at the first polygon that contains the point, since the inline forEach lets
     * return leave the function; an empty list gives false.
     */
    fun MAPolygonsContainsPoint(point:LatLng,polygons:ArrayList<Polygon>):Boolean{
        var b:Boolean = false

        polygons.forEach { po->
            if(po.contains(point)){
                b = true
                return true
            }
        }
        return  b
    }

    /**
     * Plain average of the coordinates, e.g. (10,20) and (12,24) give (11,22).
     */
    fun MACenterPoint(point1:LatLng,point2:LatLng):LatLng{
        return LatLng(point1.latitude+(point2.latitude - point1.latitude)/2, point1.longitude+(point2.longitude - point1.longitude)/2)
    }

    fun MANearestPoint(point:LatLng,points:ArrayList<LatLng>):LatLng{
        // points must not be empty; on equal distances the earlier point wins because the
        // comparison is strict.
        var minLatlng = points[0]
        var distence:Float = AMapUtils.calculateLineDistance(point,minLatlng)

        points.forEach { i->
            var mdis:Float = AMapUtils.calculateLineDistance(point,i)
            if(mdis < distence){
                distence = mdis
                minLatlng = i
            }
        }
        return minLatlng
    }

    /**
     * Rebuilds the polyline with every polygon edge crossing inserted: each segment adds its
     * crossings, picked greedily nearest to the point added last, and then its end vertex. Fewer
     * than two input points give an empty list.
     */
    fun MAPolylinePoint(polyline:ArrayList<LatLng>,polygons:ArrayList<Polygon>):ArrayList<LatLng>{
        var points:ArrayList<LatLng> = ArrayList()
        polyline.forEachIndexed { index, latLng ->

            if(index < polyline.size - 1){
                var start = polyline[index]
                var end = polyline[index+1]
                if(index == 0){
                    points.add(polyline[index])
                }
                var tmpPoints:ArrayList<LatLng> = ArrayList()
                polygons.forEach { po ->
                    po.points.forEachIndexed { index, latLng ->
                        var p1 = po.points[index]
                        var p2:LatLng
                        // The last vertex pairs with the first to close the polygon ring.
                        if(index == po.points.size - 1)
                            p2 = po.points[0]
                        else
                            p2 = po.points[index+1]
                        var pt:PointF = PointF(0.0f,0.0f)
                        // Latitude goes in as x and longitude as y, matching how pt is turned back
                        // into a LatLng below.
                        var res = get_line_intersection(p1.latitude,p1.longitude,p2.latitude,p2.longitude,
                            start.latitude,start.longitude,end.latitude,end.longitude
                        ,pt)
                        if(res != 0)
                            tmpPoints.add(LatLng(pt.x.toDouble(),pt.y.toDouble()))
                    }
                }
                while (tmpPoints.size > 0){
                    var np = MANearestPoint(points.last(),tmpPoints)
                    tmpPoints.remove(np)
                    points.add(np)
                }
                points.add(polyline[index+1])
            }
        }
        return points
    }

    /**
     * Gives one index per segment, e.g. four points yield [0, 1, 2].
     */
    fun MADrawStyleIndexes(points:ArrayList<LatLng>,polygons:ArrayList<Polygon>):ArrayList<Int>{
        var indexes = ArrayList<Int>()
        points.forEachIndexed { index, _ ->
            if(index < points.size - 1){
                    indexes.add(index)
            }
        }
        return  indexes
    }

    fun genrateCustomPoluLine(context:Context,latlngs:ArrayList<LatLng>,polygons:ArrayList<Polygon>):PolylineOptions{
        val mRedTexture =  BitmapDescriptorFactory.fromAsset("trace_texture_red.png")
        val mBlueTexture =  BitmapDescriptorFactory.fromAsset("trace_texture_bule.png")
        val mTextureList = arrayListOf(mRedTexture,mBlueTexture)
        val indexes = java.util.ArrayList<Int>()
        var newPoints:ArrayList<LatLng>

        if(polygons.size > 0){
            newPoints = MAPolylinePoint(latlngs,polygons)
        }else{
            newPoints = latlngs
        }

        newPoints.forEachIndexed { position, _ ->
            if(position < newPoints.size - 1){
                var start = newPoints[position]
                var end = newPoints[position+1]
                // Crossings were inserted wherever the line meets a polygon edge, so the midpoint
                // decides whether the whole piece lies inside a polygon.
                if(MAPolygonsContainsPoint(MACenterPoint(start,end), polygons)){
                    indexes.add(TEXTURE_BLUE_INDEX)
                }else{
                    indexes.add(TEXTURE_RED_INDEX)
                }

            }
        }

        var options = PolylineOptions()
        options.addAll(
            newPoints
        )
        options.width(DensityUtil.dip2px(context, 30.0f).toFloat())
        options.setUseTexture(true)
        options.setDottedLine(false)
        if(polygons.size > 0){
            options.setCustomTextureList(mTextureList)
            options.setCustomTextureIndex(indexes)
        }else{
            // Without polygons the whole line uses the single blue texture.
            options.setCustomTexture(mBlueTexture)
        }
        return options
    }

    companion object {
        /**
         * Positions in mTextureList, which is built as red and then blue.
         */
        private val TEXTURE_RED_INDEX = 0

        private val TEXTURE_BLUE_INDEX = 1
    }



}
