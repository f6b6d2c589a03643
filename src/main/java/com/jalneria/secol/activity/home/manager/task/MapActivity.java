/*
 * Lets the user pick one point on an AMap map and returns it through the activity result as
 * address text plus latitude and longitude. onCreate reads the starting point and labels from the
 * intent, or falls back to LocationService's last position, and puts one marker there. Each tap on
 * the map moves that same marker. onSure reads the marker's position, and getAddress decides which
 * text goes back with it. The lifecycle overrides pass onCreate, onResume, onPause and onDestroy
 * on to the MapView, which needs them to work.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.global.BundleKey;
import com.jalneria.secol.service.LocationService;

import java.util.Locale;

/**
 * 地图选点：点击地图移动标记，确定后返回地点名称和经纬度
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mMapView;
    private AMap mAMap;
    private Marker mMarker;
    private String mTitle = "";
    private String mAddress = "";
    /**
     * Starting point, kept so getAddress can tell whether the marker was left where the screen
     * opened. It is null when neither the intent nor LocationService gave a nonzero position.
     */
    private LatLng mInitLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        double latitude = 0;
        double longitude = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getDouble gives 0 for a missing key, and the checks below treat 0 on either axis as
            // no coordinate.
            latitude = extras.getDouble(BundleKey.LATITUDE);
            longitude = extras.getDouble(BundleKey.LONGITUDE);
            mTitle = extras.getString(BundleKey.MAP_TITLE);
            // With no ADDRESS extra the title is used as the address. An ADDRESS extra that holds
            // an empty string stays empty, so coordinates are returned instead.
            mAddress = extras.getString(BundleKey.ADDRESS, mTitle);
        }
        setTitleText(TextUtils.isEmpty(mTitle) ? "选择地点" : mTitle);

        // 网页没有给坐标时从当前定位开始
        if (latitude != 0 && longitude != 0) {
            mInitLatLng = new LatLng(latitude, longitude);
        } else if (LocationService.Lat != 0 && LocationService.Lng != 0) {
            mInitLatLng = new LatLng(LocationService.Lat, LocationService.Lng);
        }
        // With neither source the map opens with no marker, and onSure will not return until a tap
        // places one.
        if (mInitLatLng != null) {
            moveMarker(mInitLatLng);
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mInitLatLng, 18));
        }

        //点击地图移动标记
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                moveMarker(latLng);
            }
        });
    }

    /**
     * Creates the marker the first time and only moves it after that, so there is at most one
     * choice on the map and onSure can read it from the marker.
     */
    private void moveMarker(LatLng latLng) {
        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions().position(latLng).draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_choose_location)));
        } else {
            mMarker.setPosition(latLng);
        }
    }

    @OnClick(R.id.btn_sure)
    public void onSure() {
        if (mMarker == null) {
            showToast("请在地图上选择地点");
            return;
        }
        LatLng latLng = mMarker.getPosition();
        Intent data = new Intent();
        data.putExtra(BundleKey.ADDRESS, getAddress(latLng));
        data.putExtra(BundleKey.ADDRESS_LATITUDE, latLng.latitude);
        data.putExtra(BundleKey.ADDRESS_LONGITUDE, latLng.longitude);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 当前定位点用定位地址，传入的点用传入的地址（网页只给名称时用名称），其余用经纬度
     */
    private String getAddress(LatLng latLng) {
        if (latLng.latitude == LocationService.Lat && latLng.longitude == LocationService.Lng
                && !TextUtils.isEmpty(LocationService.Address)) {
            return LocationService.Address;
        }
        // The comparison is exact, so it matches only a marker left at the starting point.
        // Example: opened at 30.2759,120.1643 with an address, confirming without a tap returns
        // that address, while a tap anywhere else falls through to coordinates.
        if (mInitLatLng != null && latLng.latitude == mInitLatLng.latitude && latLng.longitude == mInitLatLng.longitude
                && !TextUtils.isEmpty(mAddress)) {
            return mAddress;
        }
        // Keeps six decimals with a dot, so 30.2759,120.1643 becomes "30.275900,120.164300".
        return String.format(Locale.CHINA, "%.6f,%.6f", latLng.latitude, latLng.longitude);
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
    public void initData() {
        showBack();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_map_picker;
    }
}
