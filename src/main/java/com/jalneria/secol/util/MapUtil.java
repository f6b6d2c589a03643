/*
 * Builds AMap overlay options and answers geometry questions for map screens. The
 * getCustomMarkerOptions overloads all end in the first one, which inflates an icon-and-label
 * layout and turns it into a marker bitmap. The string-coordinate forms return null when either
 * coordinate is empty. makePloygonOptions builds polygon options from vertices. outOfPloygons and
 * outOfLines check that a point lies farther than a given distance from every polygon or polyline,
 * using the nearest point on each shape's outline and AMap's line distance in metres.
 */
package com.jalneria.secol.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.jalneria.secol.R;
import com.jalneria.secol.thirdLibs.util.CommonUtil;

import java.util.ArrayList;

/**
 * map工具类
 */
public class MapUtil {
    /**
     * The view is rendered to a bitmap by fromView at this moment, so later changes to the layout
     * do not affect the marker.
     */
    public static MarkerOptions getCustomMarkerOptions(Context context, int picture, String title, boolean showTitle,
                                                             double lat, double lng, int colorType, int txtColor) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_map_info_window, null);
        TextView textView = view.findViewById(R.id.txt);
        ImageView imageView = view.findViewById(R.id.iv_sign);
        imageView.setImageResource(picture);
        textView.setText(title);
        textView.setTextColor(txtColor);
        // INVISIBLE rather than GONE keeps the label's space, so the icon sits at the same offset
        // whether or not the title shows.
        if (showTitle) textView.setVisibility(View.VISIBLE);
        else textView.setVisibility(View.INVISIBLE);
        // colorType is a drawable resource id for the label background; 0 keeps the layout's
        // default.
        if (colorType != 0) textView.setBackgroundResource(colorType);
        LatLng position = new LatLng(lat, lng);
        MarkerOptions options = new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromView(view));
        return options;
    }

    /**
     * Same as the full form with white label text.
     */
    public static MarkerOptions getCustomMarkerOptions(Context context, int picture, String title, boolean showTitle,
                                                             double lat, double lng, int colorType) {
        return getCustomMarkerOptions(context, picture, title, showTitle, lat, lng, colorType, Color.WHITE);
    }


    /**
     * Returns null when either coordinate string is empty; a non-empty, non-numeric string makes
     * parseDouble throw NumberFormatException.
     */
    public static MarkerOptions getCustomMarkerOptions(Context context, int picture, String title, boolean showTitle,
                                                             String lat, String lng) {
        if (!CommonUtil.isEmpty(lat) && !CommonUtil.isEmpty(lng)) {
            return getCustomMarkerOptions(context, picture, title, showTitle,
                    Double.parseDouble(lat), Double.parseDouble(lng), 0, Color.WHITE);
        }
        return null;
    }

    /**
     * Like the previous overload but with a label background resource; the parameter order differs
     * from the double-based form.
     */
    public static MarkerOptions getCustomMarkerOptions(Context context, int picture, int colorType, String title, boolean showTitle,
                                                             String lat, String lng) {
        if (!CommonUtil.isEmpty(lat) && !CommonUtil.isEmpty(lng)) {
            return getCustomMarkerOptions(context, picture, title, showTitle,
                    Double.parseDouble(lat), Double.parseDouble(lng), colorType, Color.WHITE);
        }
        return null;
    }

    /**
     * Icon-only marker: empty title, hidden label, default background.
     */
    public static MarkerOptions getCustomMarkerOptions(Context context, int picture, String lat, String lng) {
        if (!CommonUtil.isEmpty(lat) && !CommonUtil.isEmpty(lng)) {
            return getCustomMarkerOptions(context, picture, "", false,
                    Double.parseDouble(lat), Double.parseDouble(lng), 0, Color.WHITE);
        }
        return null;
    }

    /**
     * Uses the resource bitmap directly and AMap's built-in info window for the title, instead of
     * the inflated label view.
     */
    public static MarkerOptions getOriginalMarkerOptions(int picture, String title, boolean showTitle, LatLng lat) {
        MarkerOptions options = new MarkerOptions();
        options.infoWindowEnable(showTitle);
        options.icon(BitmapDescriptorFactory.fromResource(picture));
        options.title(title);
        options.position(lat);
        return options;
    }

    /**
     * 画多边形，线宽为1
     *
     * @param vertices    顶点
     * @param strokeColor 边线颜色
     * @param fillColor   填充颜色
     */
    public static PolygonOptions makePloygonOptions(ArrayList<LatLng> vertices, int strokeColor, int fillColor) {
        // Fixes the outline width at 1.
        return makePloygonOptions(vertices, 1, strokeColor, fillColor);
    }

    /**
     * 画多边形
     *
     * @param vertices    顶点
     * @param lineWidth   线宽
     * @param strokeColor 边线颜色
     * @param fillColor   填充颜色
     */
    public static PolygonOptions makePloygonOptions(ArrayList<LatLng> vertices, int lineWidth, int strokeColor, int fillColor) {
        // vertices are added in order; the polygon is closed from the last vertex back to the
        // first.
        PolygonOptions options = new PolygonOptions();
        options.addAll(vertices);
        options.strokeWidth(lineWidth);
        options.strokeColor(strokeColor);
        options.fillColor(fillColor);
        return options;
    }

    /**
     * 判断点是否在所有多边形之外，且离每个多边形边线都超过给定距离
     *
     * @param pList      多边形区域list
     * @param lineWidth  周边多少距离内
     * @param latLng  要判断的点
     */
    public static boolean outOfPloygons(ArrayList<Polygon> pList, int lineWidth, LatLng latLng) {
        // Returns false for an empty list, so "outside" is only reported when there is at least
        // one polygon.
        boolean res = false;
        for (Polygon p : pList) {
            //点在多边形内或在其边线周围
            if (SpatialRelationUtils.isPolygonContainsPoint(p.getPoints(), latLng)) {
                return false;
            }
            // Nearest point on this polygon's outline to the query point, used to measure the
            // clearance.
            LatLng shortestDistance = SpatialRelationUtil.calShortestDistancePoint(p.getPoints(), latLng).second;
            // The clearance must be strictly greater than lineWidth metres. For example, with
            // lineWidth 50 a point 50 m from an edge returns false, and one 51 m away passes this
            // polygon.
            if (!(AMapUtils.calculateLineDistance(shortestDistance, latLng) > lineWidth)) {
                return false;
            }
            res = true;
        }
        // True only when at least one polygon was checked and every one was cleared.
        return res;
    }

    /**
     * 判断点是否离一组线中的每条线都超出周边范围
     * @param pList 一组线
     * @param radius 周边范围
     */
    public static boolean outOfLines(ArrayList<Polyline> pList, int radius, LatLng latLng) {
        // As with polygons, an empty list gives false.
        boolean res = false;
        for (Polyline p : pList) {
            LatLng shortestDistance = SpatialRelationUtil.calShortestDistancePoint(p.getPoints(), latLng).second;
            // Straight-line distance in metres from the point to the closest spot on this
            // polyline.
            float dis = AMapUtils.calculateLineDistance(shortestDistance, latLng);
            // A distance of exactly radius counts as within range and ends the check with false.
            if (!(dis > radius)) {
                return false;
            }
            res = true;
        }
        // True when every line was farther than radius metres from the point.
        return res;
    }
}
