/*
 * Offers navigation to a coordinate through whichever of three map apps is installed. callMapNavi
 * checks each package key of MAPS with isPackageInstalled, lists the matching display names in a
 * PopupWinList, and maps a clicked name back to one of the callXxxMap methods. Each of those
 * builds a URI and starts an ACTION_VIEW activity. Coordinates travel as strings, and only the
 * NAME_BAIDU_MAP path parses them and runs them through GCJ02ToBD09 first. While the list is open
 * the activity is dimmed to 0.7 alpha, and the list's dismiss callback restores it to 1.
 */
package com.jalneria.secol.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.jalneria.secol.component.PopupWinList;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;

/**
 * 百度、高德、腾讯地图导航
 */
public class NaviUtil {

    public static final String PACKAGET_NAME_BAIDU_MAP_CODE = "com.baidu.BaiduMap";
    public static final String PACKAGET_NAME_GAODE_MAP_CODE = "com.autonavi.minimap";
    public static final String PACKAGET_NAME_TENCENT_MAP_CODE = "com.tencent.map";
    //地图名称
    public static final String NAME_BAIDU_MAP = "百度地图";
    public static final String NAME_GAODE_MAP = "高德地图";
    public static final String NAME_TENCENT_MAP = "腾讯地图";

    /**
     * Maps package name to display name. Because it is a BiMap, it rejects a second key with an
     * equal display name, so every entry here must stay distinct.
     */
    public static final BiMap<String, String> MAPS = HashBiMap.create();

    static {
        MAPS.put(PACKAGET_NAME_BAIDU_MAP_CODE, NAME_BAIDU_MAP);
        MAPS.put(PACKAGET_NAME_GAODE_MAP_CODE, NAME_GAODE_MAP);
        MAPS.put(PACKAGET_NAME_TENCENT_MAP_CODE, NAME_TENCENT_MAP);
    }

    /**
     * A NameNotFoundException is printed and leaves packageInfo null, so a missing package yields
     * false rather than throwing.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 唤起百度地图并进行导航
     *
     * @param context   context
     * @param latitude  坐标纬度
     * @param longitude 坐标经度
     */
    public static void callBaiduMap(Context context, String latitude, String longitude) {
        // Latitude comes first in the location pair, e.g. "31.2,121.5". startActivity throws
        // ActivityNotFoundException if no installed app handles the scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?location=" + latitude + "," + longitude));
        context.startActivity(intent);
    }

    /**
     * 唤起高德地图并进行导航
     *
     * @param context   context
     * @param latitude  坐标纬度
     * @param longitude 坐标经度
     */
    public static void callGaodeMap(Context context, String latitude, String longitude) {
        // The origin slat/slon are left empty, and only dlat/dlon carry the caller's coordinates,
        // unchanged.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat="
                        + latitude + "&dlon=" + longitude + "&dname=目的地&dev=0&t=3"));
        context.startActivity(intent);
    }

    /**
     * 唤起腾讯地图进行导航
     *
     * @param context   context
     * @param latitude  坐标纬度
     * @param longitude 坐标经度
     */
    public static void callTencentMap(Context context, String latitude, String longitude) {
        // from and fromcoord are empty, and tocoord joins the unconverted latitude and longitude
        // with a comma.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?type=drive"
                        + "&from=" +
                        "&fromcoord=" +
                        "&to=目的地"
                        + "&tocoord=" + latitude + "," + longitude
                        + "&policy=0"
                        + "&referer=appName"));
        context.startActivity(intent);
    }


    public static void callMapNavi(Activity ctx, View anchor, final String latitude, final String longitude) {
        ArrayList<String> installedMaps = new ArrayList<String>();

        for (String mapname : MAPS.keySet()) {
            if (isPackageInstalled(ctx, mapname)) {
                installedMaps.add(MAPS.get(mapname));
            }
        }
        // The placeholder keeps the list non-empty. Clicking it matches none of the three names
        // below, so nothing is launched.
        if (installedMaps.size() == 0) {
            installedMaps.add("未找到任何地图");
        }

        new PopupWinList(ctx, installedMaps, 0, new PopupWinList.ClickCallBack() {
            @Override
            public void onItemClick(View v, String name) {
                // Names are compared case-insensitively against the display-name constants. On
                // this branch only, a non-numeric latitude or longitude makes parseDouble throw
                // NumberFormatException.
                if (name.equalsIgnoreCase(NAME_BAIDU_MAP)) {
                    LatLng latlng = GCJ02ToBD09(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    callBaiduMap(ctx, String.valueOf(latlng.latitude), String.valueOf(latlng.longitude));
                } else if (name.equalsIgnoreCase(NAME_GAODE_MAP)) {
                    callGaodeMap(ctx, latitude, longitude);
                } else if (name.equalsIgnoreCase(NAME_TENCENT_MAP)) {
                    callTencentMap(ctx, latitude, longitude);
                }
            }

            @Override
            public void onDismiss() {
                CommonUtil.SetActivityAlpha(ctx, 1f);
            }
        }).Show(anchor);
        // Runs after Show, so the dimming applies once the list is up; onDismiss above resets it.
        CommonUtil.SetActivityAlpha(ctx, 0.7f);
    }

    /**
     * GCJ-02转BD-09坐标
     *
     * @param gg_lat 火星坐标纬度
     * @param gg_lon 火星坐标经度
     * @return BD-09坐标
     */
    public static LatLng GCJ02ToBD09(double gg_lat, double gg_lon) {
        // Treats the point as (x=lon, y=lat), nudges its radius and angle slightly, then shifts by
        // 0.0065 and 0.006. For example, (0, 0) gives z = 0 and theta = 0.000003, so the result is
        // lat 0.006, lon 0.0065.
        double x = gg_lon, y = gg_lat;
        // 52.35987755982988 = π * 3000 / 180
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon);
    }
}
