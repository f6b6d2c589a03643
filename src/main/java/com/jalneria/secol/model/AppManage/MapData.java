/*
 * Gathers what a map view needs: marks to draw, the attendance and duty info, all executor
 * locations, and whether to show an outdoor map or an indoor image. Mark positions are PointD
 * values, which the string constructor fills by parsing latitude and longitude text.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.AppManage.attendance.AttendanceAndDutyInfoBean;

import java.util.ArrayList;

public class MapData {
    /**
     * Starts as an empty list, so getAttendanceMarks returns a usable list until
     * setAttendanceMarks replaces it, possibly with null; the getter returns the list itself.
     */
    private ArrayList<Mark> mAttendanceMarks = new ArrayList<Mark>();
    private AttendanceAndDutyInfoBean duty;
    private DutyExecutorLocationAllBean allExecutorLocations;

    private boolean mOutDoor = true;    // true:室外地图, false:室内地图
    private String mInnerDoorImgPath = "";  // 室内地图图片路径

    public ArrayList<Mark> getAttendanceMarks() {
        return mAttendanceMarks;
    }

    public void setAttendanceMarks(ArrayList<Mark> attendanceMarks) {
        mAttendanceMarks = attendanceMarks;
    }

    public AttendanceAndDutyInfoBean getDuty() {
        return duty;
    }

    /**
     * Named setDutyInfo while the getter is getDuty; both reach the same duty field.
     */
    public void setDutyInfo(AttendanceAndDutyInfoBean duty) {
        this.duty = duty;
    }

    public DutyExecutorLocationAllBean getAllExecutorLocations() {
        return allExecutorLocations;
    }

    public void setAllExecutorLocations(DutyExecutorLocationAllBean allExecutorLocations) {
        this.allExecutorLocations = allExecutorLocations;
    }

    public void setOutDoor(boolean outDoor) {
        mOutDoor = outDoor;
    }

    public boolean getOutDoor() {
        return mOutDoor;
    }

    public void setInnerDoorImagPath(String innerDoorImgPath) {
        mInnerDoorImgPath = innerDoorImgPath;
    }

    public String getInnerDoorImagPath() {
        return mInnerDoorImgPath;
    }

    /**
     * 经纬度坐标点
     */
    public static class PointD {
        public double lat = 0.0;
        /**
         * Spelled lnt; every constructor here takes latitude first and longitude second.
         */
        public double lnt = 0.0;

        public PointD(double lat, double lnt) {
            this.lat = lat;
            this.lnt = lnt;
        }
    }

    /**
     * 地图标注点信息
     */
    public static class Mark {
        public PointD position;
        public String title;
        public int resid;
        public boolean displayTitle;
        public int txtColor;
        public int txtBackgroundResID;

        /**
         * Parses both strings with Double.parseDouble, so "31.2" and "121.5" give lat 31.2 and lnt
         * 121.5. A null argument throws NullPointerException and non-numeric text throws
         * NumberFormatException. No constructor sets txtColor or txtBackgroundResID, so both stay
         * 0 until assigned.
         */
        public Mark(String lat, String lng, String title, int resid, boolean displayTitle) {
            this.position = new PointD(Double.parseDouble(lat), Double.parseDouble(lng));
            this.title = title;
            this.resid = resid;
            this.displayTitle = displayTitle;
        }

        public Mark(double lat, double lng, String title, int resid, boolean displayTitle) {
            this.position = new PointD(lat, lng);
            this.title = title;
            this.resid = resid;
            this.displayTitle = displayTitle;
        }

        /**
         * Leaves position null and the other fields at their defaults (null title, 0, false), so
         * callers must set position before reading its coordinates.
         */
        public Mark() {
        }
    }
}
