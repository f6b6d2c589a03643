/*
 * Shows one person's movement track for one duty day on an AMap map. onCreate reads the duty id,
 * record date and user id from the intent extras, and loadTrack requests location data for them.
 * Its success callback passes the result to drawTrack, which turns the corrected or raw points
 * into a polyline with start and end markers and moves the camera onto them. The map view's
 * lifecycle is forwarded from the activity's onCreate, onResume, onPause and onDestroy, which it
 * needs in order to load, draw and release the map.
 */
package com.jalneria.secol.activity.map;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.global.GlobalValue;
import com.jalneria.secol.model.AppManage.DutyRecordLocationBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 执勤记录中某人某天的轨迹
 */
public class UserTrackMapActivity extends BaseActivity {

    /**
     * Filled in by UserTrackMapActivity_ViewBinding from R.id.map; it is read right after
     * super.onCreate returns, so the binding must have run by then.
     */
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Taken from the map view once in onCreate; drawTrack adds every shape and camera move to it.
     */
    private AMap mAMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get onCreate, with the saved state, before getMap is called and before
        // the other lifecycle calls below.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        // These defaults apply when the intent has no extras; when extras exist, getString yields
        // null for a missing key, so recordDate and userId can then be null.
        String dutyId = "";
        String recordDate = "";
        String userId = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // 网页传来的执勤 id 可能是数字也可能是文字，按文字发送
            Object duty = extras.get(GlobalValue.DUTY_ID_KEY);
            // String.valueOf turns a number such as 12 into "12"; a missing key gives an empty id
            // instead of the text "null".
            dutyId = duty == null ? "" : String.valueOf(duty);
            recordDate = extras.getString(GlobalValue.RECORD_DATE_KEY);
            userId = extras.getString(GlobalValue.USER_ID_KEY);
        }
        // The request is sent even when the ids are empty or null.
        loadTrack(dutyId, recordDate, userId);
    }

    /**
     * 参数依次为 DutyID、RecordDate、TargetUIdentifyID、ObtainSentryInfo、ObtainLocus、
     * ObtainAttendanceSign、ObtainDutySign（AppServiceManager 的形参名与接口不一致，按位置传）
     */
    private void loadTrack(String dutyId, String recordDate, String userId) {
        // Only the fifth argument is "T", the flag the Javadoc names ObtainLocus.
        AppServiceManager.getInstance()
                .dutyRecordLocation(dutyId, recordDate, userId, "F", "T", "F", "F")
                .subscribe(new BaseObserver<DutyRecordLocationBean>(this) {
                    @Override
                    protected void onHandleSuccess(DutyRecordLocationBean bean, String msg) {
                        // Only the success path draws; info may be null here, and drawTrack then
                        // shows the no-track toast.
                        drawTrack(bean.getUserLocationInfo());
                    }
                });
    }

    /**
     * 有纠偏轨迹时画纠偏轨迹，否则画原始轨迹；起点终点加标记
     */
    private void drawTrack(DutyRecordLocationBean.UserLocationInfoBean info) {
        // Points come from one list only: the corrected list when it has any entries, otherwise
        // the raw list; a non-empty corrected list is used even if addPoint skips all of its
        // entries.
        List<LatLng> points = new ArrayList<>();
        if (info != null) {
            if (!TextUtils.isEmpty(info.getUserName())) {
                setTitleText(info.getUserName());
            }
            if (info.getUserLocusCorrectionList() != null && info.getUserLocusCorrectionList().size() > 0) {
                for (DutyRecordLocationBean.UserLocationInfoBean.UsreCorrectLocus locus : info.getUserLocusCorrectionList()) {
                    addPoint(points, locus.getLatitude(), locus.getLongitude());
                }
            } else if (info.getUserLocusList() != null) {
                for (DutyRecordLocationBean.UserLocationInfoBean.UserLocusListBean locus : info.getUserLocusList()) {
                    addPoint(points, locus.getLatitude(), locus.getLongitude());
                }
            }
        }
        // With no usable point, nothing is drawn and the camera stays where it is.
        if (points.size() == 0) {
            showToast("暂无轨迹");
            return;
        }
        mAMap.addPolyline(new PolylineOptions().addAll(points).width(10)
                .color(ContextCompat.getColor(this, R.color.path_green)));
        // With a single point, the start and end markers sit on the same spot.
        mAMap.addMarker(new MarkerOptions().position(points.get(0)).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_start)));
        mAMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_end)));
        // A single point gives bounds with no extent, so the camera centres on it at zoom 18
        // instead of fitting bounds.
        if (points.size() == 1) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 18));
        } else {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (LatLng point : points) {
                builder.include(point);
            }
            // Fits every collected point into view with 100 pixels of padding around the bounds.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    /**
     * Latitude comes first, so ("31.2", "121.5") adds LatLng(31.2, 121.5). Entries with an empty
     * or null coordinate are skipped; text that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    private void addPoint(List<LatLng> points, String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        points.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
    }

    @Override
    protected void onDestroy() {
        // The map view is released first, while the field is still set; the binding's unbind sets
        // mMapView to null.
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

    /**
     * Sets the default title; drawTrack replaces it with the user's name when the response carries
     * one.
     */
    @Override
    public void initData() {
        setTitleText("轨迹");
        showBack();
    }

    /**
     * The layout must contain a MapView with id map, or the view binding fails.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_track_map;
    }
}
