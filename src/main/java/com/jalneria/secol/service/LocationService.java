/*
 * Runs a foreground service that keeps a location client running and copies each valid fix into
 * public static fields that other code reads as the current position. When the AUTO_LOGIN
 * preference is set, it also sends the fix to the server together with Wi-Fi and device details.
 * onStartCommand enters the foreground and starts the client only once. The client then calls
 * onLocationChanged, which checks the error code and coverage area before it touches the shared
 * fields. The static fields are shared across the process and keep their last values after the
 * service stops, because onDestroy never clears them.
 */
package com.jalneria.secol.service;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.jalneria.secol.global.Login;
import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.LocationUtil;
import com.jalneria.secol.util.LogUtil;

import rx.Subscriber;

/**
 * 前台定位服务：连续定位，更新当前位置，并把每次定位上报给服务器
 */
public class LocationService extends Service implements AMapLocationListener {

    private static final String TAG = "LocationService";

    /**
     * The same id is used by startForeground and removed by stopForeground with
     * STOP_FOREGROUND_REMOVE in onDestroy.
     */
    private static final int NOTIFICATION_ID = 1001;

    //纬度
    public static double Lat;
    //经度
    public static double Lng;
    //详细地址
    public static String Address = "";
    //海拔高度
    public static double Altitude;
    //精度
    public static float Accuracy;
    //楼层
    public static String Floor = "";
    //建筑物ID
    public static String BuidingId = "";
    //定位结果来源
    public static int LocationType;

    /**
     * Created once in onCreate and used for the whole service lifetime; its mlocationClient being
     * null is read as "not locating yet".
     */
    private LocationUtil mLocationUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationUtil = new LocationUtil(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, repeated ones included, before the check that decides
        // whether a client is started.
        startForeground(NOTIFICATION_ID, mLocationUtil.buildNotification(this));
        // 已在定位时不重复启动
        if (mLocationUtil.mlocationClient == null) {
            // The service itself is passed as the listener, so every fix arrives in
            // onLocationChanged below.
            mLocationUtil.startLocation(this, PlatformConfig.LOCATION_INTERVAL, true, this);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The client is stopped before the service leaves the foreground and is destroyed.
        mLocationUtil.stopLocation();
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    /**
     * 定位回调：AMapLocationClient 按 PlatformConfig.LOCATION_INTERVAL 间隔调用
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null callback is ignored silently. A non-null fix with an error or outside the area is
        // logged and leaves the shared fields unchanged.
        if (aMapLocation != null) {
            //判断定位是否在大陆及港澳地区
            boolean isInside = CoordinateConverter.isAMapDataAvailable(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Both conditions must hold, so a fix with error code 0 but outside the covered area
            // still takes the error branch and is logged with code 0.
            if (aMapLocation.getErrorCode() == 0 && isInside) {
                Lat = aMapLocation.getLatitude();
                Lng = aMapLocation.getLongitude();
                Address = aMapLocation.getAddress();
                Altitude = aMapLocation.getAltitude();
                Accuracy = aMapLocation.getAccuracy();
                Floor = aMapLocation.getFloor();
                BuidingId = aMapLocation.getBuildingId();
                LocationType = aMapLocation.getLocationType();
                // 已登录才上报
                if (PrefUtil.getBoolean(this, "AUTO_LOGIN", false)) {
                    // Runs before every upload, once per fix.
                    Login.autoLoginInit(this);
                    reportLocation(aMapLocation);
                }
            } else {
                LogUtil.LogE(TAG, "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 参数按接口顺序：Longitude、Latitude、WifiName、WifiBSSID、Elevation、Speed、Bearing、Time、
     * DeviceModel、OSVersion、LocationType、Accuracy
     */
    private void reportLocation(AMapLocation location) {
        // Empty strings are the defaults, so the request always carries Wi-Fi fields even when no
        // Wi-Fi info is returned.
        String wifiName = "";
        String wifiBssid = "";
        WifiInfo wifiInfo = CommonUtil.getWifiInfo(this);
        if (wifiInfo != null) {
            // The SSID comes back in double quotes, so "\"Gate\"" is sent as Gate. A null SSID or
            // BSSID becomes an empty string.
            wifiName = wifiInfo.getSSID() == null ? "" : wifiInfo.getSSID().replace("\"", "");
            wifiBssid = wifiInfo.getBSSID() == null ? "" : wifiInfo.getBSSID();
        }
        // Longitude, latitude, altitude and location type are sent as strings; speed, bearing,
        // time and accuracy keep their raw types. Each fix is reported on its own and there is no
        // retry.
        AppServiceManager.getInstance().userLocationRecord(String.valueOf(location.getLongitude()),
                String.valueOf(location.getLatitude()), wifiName, wifiBssid, String.valueOf(location.getAltitude()),
                location.getSpeed(), location.getBearing(), location.getTime(),
                PlatformConfig.USER_PHONE_MODEL, PlatformConfig.USER_PHONE_SYSTEM_VERSION,
                String.valueOf(location.getLocationType()), location.getAccuracy())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.LogE(TAG, "定位上报失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // A null bean or an unsuccessful result is logged like a network error; a
                        // success does nothing.
                        if (bean == null || !bean.isSuccess()) {
                            LogUtil.LogE(TAG, "定位上报失败" + (bean == null ? "" : bean.getMessage()));
                        }
                    }
                });
    }
}
