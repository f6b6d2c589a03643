/*
 * Tests whether a latitude/longitude point lies inside a polygon by casting a horizontal ray
 * westward from it and counting the edges it crosses, with latitude as y and longitude as x. A
 * point that matches a vertex returns true early, as does a point lying exactly on a sloped edge.
 * Otherwise an odd crossing count means the point is inside.
 */
package com.jalneria.secol.util;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 地图工具类
 */

public class SpatialRelationUtils {
    /**
     * 判断点是否在多边形内
     *
     * @param points 多边形坐标集合
     * @param pt     判断的点
     * @return 点在多边形内、边上或顶点上时为 true
     */
    public static boolean isPolygonContainsPoint(List<LatLng> points, LatLng pt) {
        // Null or empty input returns false rather than throwing.
        if (points == null || points.size() == 0 || pt == null) {
            return false;
        }
        // 如果点与多边形的顶点重合
        for (int i = 0; i < points.size(); i++) {
            if (pt.longitude == points.get(i).longitude && pt.latitude == points.get(i).latitude) {
                return true;
            }
        }

        // Each edge covers a half-open latitude range, with the minimum included and the maximum
        // excluded, so a ray through a shared vertex is counted once, not twice.
        int nCross = 0;
        for (int i = 0, n = points.size(); i < n; i++) {
            LatLng p1 = points.get(i);
            // The modulo wraps the last vertex back to the first, which closes the polygon without
            // repeating the first point in the list.
            LatLng p2 = points.get((i + 1) % n);
            // 取多边形任意一个边,做线段,过pt点向左发射一条水平线
            // 求解 y=pt.latitude; 与p1p2的交点
            // 没有交点
            if (p1.latitude == p2.latitude)
                continue;
            // 交点在p1p2延长线上
            if (pt.latitude < Math.min(p1.latitude, p2.latitude))
                continue;
            // 交点在p1p2延长线上
            if (pt.latitude >= Math.max(p1.latitude, p2.latitude))
                continue;
            // 求交点的 X 坐标
            double x = (pt.latitude - p1.latitude) * (p2.longitude - p1.longitude)
                    / (p2.latitude - p1.latitude) + p1.longitude;
            // 在点左侧(按照区域的经纬度表示方法判断)
            if (x == pt.longitude) {
                return true;
            } else if (x < pt.longitude) {
                // Example: with edges at longitude 0 and 2 spanning latitude 0 to 2 and pt at
                // (1,1), x is 0 on one edge (counted) and 2 on the other (not counted), giving
                // nCross 1, so the point is inside.
                nCross++;
            }
        }

        // 单边交点为偶数，点在多边形之外
        // 单边交点为奇数，点在多边形之内
        if (nCross % 2 == 1) {
            return true;
        } else {
            return false;
        }
    }
}
