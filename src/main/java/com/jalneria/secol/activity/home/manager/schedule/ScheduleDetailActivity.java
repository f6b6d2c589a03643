/*
 * Shows one duty schedule's details for one executor on a chosen date, and draws the sign-in
 * place, the recorded path and the executor's latest position on an AMap map. Intent extras supply
 * the ids and date, and getScheduleDeatail fires two independent requests. Each request stores its
 * results in shared fields (mSignLocation, mPoints, mExecLocationPoints) and then calls
 * refreshPolyline, which wipes every overlay and redraws from those fields, so whichever reply
 * lands last still sees the other's data. The camera is fitted to the drawn content both when the
 * map finishes loading and when the path arrives. Choosing a new date in the calendar reruns both
 * requests.
 */
package com.jalneria.secol.activity.home.manager.schedule;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.global.ScheduleValues;
import com.jalneria.secol.model.AppManage.ExecutorLocationBean;
import com.jalneria.secol.model.AppManage.ScheduleDetailBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.TimeSelector;
import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;
import com.jalneria.secol.util.MapUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class ScheduleDetailActivity extends BaseActivity {

    /**
     * The schedule id, executor id and date are read from the intent and passed unchanged to both
     * requests; mDate is replaced whenever a date is picked.
     */
    private String mScheduleID;
    private String mExecutorsID; // 执行人ID
    private String mDate;

    @BindView(R.id.iv_calendar)
    ImageView mIvCalendar;

    @BindView(R.id.tv_schedule_name)
    TextView mTvScheduleName;
    @BindView(R.id.tv_sign_time)
    TextView mTvSignTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    @BindView(R.id.tv_executor_name)
    TextView mTvExecutorName;
    @BindView(R.id.rl_sign_map)
    RelativeLayout mRlMap;

    @BindView(R.id.map)
    MapView mMapView;
    private AMap mAMap;
    private Projection mProjection;
    /**
     * Recorded path points in server order; index 0 becomes the start marker and the last index
     * the end marker.
     */
    ArrayList<LatLng> mPoints = new ArrayList<>();
    ArrayList<LatLng> mExecLocationPoints = new ArrayList<>(); // 队员实时位置信息
    /**
     * Every marker currently on the map, so that refreshPolyline can remove them all before
     * redrawing, and loadCurSchedulePoints can include them in the camera bounds.
     */
    ArrayList<Marker> mMarks = new ArrayList<Marker>();
    private Polyline mPloyLine; // path polyLine
    private Marker mMarker;

    private boolean mBDisplayLocation = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_schedule_detail;
    }

    /**
     * A latitude of -1 marks "no sign-in place yet", and refreshPolyline skips the sign marker in
     * that case. If parsing later fails, the previous value is kept.
     */
    private LatLng mSignLocation = new LatLng(-1, -1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initData(savedInstanceState);
    }

    /**
     * Fits the camera around the markers and path points, with 200 padding. It does nothing when
     * the path is empty, so a schedule that has only a sign-in place or a live position never
     * moves the camera.
     */
    public void loadCurSchedulePoints() {

        if (mPoints.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : mMarks) {
                builder.include(marker.getPosition());
            }
            for (LatLng item : mPoints) {
                builder.include(item);
            }

            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
        }
    }

    /**
     * mMapView is used here, so it must already be bound when onCreate calls this. The map also
     * needs the saved state before any other MapView call.
     */
    private void initData(Bundle savedInstanceState) {

        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mProjection = mAMap.getProjection();

        // The path may arrive before the map has loaded, or after. Fitting the camera here and
        // again in setMapPath covers both orders.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                loadCurSchedulePoints();
            }
        });
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown, and onResume and onPause
        // are forwarded the same way so the map follows the activity lifecycle.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    public void initData() {

        showBack();
        setTitleText("执勤详情");
        showRightIcon(R.drawable.icon_dial, null);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mScheduleID = bundle.getString("SCHEDULE_ID");
            mExecutorsID = bundle.getString("EXECUTOR_UIDENTIFY_ID");
            mDate = bundle.getString("DATE");
            mBDisplayLocation = bundle.getBoolean("DISPLAY_LOCATION", false);
            getScheduleDeatail();
        } else {
            showToast("传输的执勤id和执行人id错误");
        }
    }

    // --------------------click events------------------------------

    @OnClick(R.id.iv_calendar)
    public void onCalendarClick() {
        // Opens a date picker seeded with the current mDate. The picked date is normalised to
        // yyyy-MM-dd before the reload, for example a picked date of 5 March 2024 gives
        // "2024-03-05".
        TimeSelector.initDatePickerCalendar(this, mDate,

                new CustomDatePicker.ResultHandler() {

                    @Override
                    public void handle(String time, Date date) {

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String dateString = formatter.format(date.getTime());
                        onFilterDateTimeChanged(dateString);
                    }
                });
    }

    /**
     *  过滤日期变化时刷新数据
     * @param dateString
     */
    private void onFilterDateTimeChanged(String dateString) {
        // Only the detail request uses the date. The live-location request that also runs here is
        // keyed by the schedule and executor only.
        mDate = dateString;
        getScheduleDeatail();
    }

    /**
     * 请求接口获取执勤详情
     */
    private void getScheduleDeatail() {

        // Fills the header texts, parses the sign-in coordinates, wires the dial button to the
        // first executor and redraws the path. When dutyInfo is null, only the "no duty" toast is
        // shown and the map is left as it was.
        AppServiceManager.getInstance().dutyDetails(mScheduleID, mExecutorsID, mDate)
                .subscribe(new BaseObserver<ScheduleDetailBean>(ScheduleDetailActivity.this) {
                    @Override
                    protected void onHandleSuccess(ScheduleDetailBean data, String msg) {

                        final ScheduleDetailBean.DutyInfo dutyInfo = data.getDutyInfo();
                        if (dutyInfo != null) {
                            mTvScheduleName.setText(dutyInfo.getDutyName());
                            String signTimeInterval = dutyInfo.getSignBeginTime() + " - " + dutyInfo.getSignEndTime(); //签到时间
                            mTvSignTime.setText(signTimeInterval);
                            mTvAddress.setText(dutyInfo.getSignPlaceName());
                            String titleName = data.getDutyDate() + " " + dutyInfo.getDutyTypeSpecName();
                            mTvTitle.setText(titleName);

                            // The sign status is mapped back to display text through the inverse
                            // of ScheduleValues.SIGN_STATUS.
                            String statusStr = ScheduleValues.SIGN_STATUS.inverse().get(data.getSignInfo().getSignStatus());
                            mTvStatus.setText(statusStr);

                            // A coordinate that fails to parse leaves mSignLocation unchanged and
                            // shows a toast. The remaining fields still render.
                            try {
                                double lat = Double.parseDouble(data.getDutyInfo().getSignLatitude());
                                double lng = Double.parseDouble(data.getDutyInfo().getSignLongitude());
                                mSignLocation = new LatLng(lat, lng);

                            } catch (Exception e) {
                                showToast("签到地点数据异常");
                            }

                            List<ScheduleDetailBean.ExecutorList> executorList = data.getExecutorList();
                            if (executorList != null && executorList.size() > 0) {
                                // Only the first executor is shown and used for the dial button,
                                // even if the list holds more than one.
                                final ScheduleDetailBean.ExecutorList executor = executorList.get(0);
                                mTvExecutorName.setText(executor.getUserName());

                                showRightIcon(R.drawable.icon_dial, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityUtil.callBoard(ScheduleDetailActivity.this, executor.getUserPhone());
                                    }
                                });
                            }


                            setMapPath(data.getLocationList());
                        } else {
                            showToast("暂无执勤");
                        }


                    }
                });

        // load the team member's real-time location
        AppServiceManager.getInstance().dutyExecutorLocation(mScheduleID, mExecutorsID)
                .subscribe(new Action1<ExecutorLocationBean>() {
                    @Override
                    public void call(ExecutorLocationBean executorLocationBean) {

                        if (executorLocationBean.isSuccess() && executorLocationBean.getLocationInfo() != null) {

                            double lat = Double.parseDouble(executorLocationBean.getLocationInfo().getLatitude());
                            double lng = Double.parseDouble(executorLocationBean.getLocationInfo().getLongitude());

                            LatLng point = new LatLng(lat, lng);
                            // Only the newest position is kept, so the list always holds zero or
                            // one point.
                            mExecLocationPoints.clear();
                            mExecLocationPoints.add(point);

                            refreshPolyline();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast("队员实时位置获取错误");
                    }
                });
    }

    /**
     * Rebuilds mPoints from the server list. One unparsable entry discards the whole path rather
     * than drawing a partial route. The redraw and camera fit still run, even for an empty list.
     */
    private void setMapPath(List<ScheduleDetailBean.LocationList> locationList) {

        mPoints.clear();
        if (locationList != null && locationList.size() > 0) {
            try {
                for (ScheduleDetailBean.LocationList itemLocation : locationList) {

                    double lat = Double.parseDouble(itemLocation.getLatitude());
                    double lng = Double.parseDouble(itemLocation.getLongitude());

                    LatLng point = new LatLng(lat,lng);
                    mPoints.add(point);
                }

            } catch (Exception e) {
                showToast("路径数据出错");
                mPoints.clear();
            }
        }

        refreshPolyline();

        loadCurSchedulePoints();
    }

    /**
     * 设置当前Location
     *
     * @param aMap
     */
    private void setMapLocation(AMap aMap) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);

        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位监听
        aMap.setMyLocationEnabled(true);

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
            }
        });
    }

    /**
     * 根据已有点绘制路线
     */
    private void refreshPolyline() {

        if (this.mPloyLine != null) {
            this.mPloyLine.remove();
            this.mPloyLine = null;
        }

        for (Marker marker : mMarks) {
            marker.remove();
        }
        mMarks.clear();

        if (mSignLocation.latitude != -1) {
            MarkerOptions markerOptions = MapUtil.getCustomMarkerOptions(this, R.drawable.icon_location, "签到地点", true, mSignLocation.latitude, mSignLocation.longitude, 0);

            Marker signMarker = mAMap.addMarker(markerOptions);

            mMarks.add(signMarker);
        }

        if (mPoints.size() > 0) {

            // The path is drawn as a 10-width opaque near-black line through all points in order.
            this.mPloyLine = mAMap.addPolyline(new PolylineOptions().addAll(mPoints)
                    .width(10).color(Color.argb(255, 1, 1, 1)));



            MarkerOptions markerOptionsStart = MapUtil.getCustomMarkerOptions(this, R.drawable.icon_location_start, "开始地点", true, mPoints.get(0).latitude,mPoints.get(0).longitude, 0);

            Marker from = mAMap.addMarker(markerOptionsStart);

            mMarks.add(from);

            // A single-point path puts the end marker at index 0, on top of the start marker. With
            // five points the end marker goes to index 4.
            int index = 0;
            if (mPoints.size() > 1) {
                index = mPoints.size() - 1;
            }

            MarkerOptions markerOptionsEnd = MapUtil.getCustomMarkerOptions(this, R.drawable.icon_location_end, "结束地点", true, mPoints.get(index).latitude,mPoints.get(index).longitude, 0);

            Marker to = mAMap.addMarker(markerOptionsEnd);

            mMarks.add(to);
        }

        // 队员实时位置信息
        if (mExecLocationPoints.size() > 0) {
            // The live position reuses the sign-in icon and is titled only as the team member's
            // position.
            Marker marker = mAMap.addMarker(new MarkerOptions().position(mExecLocationPoints.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)).title("队员位置"));
            mMarks.add(marker);
        }
    }
}
