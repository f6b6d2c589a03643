// Stand-in for the client of AMap's track ("Falcon") SDK, which no registry serves. There is no track
// server: it works locally. addTrack answers success with a new track id (counting up from 1), start and
// stop answer with the SDK's status codes (2005 track started, 2007 already started; 2010 gathering
// started, 2009 already gathering; 2013 gathering stopped, 2014 track stopped), every answer on the
// main thread as the SDK gives it. No location is gathered or uploaded.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.OnTrackListener;

import java.util.concurrent.atomic.AtomicLong;

public class AMapTrackClient {

    /**
     * Static, so ids count up across all clients in the process, unlike the SDK, whose track
     * service assigns them.
     */
    private static final AtomicLong LAST_TRACK_ID = new AtomicLong();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mTrackStarted;
    private boolean mGatherStarted;
    private int mGatherInterval;
    private int mPackInterval;

    public AMapTrackClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
        mGatherInterval = gatherInterval;
        mPackInterval = packInterval;
    }

    public void addTrack(AddTrackRequest request, final OnTrackListener listener) {
        final AddTrackResponse response = new AddTrackResponse(LAST_TRACK_ID.incrementAndGet());
        mMainHandler.post(() -> listener.onAddTrackCallback(response));
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        final int status = mTrackStarted ? 2007 : 2005;
        mTrackStarted = true;
        mMainHandler.post(() -> listener.onStartTrackCallback(status,
                status == 2005 ? "track started" : "track already started"));
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        final int status = mGatherStarted ? 2009 : 2010;
        mGatherStarted = true;
        mMainHandler.post(() -> listener.onStartGatherCallback(status,
                status == 2010 ? "gathering started" : "gathering already started"));
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        mGatherStarted = false;
        mMainHandler.post(() -> listener.onStopGatherCallback(2013, "gathering stopped"));
    }

    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        mTrackStarted = false;
        mGatherStarted = false;
        mMainHandler.post(() -> listener.onStopTrackCallback(2014, "track stopped"));
    }
}
