/*
 * Tests SpatialRelationUtils.isPolygonContainsPoint on a diamond, with two points at the same
 * latitude as its east and west corners. The centre must count as inside, and a point past the
 * east corner must count as outside.
 */
package com.jalneria.secol.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class SpatialRelationUtilsTest {

    @Test
    public void aPointLevelWithASideVertexIsInsideOnlyBetweenTheSides() {
        // A diamond: the centre's latitude is that of the east and west corners.
        List<LatLng> diamond = Arrays.asList(new LatLng(30.28, 120.16), new LatLng(30.27, 120.17),
                new LatLng(30.26, 120.16), new LatLng(30.27, 120.15));
        // The centre is at longitude 120.16, between the west corner at 120.15 and the east corner
        // at 120.17.
        assertTrue(SpatialRelationUtils.isPolygonContainsPoint(diamond, new LatLng(30.27, 120.16)));
        // Longitude 120.18 lies east of the east corner at 120.17, so the point is outside even
        // though its latitude touches a vertex.
        assertFalse(SpatialRelationUtils.isPolygonContainsPoint(diamond, new LatLng(30.27, 120.18)));
    }
}
