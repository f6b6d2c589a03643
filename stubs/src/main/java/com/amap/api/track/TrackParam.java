// Stand-in for AMap's track SDK TrackParam, which no registry serves (there is no track server): the
// service, terminal and track a track start or stop is for.
package com.amap.api.track;

public class TrackParam {

    private final long mSid;
    private final long mTid;
    private long mTrackId;

    public TrackParam(long sid, long tid) {
        mSid = sid;
        mTid = tid;
    }

    public void setTrackId(long trackId) {
        mTrackId = trackId;
    }
}
