/*
 * Lets the user sketch a path: each tap on the map drops a draggable marker, and tapping a marker
 * removes it. The markers are kept in tap order in mPoints and redrawn as one polyline after every
 * change. Once coarse location permission is granted, the camera zooms in and the my-location dot
 * is shown until the first fix arrives, after which location display is switched off again. Map
 * view lifecycle calls are forwarded from the activity.
 */
package com.jalneria.secol.activity.map;

import android.Manifest;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PolylineMapActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mMapView;
    private AMap mAMap;
    private LatLonPoint mLocation = new LatLonPoint(0, 0);
    private Marker mMarker;
    private Polyline mPloyLine;

    /**
     * Markers in the order they were added; the polyline follows this order, so removing a middle
     * marker joins its two neighbours directly.
     */
    ArrayList<Marker> mPoints = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        // granted runs the zoom and location setup, alwaysDenied shows a tip explaining that
        // location is needed, and the rationale callback does nothing.
        PermissionUtil.askPermisson(this, new PermissionUtil.AskPermissonListener() {
            @Override
            public void granted() {
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                setMapLocation(mAMap);
            }

            @Override
            public void alwaysDenied() {
                PermissionUtil.AskForPermissionTip(PolylineMapActivity.this, "系统运行需要定位权限");
            }

            @Override
            public void sholudShowRequestPermissionRationale() {
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);

        //点击marker删除该点
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Removes the marker from the list and from the map before redrawing, so the new
                // line no longer passes through it; returning true consumes the click.
                mPoints.remove(marker);
                marker.remove();
                refreshPolyline();
                return true;
            }
        });

        //地图点击事件
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Marker marker = mAMap.addMarker(new MarkerOptions().position(latLng).draggable(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)));
                mPoints.add(marker);
                refreshPolyline();
            }
        });
    }

    /**
     * Rebuilds rather than edits: the old line is removed and a fresh one is built from the
     * current marker positions, so an empty list leaves no line on the map.
     */
    private void refreshPolyline() {
        if (mPloyLine != null) {
            mPloyLine.remove();
            mPloyLine = null;
        }
        if (mPoints.size() > 0) {
            List<LatLng> ps = new ArrayList<>();
            for (Marker p : mPoints) {
                ps.add(p.getPosition());
            }
            // Width 10 in an opaque, near-black colour.
            mPloyLine = mAMap.addPolyline(new PolylineOptions().addAll(ps).width(10).color(Color.argb(255, 1, 1, 1)));
        }
    }

    private void setMapLocation(final AMap map) {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // With a 2000 ms interval, the location layer updates every two seconds while it stays
        // enabled.
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        map.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        map.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Disabling location after the first callback makes this a one-shot fix rather
                // than continuous tracking.
                mAMap.setMyLocationEnabled(false);
            }
        });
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


    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_polyline_map;
    }
}
