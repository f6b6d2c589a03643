// Stand-in for AMap's track SDK query listener, which no registry serves (there is no track server).
package com.amap.api.track.query.model;

public interface OnTrackListener {
    void onQueryTerminalCallback(QueryTerminalResponse response);

    void onCreateTerminalCallback(AddTerminalResponse response);

    void onQueryTrackCallback(QueryTrackResponse response);

    void onAddTrackCallback(AddTrackResponse response);

    void onParamErrorCallback(ParamErrorResponse response);

    void onDistanceCallback(DistanceResponse response);

    void onLatestPointCallback(LatestPointResponse response);

    void onHistoryTrackCallback(HistoryTrackResponse response);
}
