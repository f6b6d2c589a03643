/*
 * Shows one duty record: its title, name, sign-in window, place, status and first executor. A map
 * shows the sign-in marker, the recorded track and its start and end markers. onCreate first lets
 * the base class run initData, which reads the extras and requests the record, and then sets up
 * the map. The response fills the text, sets the sign-in point and parses the track;
 * refreshPolyline redraws the map, and loadCurSchedulePoints fits the camera, which also happens
 * once the map has loaded. The map view follows the activity's resume, pause and destroy.
 */
package com.jalneria.secol.activity.home.manager.schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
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
import com.jalneria.secol.model.AppManage.DutyRecordDetailBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.util.MapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 执勤记录详情：一条执勤记录的签到点、执行人和轨迹
 */
public class ScheduleRecordDetailActivity extends BaseActivity {

    /**
     * The DutyRecordID, as a string.
     */
    private String mScheduleID;
    /**
     * The record date from the DATE extra, sent together with the ID to dutyRecordDetails.
     */
    private String mDate;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_schedule_name)
    TextView mTvScheduleName;
    @BindView(R.id.tv_sign_time)
    TextView mTvSignTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_executor_name)
    TextView mTvExecutorName;
    @BindView(R.id.map)
    MapView mMapView;

    private AMap mAMap;
    /**
     * Track points parsed from the response, in order. The list is empty when none arrived or when
     * any point failed to parse.
     */
    ArrayList<LatLng> mPoints = new ArrayList<>();
    /**
     * The markers now on the map, kept so refreshPolyline can remove them before drawing new ones.
     */
    ArrayList<Marker> mMarks = new ArrayList<>();
    private Polyline mPloyLine;

    /**
     * Set from the DISPLAY_LOCATION extra; when true, the map also shows the device's own
     * location.
     */
    private boolean mBDisplayLocation = false;
    /**
     * (-1, -1) marks "no sign-in place parsed yet".
     */
    private LatLng mSignLocation = new LatLng(-1, -1);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_schedule_record_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Runs after the base class has called initData(), so the extras are already read.
     */
    private void initData(Bundle savedInstanceState) {
        // MapView.onCreate receives the saved state and must come before getMap.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // The camera is fitted both when the map finishes loading and when the track arrives.
        // Because loadCurSchedulePoints does nothing without points, whichever of the two comes
        // last does the fit.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                loadCurSchedulePoints();
            }
        });
        if (mBDisplayLocation) {
            setMapLocation(mAMap);
        }
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the base class's onDestroy, which unbinds the views.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's resume and pause follow the activity's.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void initData() {
        showBack();
        setTitleText("执勤记录详情");

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the screen stays empty. With extras, a missing key
        // gives a null ID or date.
        if (bundle != null) {
            mScheduleID = bundle.getString("SCHEDULE_ID");
            mDate = bundle.getString("DATE");
            mBDisplayLocation = bundle.getBoolean("DISPLAY_LOCATION", false);
            getScheduleRecordDetail();
        } else {
            showToast("传输的执勤记录id错误");
        }
    }

    private void getScheduleRecordDetail() {
        AppServiceManager.getInstance().dutyRecordDetails(mScheduleID, mDate)
                .subscribe(new BaseObserver<DutyRecordDetailBean>(this) {
                    @Override
                    protected void onHandleSuccess(DutyRecordDetailBean bean, String msg) {
                        // A response without record info shows a toast and leaves the text,
                        // markers and track untouched.
                        DutyRecordDetailBean.DutyRecordInfo info = bean.getDutyRecordInfo();
                        if (info == null) {
                            showToast("暂无执勤记录");
                            return;
                        }
                        mTvTitle.setText(bean.getDutyDate() + " " + info.getDutyTypeSpecName());
                        mTvScheduleName.setText(info.getDutyName());
                        mTvSignTime.setText(info.getSignBeginTime() + " - " + info.getSignEndTime());
                        mTvAddress.setText(info.getSignPlaceName());
                        // The status code is shown through its label; an unknown code shows
                        // nothing.
                        mTvStatus.setText(ScheduleValues.SCHEDULE_STATUS.inverse().get(info.getDutyStatus()));

                        // A null or malformed coordinate throws inside the try, so mSignLocation
                        // keeps its earlier value. On the first load that value is (-1, -1), which
                        // leaves out the sign-in marker.
                        try {
                            double lat = Double.parseDouble(info.getSignLatitude());
                            double lng = Double.parseDouble(info.getSignLongitude());
                            mSignLocation = new LatLng(lat, lng);
                        } catch (Exception e) {
                            showToast("签到地点数据异常");
                        }

                        List<DutyRecordDetailBean.Executor> executorList = bean.getExecutorList();
                        // A null or empty list leaves the executor name blank and shows no dial
                        // icon.
                        if (executorList != null && executorList.size() > 0) {
                            // Only the first executor is shown and dialled, as on the duty detail
                            // screen.
                            final DutyRecordDetailBean.Executor executor = executorList.get(0);
                            mTvExecutorName.setText(executor.getUserName());
                            showRightIcon(R.drawable.icon_dial, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityUtil.callBoard(ScheduleRecordDetailActivity.this, executor.getUserPhone());
                                }
                            });
                        }

                        // The track is handled last so refreshPolyline sees the sign-in point set
                        // above.
                        setMapPath(bean.getLocationList());
                    }
                });
    }

    /**
     * One unparsable point drops the whole track, so a partial line is never drawn.
     */
    private void setMapPath(List<DutyRecordDetailBean.Location> list) {
        // Cleared first so points from an earlier response never mix with new ones.
        mPoints.clear();
        if (list != null && list.size() > 0) {
            try {
                for (DutyRecordDetailBean.Location location : list) {
                    mPoints.add(new LatLng(Double.parseDouble(location.getLatitude()),
                            Double.parseDouble(location.getLongitude())));
                }
            } catch (Exception e) {
                showToast("路径数据出错");
                mPoints.clear();
            }
        }
        // Runs even without points, to remove old drawings and still place the sign-in marker.
        refreshPolyline();
        loadCurSchedulePoints();
    }

    /**
     * Fits the camera around the markers and the track with 200 px padding. With no track the
     * camera stays where it is.
     */
    public void loadCurSchedulePoints() {
        if (mPoints.size() > 0) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            // The sign-in marker is included too, so a place off the track still stays in view.
            // The start and end markers add nothing beyond the track points.
            for (Marker marker : mMarks) {
                bounds.include(marker.getPosition());
            }
            for (LatLng point : mPoints) {
                bounds.include(point);
            }
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 200));
        }
    }

    private void setMapLocation(AMap aMap) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates every 5000 ms.
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        // The style is applied before the location layer is switched on.
        aMap.setMyLocationEnabled(true);
    }

    private void refreshPolyline() {
        // The old line and markers go first, so repeated loads do not stack drawings.
        if (mPloyLine != null) {
            mPloyLine.remove();
            mPloyLine = null;
        }
        for (Marker marker : mMarks) {
            marker.remove();
        }
        mMarks.clear();

        // Only the latitude is checked against the -1 marker set in the field.
        if (mSignLocation.latitude != -1) {
            MarkerOptions markerSign = MapUtil.getCustomMarkerOptions(this, R.drawable.icon_location, "签到地点", true,
                    mSignLocation.latitude, mSignLocation.longitude, 0);
            mMarks.add(mAMap.addMarker(markerSign));
        }
        if (mPoints.size() > 0) {
            // A 10 px line in opaque near-black.
            mPloyLine = mAMap.addPolyline(new PolylineOptions()
                    .addAll(mPoints).width(10)
                    .color(Color.argb(255, 1, 1, 1)));

            MarkerOptions markerStart = MapUtil.getCustomMarkerOptions(this, R.drawable.icon_location_start, "开始地点", true,
                    mPoints.get(0).latitude, mPoints.get(0).longitude, 0);
            mMarks.add(mAMap.addMarker(markerStart));

            // end is the last index. With a single point it is 0, and the start and end markers
            // share one spot.
            int end = mPoints.size() - 1;
            MarkerOptions markerEnd = MapUtil.getCustomMarkerOptions(this, R.drawable.icon_location_end, "结束地点", true,
                    mPoints.get(end).latitude, mPoints.get(end).longitude, 0);
            mMarks.add(mAMap.addMarker(markerEnd));
        }
    }
}
