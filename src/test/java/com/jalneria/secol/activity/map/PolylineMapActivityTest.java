/*
 * Tests two map screens by calling, under Robolectric, the listeners they gave the map, as the map
 * would call them. PolylineMapActivity gets its click and marker listeners from
 * Screens.mapListener; each map tap adds a marker to mPoints in order, and tapping a marker takes
 * it out, moving the later points down. LocationMarkActivity is opened with a coordinate and a
 * title in its intent, and the test checks the title bar and the marker Screens.onMap finds on the
 * map.
 */
package com.jalneria.secol.activity.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.home.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PolylineMapActivityTest extends AppTestBase {

    @Test
    public void tapsAddPointsToTheLineAndATappedMarkerLeavesIt() throws Exception {
        // Coarse location is granted before setup() creates and starts the screen, so the
        // permission is already held when the screen starts.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        PolylineMapActivity screen = Robolectric.buildActivity(PolylineMapActivity.class).setup().get();
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();

        AMap.OnMapClickListener tap = Screens.mapListener(map, AMap.OnMapClickListener.class);
        tap.onMapClick(new LatLng(30.2770, 120.1660));
        tap.onMapClick(new LatLng(30.2775, 120.1665));
        tap.onMapClick(new LatLng(30.2780, 120.1670));
        // One marker per tap, kept in tap order.
        assertEquals(3, screen.mPoints.size());

        Marker middle = screen.mPoints.get(1);
        // Tapping the middle marker (latitude 30.2775) removes it, so the third point (30.2780)
        // moves to index 1, as the next two lines check.
        Screens.mapListener(map, AMap.OnMarkerClickListener.class).onMarkerClick(middle);
        assertEquals(2, screen.mPoints.size());
        assertEquals(30.2780, screen.mPoints.get(1).getPosition().latitude, 1e-9);
    }

    @Test
    public void theMarkScreenShowsTheGivenPointUnderItsTitle() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LocationMarkActivity.class)
                .putExtra("LATITUDE", 30.2773).putExtra("LONGITUDE", 120.1680).putExtra("MAP_TITLE", "东门入口");
        LocationMarkActivity screen = Robolectric.buildActivity(LocationMarkActivity.class, intent).setup().get();
        // The MAP_TITLE extra becomes the title bar text.
        assertEquals("东门入口", ((TextView) screen.findViewById(R.id.common_title_tv)).getText().toString());
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        // The first marker on the map carries the LATITUDE extra; the 1e-9 delta covers double
        // rounding.
        assertEquals(30.2773, Screens.onMap(map, Marker.class).get(0).getPosition().latitude, 1e-9);
    }
}
