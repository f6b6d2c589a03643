package com.jalneria.secol.util.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalneria.secol.fragment.main.DutyTabBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.State;

public class MapTraceUtilsTest extends DutyTabBase {

    @Test
    public void dutyTrackIsCreatedStartedAndSubmittedEachPeriod() {
        // The company corrects tracks (its login turns ORG_ENABLE_TRACE_CORRECT on).
        openDutyTab("13800000001");
        // The first submission is due at once, once the track has started.
        waitFor("the track", () -> {
            pass(0);
            return count("SubmitTrackInfo.ashx") == 1;
        });
        State.Track track = state().tracks().get(0);
        assertEquals(301, track.sentryID);
        assertEquals(701, track.dutyID);
        assertTrue(track.trackID > 0);
        // The name is the sentry ID and the duty ID, followed by the state's date in
        // LocalDate.toString form (yyyy-MM-dd).
        assertEquals("301_701_" + state().now().toLocalDate(), track.trackName);
        // Track and gathering started: no failure shown.
        assertNull(ShadowToast.getLatestToast());

        // Every upload period (20 s) the settings are submitted again.
        pass(20);
        // This waits for exactly 2 submissions. If an extra one is sent first, the count passes 2
        // and never equals it again.
        waitFor("the next submission", () -> count("SubmitTrackInfo.ashx") == 2);
    }

    private int count(String endpoint) {
        int n = 0;
        for (State.RequestRecord r : state().requests()) {
            // Requests are matched by path suffix, so the server's path prefix does not matter.
            if (r.path.endsWith(endpoint)) {
                n++;
            }
        }
        return n;
    }
}
