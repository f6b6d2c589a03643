/*
 * Shows one fixed, non-draggable marker on an AMap map at the latitude and longitude passed as
 * intent extras, and titles the screen from an optional extra. It also forwards the activity
 * lifecycle to the map view. All map setup happens inside onCreate, and only when extras exist and
 * both coordinates are nonzero; otherwise mAMap and marker stay null.
 */
package com.jalneria.secol.activity.map;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;

public class LocationMarkActivity extends BaseActivity {


    @BindView(R.id.map)
    MapView mMapView;
    private AMap mAMap;
    /**
     * Defaults to 0,0 and is replaced only once usable coordinates arrive.
     */
    private LatLonPoint mLocation = new LatLonPoint(0, 0);
    private String mTitle = "";
    private Marker marker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            double latitude = extras.getDouble("LATITUDE");
            double longitude = extras.getDouble("LONGITUDE");
            mTitle = extras.getString("MAP_TITLE");
            // Falls back to the "地点" title when the extra is missing or empty.
            setTitleText(TextUtils.isEmpty(mTitle) ? "地点" : mTitle);
            // A coordinate of exactly 0 counts as missing, so a point on the equator or the prime
            // meridian is also rejected with the error toast.
            if (latitude != 0 && longitude != 0) {
                mLocation = new LatLonPoint(latitude, longitude);
                // The map view must receive onCreate with the saved state before getMap is used.
                mMapView.onCreate(savedInstanceState);
                mAMap = mMapView.getMap();

                LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                marker = mAMap.addMarker(new MarkerOptions().position(latLng).draggable(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_choose_location)));

                //设置marker点是否可点击
                mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // Returning false leaves the click unconsumed, so the map's default marker
                        // handling still runs.
                        return false;
                    }
                });

                //移动到中心点并缩放
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
                setLocation();
            } else {
                showToast("坐标错误");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Destroys the map view before the base class tears the activity down.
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


    private void setLocation() {

    }


    @Override
    public void initData() {
        showBack();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_location;
    }
}
