/*
 * Wraps the AMap location client for the rest of the app. startLocation builds a fresh client and
 * option set, either one-shot or at a fixed interval, always in high-accuracy mode with the
 * transport purpose. It attaches the caller's listener, starts the client and keeps it in
 * mlocationClient, so stopLocation and disableBackgroundLocation act on the most recently started
 * client. buildNotification supplies a "running in background" notification. The two static
 * helpers take a one-shot fix on the main thread, once or on a 60-second timer. A good fix inside
 * the covered area that differs from the stored coordinates triggers Login.autoLoginInit and is
 * copied into LocationService's static fields.
 */
package com.jalneria.secol.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.jalneria.secol.R;
import com.jalneria.secol.global.Login;
import com.jalneria.secol.service.LocationService;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 高德地图定位
 */
public class LocationUtil {
    public final static String TAG = "LocationUtil";
    /**
     * Replaced on every startLocation call; stopLocation and disableBackgroundLocation null-check
     * it, so calling them before any start does nothing.
     */
    public AMapLocationClient mlocationClient;

    private Context mContext;

    /**
     * Fetched lazily on the first buildNotification call on API 26+ and reused afterwards.
     */
    private NotificationManager notificationManager = null;
    //通知通道名称
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Per-instance flag, so each LocationUtil registers the notification channel at most once; a
     * new instance registers it again with the same package-name id.
     */
    boolean isCreateChannel = false;

    /**
     * The static helpers below construct this with a null context; every method here takes its
     * Context as a parameter instead.
     */
    public LocationUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Convenience form for continuous location: passes once=false, so time becomes the interval in
     * milliseconds. Any exception from client creation is logged rather than rethrown, and the
     * created client is not returned.
     */
    public void startLocation(Context context, int time, boolean isAddreess, AMapLocationListener aMapLocationListener) {
        try {
            startLocation(context, time, isAddreess, false, aMapLocationListener);
        } catch (Exception e) {
            LogUtil.LogE(TAG, "startLocation 定位启动错误" + e.getMessage());
        }
    }

    /**
     * Rebuilt together with the client on each startLocation call, so changes made to it after the
     * start only matter if setLocationOption is called again.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 启动定位
     */
    public AMapLocationClient startLocation(Context context, int time, boolean isAddreess, boolean once, AMapLocationListener aMapLocationListener) throws Exception {

        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(aMapLocationListener);
        //是否只是一次定位
        if (once) {
            // One-shot mode skips setInterval entirely, so the time argument has no effect when
            // once is true.
            mLocationOption.setOnceLocation(true);//可选，是否只定位一次，默认为false
            mLocationOption.setOnceLocationLatest(true); //可选，设置是否等待wifi刷新，默认为false
        } else {
            // For example, time=60000 asks for a fix every 60 seconds; by the option's own
            // comment, values under 1000 ms are not honoured.
            mLocationOption.setInterval(time);  //连续定位 可选，设置定位间隔，单位毫秒，默认为2000ms，最低1000ms
        }
        //设置请求超时时间
        mLocationOption.setHttpTimeOut(20000);

        //是否需要地址信息
        mLocationOption.setNeedAddress(isAddreess);
        //设置定位精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //定位场景，明确地声明自己App的具体使用场景，有助于提高定位准确性：
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport); //出行场景

        // The option is applied before startLocation below; settings changed after this line would
        // not reach the running client.
        mlocationClient.setLocationOption(mLocationOption);
        //停止之前的定位
        mlocationClient.stopLocation();
        //启动定位
        mlocationClient.startLocation();
        // The same instance is stored in mlocationClient, so the caller may stop it directly or
        // through stopLocation.
        return mlocationClient;
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        //销毁定位
        if (mlocationClient != null) {
            // Stops updates first, then onDestroy releases the client. The field keeps the
            // reference, so calling startLocation again is the way to get a usable client.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

    }

    /**
     * Builds the notification shown while locating in the background. On API 26+ it first makes
     * sure a channel exists whose id is the package name, and the builder is bound to that id.
     * Below API 16 it falls back to the older getNotification.
     */
    public Notification buildNotification(Context context) {
        Notification.Builder builder = null;
        Notification notification = null;
        // NotificationChannel and the channel-aware Builder constructor exist only from API 26
        // (O), hence the split.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = context.getPackageName();
            // The channel is created once per instance; later calls reuse channelId without
            // touching the NotificationManager.
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            // The application context is used for the builder, while the title string is still
            // read from the passed context.
            builder = new Notification.Builder(context.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        // The small icon is required for the notification to post; the timestamp is the build
        // time.
        builder.setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(context.getString(R.string.name))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // Notification.Builder.build() was added in API 16; older releases only offer
        // getNotification().
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }

    //关闭后台定位
    public void disableBackgroundLocation(boolean removeNotification) {
        // Forwards to the current client; if startLocation was never called, nothing happens and
        // the notification flag is ignored.
        if (mlocationClient != null) {
            mlocationClient.disableBackgroundLocation(removeNotification);
        }
    }

    /**
     * 一次定位
     *
     * @param context
     */
    public static void locationOnce(Context context) {
        // Emits a single dummy value so the subscriber runs on the Android main thread. There it
        // starts a one-shot high-accuracy fix with address lookup, and the listener then destroys
        // the client.
        Observable.just(0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        try {
                            // A fresh, throwaway instance per call, so its client field is
                            // independent of any other LocationUtil.
                            LocationUtil mLocationUtils = new LocationUtil(null);
                            // Passes once=true, so the 0 interval is never applied; the listener
                            // below fires for the single result.
                            mLocationUtils.startLocation(context, 0, true, true, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    // A null result skips straight to stopLocation at the end, so
                                    // the client is always released.
                                    if (aMapLocation != null) {
                                        //判断定位是否在大陆及港澳地区
                                        boolean isInside = CoordinateConverter.isAMapDataAvailable(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                        // Only error code 0 inside the area accepted by
                                        // isAMapDataAvailable counts as a fix; anything else is
                                        // logged and discarded.
                                        if (aMapLocation.getErrorCode() == 0 && isInside) {
                                            // 经纬度与上次相同，直接停止定位
                                            if (aMapLocation.getLatitude() == LocationService.Lat &&
                                                    aMapLocation.getLongitude() == LocationService.Lng) {
                                                // Identical coordinates (exact double equality) stop
                                                // the client and return early, skipping
                                                // autoLoginInit and leaving the stored address and
                                                // other fields untouched.
                                                mLocationUtils.stopLocation();
                                                return;
                                            }

                                            // autoLoginInit runs before the new coordinates are
                                            // written into LocationService.
                                            Login.autoLoginInit(context);
                                            //获取定位类型, eg: 定位类型:高精度定位模式;定位源:网络定位
                                            int locationType = aMapLocation.getLocationType();
                                            //纬度
                                            LocationService.Lat = aMapLocation.getLatitude();
                                            aMapLocation.getFloor();
                                            //经度
                                            LocationService.Lng = aMapLocation.getLongitude();
                                            //详细地址
                                            LocationService.Address = aMapLocation.getAddress();
                                            //海拔高度
                                            LocationService.Altitude = aMapLocation.getAltitude();
                                            //楼层
                                            LocationService.Floor = aMapLocation.getFloor();
                                            //建筑物ID
                                            LocationService.BuidingId = aMapLocation.getBuildingId();
                                            //定位结果来源，网络定位结果详见定位类型表
                                            LocationService.LocationType = aMapLocation.getLocationType();

                                        } else {
                                            // Logged through LogUtil, so the message appears only
                                            // in debug builds.
                                            LogUtil.LogE("intervalLocation", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                                        }
                                    }
                                    // Reached after both a stored fix and a logged error, so every
                                    // non-duplicate result releases the client here.
                                    mLocationUtils.stopLocation();
                                }
                            });
                        } catch (Exception e) {
                            LogUtil.LogE(TAG, "定位启动错误" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 间隔1分钟定位
     *
     * @param context
     * @return
     */
    public static Subscription intervalLocation(Context context) {
        // Emits immediately (initial delay 0) and then every 60 seconds until the returned
        // Subscription is unsubscribed. Each tick runs on the main thread and takes its own
        // one-shot fix.
        Subscription mSubscription = Observable.interval(0, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        try {
                            // A new LocationUtil per tick, so a slow fix from one tick does not
                            // share a client with the next.
                            LocationUtil mLocationUtils = new LocationUtil(null);
                            // The listener below repeats locationOnce's logic: duplicate
                            // coordinates stop early, and a good fix updates LocationService after
                            // autoLoginInit.
                            mLocationUtils.startLocation(context, 60*1000, true, true, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    if (null != aMapLocation) {
                                        //判断定位是否在大陆及港澳地区
                                        boolean isInside = CoordinateConverter.isAMapDataAvailable(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                        // Same acceptance rule as locationOnce: error code 0 and
                                        // inside the AMap data area.
                                        if (aMapLocation.getErrorCode() == 0 && isInside) {
                                            // 经纬度与上次相同，直接停止定位
                                            if (aMapLocation.getLatitude() == LocationService.Lat &&
                                                    aMapLocation.getLongitude() == LocationService.Lng) {
                                                // Unchanged coordinates release this tick's client
                                                // without re-running autoLoginInit.
                                                mLocationUtils.stopLocation();
                                                return;
                                            }

                                            // Called only when the position moved, so a device
                                            // standing still does not repeat it every minute.
                                            Login.autoLoginInit(context);
                                            //获取定位类型, eg: 定位类型:高精度定位模式;定位源:网络定位
                                            int locationType = aMapLocation.getLocationType();
                                            //纬度
                                            LocationService.Lat = aMapLocation.getLatitude();
                                            aMapLocation.getFloor();
                                            //经度
                                            LocationService.Lng = aMapLocation.getLongitude();
                                            //详细地址
                                            LocationService.Address = aMapLocation.getAddress();
                                            //海拔高度
                                            LocationService.Altitude = aMapLocation.getAltitude();
                                            //楼层
                                            LocationService.Floor = aMapLocation.getFloor();
                                            //建筑物ID
                                            LocationService.BuidingId = aMapLocation.getBuildingId();
                                            //定位结果来源，网络定位结果详见定位类型表
                                            LocationService.LocationType = aMapLocation.getLocationType();
                                        } else {
                                            LogUtil.LogE("intervalLocation", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                                        }
                                    }
                                    // Releases this tick's client after any result, whether stored
                                    // or logged.
                                    mLocationUtils.stopLocation();
                                }
                            });
                        } catch (Exception e) {
                            LogUtil.LogE(TAG, "定位启动错误" + e.getMessage());
                        }

                    }
                });
        // The caller owns this Subscription and must unsubscribe it to stop the 60-second ticks;
        // nothing in this class does.
        return mSubscription;
    }
}
