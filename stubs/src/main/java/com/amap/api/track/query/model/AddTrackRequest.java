// Stand-in for AMap's track SDK AddTrackRequest, which no registry serves (there is no track server):
// the service and terminal a new track is created under.
package com.amap.api.track.query.model;

public class AddTrackRequest {

    private final long mSid;
    private final long mTid;

    public AddTrackRequest(long sid, long tid) {
        mSid = sid;
        mTid = tid;
    }
}
