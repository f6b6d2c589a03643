// Stand-in for AMap's track SDK AddTrackResponse, which no registry serves: the stand-in client, having
// no track server, always creates the track, so the answer is a success carrying the new track id.
package com.amap.api.track.query.model;

public class AddTrackResponse {

    private final long mTrid;

    public AddTrackResponse(long trid) {
        mTrid = trid;
    }

    public boolean isSuccess() {
        return true;
    }

    public long getTrid() {
        return mTrid;
    }

    public String getErrorMsg() {
        return "OK";
    }
}
