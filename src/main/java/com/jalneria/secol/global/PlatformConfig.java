/*
 * Holds device and app identity fields together with location-tracking tuning values. initPlatform
 * must run with a Context before the model, system version, app version and package name hold real
 * values; until then they are empty strings. The tuning values are mutable statics, so any caller
 * can change them for the rest of the process.
 */
package com.jalneria.secol.global;

import android.content.Context;
import android.os.Build;

import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

public class PlatformConfig {


    public static final String APK_NAME = "SecurityOnline.apk";

    public static String APP_IMEI = "";  //设备号

    public static String APP_MAC_ADRESS = "";

    public static String APP_PACKAGE_NAME = "";

    public static final String APP_NAME = "SecurityOnline";  //平台名称

    public static String APP_VER = ""; //APP版本
    public static String USER_PHONE_MODEL = "";
    public static String USER_PHONE_SYSTEM_VERSION = "";

    /**
     * The field and the preference written by initPlatform both hold "2", but they are set
     * separately, so changing one leaves the other unchanged.
     */
    public static String PLATFROM_ID="2";


    public static int LOCATION_INTERVAL = 10000;
    //默认签到签退的距离范围
    public static int MAX_SIGN_DISTANCE = 500;
    //上传轨迹修正的时间间隔
    public static int MAX_TRACK_UPDATE_MILLIS = 1000 * 20;
    //采集轨迹修正的时间间隔
    public static int MAX_TRACK_COLLECTION_MILLIS = 1000 * 2;
    //刷新时，判断轨迹绘制的距离间隔
    public static int LOCUS_DISTANCE_FILTER = 20;
    //绘制轨迹的时间间隔
    public static int LOCUS_SECONDS_FILTER = 300;
    //跟踪同事位置的最大距离间隔
    public static int MAX_RANGE_DISTANCE = 500;
    //所有人员位置的更新时间间隔
    public static int ALL_EXECUTORS_UPDATE_TIME = 1000 * 60 * 2;


    //刷新人员的轨迹的时间间隔
    public static int REFRSH_USER_PATH = 1000*60*2;


    public static void initPlatform(Context context) {
        PrefUtil.putString(context, "PLATFROM_ID", "2");
        USER_PHONE_MODEL = Build.MODEL;
        USER_PHONE_SYSTEM_VERSION = Build.VERSION.RELEASE;
        APP_VER = CommonUtil.getVersionName(context);
        APP_PACKAGE_NAME = CommonUtil.getPackageName(context);
    }

}
