/*
 * Shows one member's duty for a chosen date: its name, sign-in window, sign-in place and sign
 * status, plus a map with the recorded track and the sign-in point. Intent extras select the duty,
 * the executor and the date. getScheduleDeatail fetches the details, fills the text views and
 * stores the sign-in location; setMapPath then rebuilds the polyline and markers and fits the
 * camera. The activity forwards its onCreate, onResume, onPause and onDestroy to the map view.
 * Choosing a date in the calendar runs the fetch again, and a latitude of -1 marks a location that
 * is not yet known.
 */
package com.jalneria.secol.activity.home.user.schedule;

import android.Manifest;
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
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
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
import com.jalneria.secol.model.AppManage.ScheduleDetailBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.TimeSelector;
import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;
import com.jalneria.secol.util.MapUtil;
import com.jalneria.secol.util.NaviUtil;
import com.jalneria.secol.util.PermissionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Deprecated
public class MemberScheduleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_calendar)
    ImageView mIvCalendar;
    @BindView(R.id.tv_schedule_name)
    TextView mTvScheduleName;
    @BindView(R.id.tv_sign_time)
    TextView mTvSignTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_map)
    RelativeLayout mRlMap;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.ll_sign)
    View mLLSign;
    @BindView(R.id.ll_content)
    View mLLContent;

    /**
     * Request parameters for the detail query. mDate also seeds the date picker and is replaced
     * whenever a new date is picked.
     */
    private String mScheduleID;
    private String mExecutorsID;
    private String mDate;

    private AMap mAMap;
    private Projection mProjection;
    private Polyline mPloyLine;
    /**
     * Track points from the latest fetch, in list order; the first and last become the start and
     * end markers.
     */
    ArrayList<LatLng> mPoints = new ArrayList<>();
    /**
     * Markers currently on the map, kept so refreshPolyline can remove them before drawing again.
     */
    ArrayList<Marker> mMarks = new ArrayList<>();
    /**
     * Device position from the location listener. It stays (-1,-1) until the first fix, and while
     * latitude is -1 it is left out of the camera bounds.
     */
    private LatLng mLocation = new LatLng(-1, -1);
    /**
     * Set from the DISPLAY_LOCATION extra; decides whether initData(Bundle) starts location
     * tracking.
     */
    private boolean mBDisplayLocation = false;
    //当前签到地点经纬度
    private LatLng mSignLocation = new LatLng(-1, -1);


    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_schedule_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Fits the camera to all markers, all track points and the device position if known, with 200
     * px padding. Nothing happens when there are no track points, even if a sign marker exists. It
     * is called both when the map finishes loading and after each fetch, so the data gets framed
     * whichever of the two finishes last.
     */
    public void loadCurSchedulePoints() {
        if (mPoints.size() > 0) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (Marker marker : mMarks) {
                bounds.include(marker.getPosition());
            }
            for (LatLng point : mPoints) {
                bounds.include(point);
            }
            if (mLocation.latitude != -1) {
                bounds.include(mLocation);
            }
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 200));
        }
    }


    /**
     * The map view's onCreate must receive the saved state before getMap and the listeners are
     * used.
     */
    private void initData(Bundle savedInstanceState) {
        //创建地图
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mProjection = mAMap.getProjection();
        //地图加载完成后,加载路径
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                loadCurSchedulePoints();
            }
        });
        // Tracking is set up only if mBDisplayLocation is already true here; otherwise mLocation
        // stays (-1,-1).
        if (mBDisplayLocation) {
            PermissionUtil.askPermisson(MemberScheduleDetailActivity.this, new PermissionUtil.AskPermissonListener() {
                @Override
                public void alwaysDenied() {
                    PermissionUtil.AskForPermissionTip(MemberScheduleDetailActivity.this
                            , "系统运行需要定位权限");
                }

                @Override
                public void sholudShowRequestPermissionRationale() {
                }

                @Override
                public void granted() {
                    // Reached only after coarse location permission is granted.
                    setMapLocation(mAMap);
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK to the caller, whether or not anything changed.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void initData() {
        showBack();
        setTitleText("今日执勤");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mScheduleID = bundle.getString("SCHEDULE_ID");
            mExecutorsID = bundle.getString("EXECUTOR_UIDENTIFY_ID");
            mDate = bundle.getString("DATE");
            mBDisplayLocation = bundle.getBoolean("DISPLAY_LOCATION");
            getScheduleDeatail();
        } else {
            showToast("传输的执勤id和执行人id错误");
        }
    }

    @OnClick(R.id.iv_calendar)
    public void onCalendarClick() {
        // Opens the picker at the current mDate. The picked date is reformatted as zero-padded
        // year-month-day before being refetched.
        TimeSelector.initDatePickerCalendar(this, mDate
                , new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time, Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        onFilterDateTimeChanged(formatter.format(date.getTime()));
                    }
                });
    }

    private void onFilterDateTimeChanged(String date) {
        mDate = date;
        getScheduleDeatail();
    }

    /**
     * Queries with the current ids and date. Text and the map are updated only when the response
     * carries duty info; otherwise a toast is shown and the previous map stays.
     */
    private void getScheduleDeatail() {
        AppServiceManager.getInstance().dutyDetails(mScheduleID, mExecutorsID, mDate)
                .subscribe(new BaseObserver<ScheduleDetailBean>(this) {
                    @Override
                    protected void onHandleSuccess(ScheduleDetailBean bean, String msg) {
                        ScheduleDetailBean.DutyInfo dutyInfo = bean.getDutyInfo();
                        if (dutyInfo != null) {
                            mTvScheduleName.setText(dutyInfo.getDutyName());
                            // The sign window is shown as the begin time, " - ", then the end
                            // time.
                            String signTime = dutyInfo.getSignBeginTime() + " - " + dutyInfo.getSignEndTime();
                            mTvSignTime.setText(signTime);
                            mTvAddress.setText(dutyInfo.getSignPlaceName());
                            String title = bean.getDutyDate() + " " + dutyInfo.getDutyTypeSpecName();
                            mTvTitle.setText(title);
                            // The status code is mapped back to display text through the inverse
                            // of SIGN_STATUS.
                            String status = ScheduleValues.SIGN_STATUS.inverse().get(bean.getSignInfo().getSignStatus());
                            mTvStatus.setText(status);
                            mTvStatus.setVisibility(View.VISIBLE);
                            // The sign panel appears only for status "UNSIGN"; a null status hides
                            // it.
                            if (bean.getSignInfo().getSignStatus() != null && bean.getSignInfo().getSignStatus().equals("UNSIGN")) {
                                mLLSign.setVisibility(View.VISIBLE);
                            } else {
                                mLLSign.setVisibility(View.GONE);
                            }
                            // mSignLocation is assigned only after both coordinates parse. If
                            // either fails, the previous sign location is kept and the path is
                            // still drawn.
                            try {
                                double lat = Double.parseDouble(bean.getDutyInfo().getSignLatitude());
                                double lon = Double.parseDouble(bean.getDutyInfo().getSignLongitude());
                                mSignLocation = new LatLng(lat, lon);
                            } catch (Exception e) {
                                showToast("签到地点数据异常");
                            }

                            setMapPath(bean.getLocationList());
                        } else {
                            showToast("暂无执勤");
                        }

                    }
                });
    }

    /**
     * Rebuilds mPoints from the list. One bad coordinate discards every point, so no partial track
     * is drawn. A null or empty list leaves mPoints empty, which removes the old track and skips
     * the camera move.
     */
    private void setMapPath(List<ScheduleDetailBean.LocationList> list) {
        mPoints.clear();
        if (list != null && list.size() > 0) {
            try {
                for (ScheduleDetailBean.LocationList ll : list) {
                    LatLng point = new LatLng(Double.parseDouble(ll.getLatitude()),
                            Double.parseDouble(ll.getLongitude()));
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
     * Turns on the map's own location display with a 5000 ms interval. Each change updates
     * mLocation, which the next camera fit then includes.
     */
    private void setMapLocation(AMap aMap) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                mLocation = new LatLng(location.getLatitude(), location.getLongitude());
            }
        });
    }

    /**
     * Removes the previous polyline and every marker first, so repeated fetches don't stack
     * overlays. It then draws the sign marker if its latitude isn't -1, and the track with start
     * and end markers if there are points.
     */
    private void refreshPolyline() {
        //去除地图多余标记
        if (mPloyLine != null) {
            mPloyLine.remove();
            mPloyLine = null;
        }

        for (Marker marker : mMarks) {
            marker.remove();
        }
        mMarks.clear();

        //绘制当前签到点地点
        if (mSignLocation.latitude != -1) {
            MarkerOptions markerSign = MapUtil.getCustomMarkerOptions(this
                    , R.drawable.icon_location, "签到地点", true
                    , mSignLocation.latitude, mSignLocation.longitude, 0);
            Marker signMarker = mAMap.addMarker(markerSign);
            mMarks.add(signMarker);
        }
        //绘制路径
        if (mPoints.size() > 0) {
            mPloyLine = mAMap.addPolyline(new PolylineOptions()
                    .addAll(mPoints).width(10)
                    .color(Color.argb(255, 1, 1, 1)));

            //生成开始点图标
            MarkerOptions markerStart = MapUtil.getCustomMarkerOptions(this
                    , R.drawable.icon_location_start, "开始地点", true
                    , mPoints.get(0).latitude, mPoints.get(0).longitude, 0);
            Marker startMarker = mAMap.addMarker(markerStart);
            mMarks.add(startMarker);
            //生成结束点图标
            MarkerOptions markerEnd = MapUtil.getCustomMarkerOptions(this, R.drawable.icon_location_end
                    , "结束地点", true, mPoints.get(mPoints.size() > 1 ? mPoints.size() - 1 : 0).latitude
                    , mPoints.get(mPoints.size() > 1 ? mPoints.size() - 1 : 0).longitude, 0);
            Marker endMarker = mAMap.addMarker(markerEnd);
            mMarks.add(endMarker);
        }


    }

    /**
     * calculateLineDistance returns metres, so sign-in is refused with a toast when the device is
     * more than 50 m from the sign point.
     */
    @OnClick(R.id.btn_sign)
    public void onClickSign() {
        //算出合法范围内
        if (AMapUtils.calculateLineDistance(mLocation, mSignLocation) > 50) {
            showToast("还未到签到地点");
        }
    }

    @OnClick(R.id.ll_go_to)
    public void onClickGoto(){
        // Navigation is refused until a sign location has been parsed. Otherwise its coordinates
        // are passed as strings together with the content view.
        if(mSignLocation.latitude == -1){
            showToast("未加载签到点");
            return;
        }
        NaviUtil.callMapNavi(this,mLLContent,String.valueOf(mSignLocation.latitude)
                ,String.valueOf(mSignLocation.longitude));
    }
}
