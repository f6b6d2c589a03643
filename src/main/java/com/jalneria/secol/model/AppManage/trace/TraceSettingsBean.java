/*
 * Holds the settings for one trace: service, terminal and track identifiers, terminal and track
 * names, a person identifier, a duty ID and the duty's start and end times. Gson's @SerializedName
 * pins each JSON key to the literal shown, so renaming a Java field does not change the key. The
 * getters and setters store and return values unchanged.
 */
package com.jalneria.secol.model.AppManage.trace;

import com.jalneria.secol.model.BaseBean;
import com.google.gson.annotations.SerializedName;

public class TraceSettingsBean extends BaseBean {

    /**
     * TrackServiceID : 服务ID
     * TrackTerminalID : 终端ID
     * TrackTerminalName : 终端名称
     * TrackID : 轨迹ID
     * TrackName : 轨迹名称
     * UIdentifyID : 人员标识
     * DutyID : 任务ID
     * DutyBeginTime : 开始时间
     * DutyEndTime : 结束时间
     */

    @SerializedName("TrackServiceID")
    private Long TrackServiceID;
    /**
     * IDs are boxed Long, so a key missing from the JSON leaves null rather than 0, and callers
     * must null-check before unboxing.
     */
    @SerializedName("TrackTerminalID")
    private Long TrackTerminalID;
    @SerializedName("TrackTerminalName")
    private String TrackTerminalName;
    @SerializedName("TrackID")
    private Long TrackID;
    @SerializedName("TrackName")
    private String TrackName;
    @SerializedName("UIdentifyID")
    private String UIdentifyID;
    /**
     * Boxed Integer, narrower than the Long track IDs; a missing key also gives null.
     */
    @SerializedName("DutyID")
    private Integer DutyID;
    /**
     * Start and end keep whatever text the JSON carries; nothing here parses or compares them.
     */
    @SerializedName("DutyBeginTime")
    private String DutyBeginTime;
    @SerializedName("DutyEndTime")
    private String DutyEndTime;

    public Long getTrackServiceID() {
        return TrackServiceID;
    }

    public void setTrackServiceID(Long trackServiceID) {
        TrackServiceID = trackServiceID;
    }

    public Long getTrackTerminalID() {
        return TrackTerminalID;
    }

    public void setTrackTerminalID(Long trackTerminalID) {
        TrackTerminalID = trackTerminalID;
    }

    public String getTrackTerminalName() {
        return TrackTerminalName;
    }

    public void setTrackTerminalName(String trackTerminalName) {
        TrackTerminalName = trackTerminalName;
    }

    public Long getTrackID() {
        return TrackID;
    }

    public void setTrackID(Long trackID) {
        TrackID = trackID;
    }

    public String getTrackName() {
        return TrackName;
    }

    public void setTrackName(String trackName) {
        TrackName = trackName;
    }

    public String getUIdentifyID() {
        return UIdentifyID;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what makes the value reach the
     * field; without it the parameter would be assigned to itself.
     */
    public void setUIdentifyID(String UIdentifyID) {
        this.UIdentifyID = UIdentifyID;
    }

    public Integer getDutyID() {
        return DutyID;
    }

    public void setDutyID(Integer dutyID) {
        DutyID = dutyID;
    }

    public String getDutyBeginTime() {
        return DutyBeginTime;
    }

    public void setDutyBeginTime(String dutyBeginTime) {
        DutyBeginTime = dutyBeginTime;
    }

    public String getDutyEndTime() {
        return DutyEndTime;
    }

    public void setDutyEndTime(String dutyEndTime) {
        DutyEndTime = dutyEndTime;
    }
}
