/*
 * String tags for map marker kinds. Planned sign and attendance points are kept apart from actual
 * sign, attendance, abnormal and report points, and handover points have their own tag.
 */
package com.jalneria.secol.global;

public class MarkerType {

    /**
     * 地图标记点种类
     */
    /*计划签到点*/
    public static final String PLAN_SIGN = "PLAN_SIGN";
    /*计划考勤点*/
    public static final String PLAN_ATTENDANCE = "PLAN_ATTENDANCE";
    /*实际签到点*/
    public static final String ACTUAL_SIGN = "ACTUAL_SIGN";
    /*实际考勤点*/
    public static final String ACTUAL_ATTENDANCE = "ACTUAL_ATTENDANCE";
    /*异常点*/
    public static final String ACTUAL_ABNORMAL = "ACTUAL_ABNORMAL";
    /*上报点*/
    public static final String ACTUAL_REPORT = "ACTUAL_REPORT";
    /*交接岗点*/
    public static final String HANDOVER = "HANDOVER";
}
