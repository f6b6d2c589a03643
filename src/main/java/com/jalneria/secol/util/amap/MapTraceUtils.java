/*
 * Runs one process-wide location-trace session through the AMap track client, with all of its
 * state held in static fields. init creates the client and the lifecycle listener once. onTrace
 * ends any earlier session with closeTrace, then fetches the trace settings from the app server
 * and either reuses or creates a track before calling startTrack. When startTrack succeeds,
 * TrackLifecycleListener starts gathering. From the moment a track is started, submitSetting posts
 * the session fields to the server on an io-thread timer until closeTrace unsubscribes it and
 * zeroes them. init must run before onTrace, because the settings callback uses mClient directly.
 */
package com.jalneria.secol.util.amap;

import android.content.Context;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.jalneria.secol.model.AppManage.trace.TraceSettingsBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.util.ActivityManager;
import com.jalneria.secol.util.amap.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 描述：轨迹管理工具类
 */
public class MapTraceUtils {

    // 同步锁
    private final static Object OBJ = new Object();
    // 轨迹监听器
    private static TrackLifecycleListener mTrackLifecycleListener;
    // 高德地图轨迹接口
    private static AMapTrackClient mClient;
    // 定时器订阅
    private static Subscription mSubscriptionLoadData;

    // 轨迹名称
    private static String mTraceName;
    // 哨位ID
    private static int mSentryId;
    // 勤务ID
    private static int mDutyId;
    // 轨迹服务ID
    private static long mServiceId;
    // 轨迹终端ID
    private static long mTerminalId;
    // 轨迹ID
    private static long mTraceId;
    // 勤务开始时间
    private static String mDutyBeginTime;
    // 勤务结束时间
    private static String mDutyEndTime;
    // 上传间隔（毫秒）
    private static long mUploadInterval;

    /**
     * 初始化
     */
    public static void  init(Context ctx){
        // Only the first call creates the client and listener; later calls keep both. The client
        // is built from the application context rather than from ctx itself.
        synchronized (OBJ) {
            if (mClient == null) {
                synchronized (OBJ) {
                    mTrackLifecycleListener = new TrackLifecycleListener();
                    mClient = new AMapTrackClient(ctx.getApplicationContext());
                }
            }
        }
    }

    /**
     * 销毁
     */
    public static void destroy(){
        // Run closeTrace before this to stop a running session, because once mClient is null
        // closeTrace returns early. init must be called again before the next onTrace.
        mTrackLifecycleListener = null;
        mClient = null;
    }

    /**
     * 结束轨迹
     */
    public static void closeTrace(){
        // With no client, this returns early, leaving the upload timer and the session fields
        // untouched.
        if (mClient == null){
            return;
        }
        // mServiceId stays 0 until onTrace stores settings just before startTrack, so the SDK stop
        // calls run only for a session that reached that point.
        if (mServiceId > 0){
            mClient.stopGather(mTrackLifecycleListener);
            TrackParam mTrackParam = new TrackParam(mServiceId, mTerminalId);
            mTrackParam.setTrackId(mTraceId);
            mClient.stopTrack(mTrackParam, mTrackLifecycleListener);

        }
        // Stops the periodic submitTrackInfo upload. The field is then cleared, so a later onTrace
        // subscribes a new timer.
        if (mSubscriptionLoadData != null && !mSubscriptionLoadData.isUnsubscribed()){
            mSubscriptionLoadData.unsubscribe();
        }
        mSubscriptionLoadData = null;
        // Resetting these to 0 marks that no session is active: the next closeTrace skips the SDK
        // stop calls, and submitSetting's filter rejects ticks.
        mServiceId = 0L;
        mTerminalId = 0L;
        mTraceId = 0L;
        mSentryId = 0;
        mDutyId = 0;
        mDutyBeginTime = "";
        mDutyEndTime = "";
    }

    /**
     * 开始轨迹
     * @param ctx           上下文
     * @param dutyId        勤务ID
     * @param sentryId      哨位ID
     * @param uploadInterval    上传的时长间隔
     * @param gatherInterval    定位的时长间隔
     */
    public static void onTrace(Context ctx, Integer dutyId, Integer sentryId, Integer uploadInterval, Integer gatherInterval){
        // Ends any earlier session and its upload timer before starting a new one.
        closeTrace();
        if (mClient != null){
            // Intervals arrive in milliseconds and are passed in whole seconds, with floors of 1 s
            // for gathering and 10 s for uploading. For example, gatherInterval 500 gives 0,
            // raised to 1, and uploadInterval 30000 gives 30.
            mClient.setInterval(Math.max(gatherInterval / 1000, 1), Math.max(uploadInterval / 1000, 10));
            // Kept in milliseconds. submitSetting applies the same division by 1000 and the same
            // 10 s floor to set its timer period.
            mUploadInterval = uploadInterval;
        }
        // Asks the app server for the track service, terminal and track IDs, the track name and
        // the duty times for this sentry and duty.
        AppServiceManager.getInstance()
                .trackSettingInfo(sentryId, dutyId)
                .subscribe(new BaseObserver<TraceSettingsBean>(ctx, false) {
                    @Override
                    protected void onHandleSuccess(TraceSettingsBean traceSettingBean, String message) {
                        // A track ID of 0 or less means no track exists yet, so one is created
                        // through addTrack. Otherwise the server's track ID is used as is.
                        if (traceSettingBean.getTrackID() <= 0){
                            mClient.addTrack(new AddTrackRequest(traceSettingBean.getTrackServiceID(), traceSettingBean.getTrackTerminalID()), new OnTrackListener() {
                                @Override
                                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

                                }

                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                                }

                                @Override
                                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                                }

                                @Override
                                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                    // Fields are stored only after the SDK returns a track ID. A
                                    // failed addTrack therefore leaves them as closeTrace reset
                                    // them, and no upload timer starts.
                                    if (addTrackResponse.isSuccess()){
                                        long trackId = addTrackResponse.getTrid();
                                        mServiceId = traceSettingBean.getTrackServiceID();
                                        mTerminalId = traceSettingBean.getTrackTerminalID();
                                        mTraceId = trackId;
                                        mSentryId = sentryId;
                                        mDutyId = dutyId;
                                        mTraceName = traceSettingBean.getTrackName();
                                        mDutyBeginTime = traceSettingBean.getDutyBeginTime();
                                        mDutyEndTime = traceSettingBean.getDutyEndTime();
                                        TrackParam mTrackParam = new TrackParam(traceSettingBean.getTrackServiceID(), traceSettingBean.getTrackTerminalID());
                                        mTrackParam.setTrackId(trackId);
                                        // The result arrives in
                                        // TrackLifecycleListener.onStartTrackCallback, which
                                        // starts gathering on success.
                                        mClient.startTrack(mTrackParam, mTrackLifecycleListener);
                                        // 提交数据到服务器
                                        submitSetting(ctx);
                                    } else {
                                        // A failed addTrack is only reported as a toast with the
                                        // SDK's error text on the current activity; nothing is
                                        // retried.
                                        ToastUtil.show(ActivityManager.getInstance().getCurrentActivity(), "网络请求失败，" + addTrackResponse.getErrorMsg());
                                    }
                                }

                                @Override
                                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

                                }

                                @Override
                                public void onDistanceCallback(DistanceResponse distanceResponse) {

                                }

                                @Override
                                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                                }

                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                                }
                            });
                        } else {
                            // Stores the same fields as the addTrack path, but takes the track ID
                            // from the server settings.
                            mServiceId = traceSettingBean.getTrackServiceID();
                            mTerminalId = traceSettingBean.getTrackTerminalID();
                            mTraceId = traceSettingBean.getTrackID();
                            mSentryId = sentryId;
                            mDutyId = dutyId;
                            mTraceName = traceSettingBean.getTrackName();
                            mDutyBeginTime = traceSettingBean.getDutyBeginTime();
                            mDutyEndTime = traceSettingBean.getDutyEndTime();
                            TrackParam mTrackParam = new TrackParam(traceSettingBean.getTrackServiceID(), traceSettingBean.getTrackTerminalID());
                            mTrackParam.setTrackId(mTraceId);
                            mClient.startTrack(mTrackParam, mTrackLifecycleListener);
                            // 提交数据到服务器
                            submitSetting(ctx);
                        }
                    }
                });
    }

    /**
     * 提交设置信息到服务器
     * @param ctx
     */
    private static void submitSetting(Context ctx) {
        // Fires at once (initial delay 0) and then every max(mUploadInterval / 1000, 10) seconds.
        // For example, 5000 ms gives 10 s and 60000 ms gives 60 s. Each tick reads the static
        // fields at that moment, so it sends the current session values.
        mSubscriptionLoadData = Observable.interval(0, Math.max(mUploadInterval / 1000, 10), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(s -> {
                    // Skips ticks while no sentry or duty is set, such as after closeTrace has
                    // zeroed them.
                    return mSentryId > 0 && mDutyId > 0;
                })
                .subscribe(timeInterval -> {
                    // 提交哨位勤务信息到服务器
                    AppServiceManager.getInstance()
                            .submitTrackInfo(mSentryId, mDutyId, mDutyBeginTime, mDutyEndTime, mServiceId, mTerminalId, mTraceId, mTraceName)
                            .subscribe(new BaseObserver<BaseBean>(ctx, false) {
                                // The response is ignored; the next tick sends again whatever the
                                // previous result was.
                                @Override
                                protected void onHandleSuccess(BaseBean data, String message) {

                                }
                            });
                });
    }

    /**
     * 描述：轨迹监听器
     */
    public static class TrackLifecycleListener implements OnTrackLifecycleListener{

        @Override
        public void onBindServiceCallback(int i, String s) {

        }

        /**
         * Statuses 2010 and 2009 pass without any message. Every other status shows a toast asking
         * the user to check location permission.
         */
        @Override
        public void onStartGatherCallback(int status, String errorMsg) {
            if (status == 2010 || status == 2009) {

            } else {
                ToastUtil.show(ActivityManager.getInstance().getCurrentActivity(), "定位采集启动异常，检查是否开启定位权限");
            }
        }

        @Override
        public void onStartTrackCallback(int status, String errorMsg) {
            // Only statuses 2005, 2006 and 2007 lead to startGather; passing this routes the
            // gather callbacks to the same listener. Any other status shows a toast, and gathering
            // is not started.
            if (status == 2005 || status == 2006 || status == 2007) {
                // 轨迹服务启动成功，开始定位采集
                mClient.startGather(this);
            } else {
                ToastUtil.show(ActivityManager.getInstance().getCurrentActivity(), "轨迹上报服务服务启动异常");
            }
        }

        @Override
        public void onStopGatherCallback(int i, String s) {

        }

        @Override
        public void onStopTrackCallback(int i, String s) {

        }
    }
}
