/*
 * Constants for attendance sign-in: the sign and report mode codes, each sign status as a server
 * code paired with its Chinese display text, and the start and end type codes. A static block
 * loads the status pairs into a bidirectional map, so screens can turn text into a code and back.
 * The report modes reuse the sign mode strings, so the two sets cannot be told apart by value.
 */
package com.jalneria.secol.global;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

/**
 * 考勤签到相关常量
 */
public class AttendanceValues {
    /**签到方式*/
    //普通
    public static final String SIGN_MODE_ORDINARY = "ORDINARY";
    //二维码
    public static final String SIGN_MODE_QR = "QR_CODE";
    //拍照
    public static final String SIGN_MODE_PHOTO = "PHOTO";
    //iBeacon
    public static final String SIGN_MODE_IBEACON = "IBEACON";



    /**上报方式*/
    //普通
    public static final String REPORT_MODE_ORDINARY = "ORDINARY";
    //二维码
    public static final String REPORT_MODE_QR = "QR_CODE";
    //拍照
    public static final String REPORT_MODE_PHOTO = "PHOTO";



    /**签到状态*/
    public static final String SIGN_STATUS_ABNORMAL_CODE = "ABNORMAL";    //异常
    /**
     * The _CODE constant is what the server uses and the plain constant is what is shown;
     * SIGN_STATUS links the two.
     */
    public static final String SIGN_STATUS_ABNORMAL = "异常";
    public static final String SIGN_STATUS_ABSENCE_CODE = "ABSENCE";      //缺勤
    public static final String SIGN_STATUS_ABSENCE = "缺勤";
    public static final String SIGN_STATUS_LATE_CODE = "LATE";            //迟到
    public static final String SIGN_STATUS_LATE = "迟到";
    public static final String SIGN_STATUS_EARLY_CODE = "EARLY";          //早退
    public static final String SIGN_STATUS_EARLY = "早退";
    public static final String SIGN_STATUS_SIGN_CODE = "SIGN";          //签到
    public static final String SIGN_STATUS_SIGN = "已打卡";
    public static final String SIGN_STATUS_UNSIGN_CODE = "UNSIGN";       //未签到
    public static final String SIGN_STATUS_UNSIGN = "未打卡";

    /**签到类型*/
    public static final String SIGN_TYPE_SATART_CODE = "START";//开始签到
    /**
     * The end type code is "OFF", not "END", despite the constant's name.
     */
    public static final String SIGN_TYPE_END_CODE = "OFF";      //结束签到


    //签到状态文字 与 服务器标示 对应关系表
    public static final BiMap<String, String> SIGN_STATUS = HashBiMap.create();

    static {
        // Keys are the display text and values are the server codes. So SIGN_STATUS.get("迟到")
        // gives "LATE" and SIGN_STATUS.inverse().get("LATE") gives "迟到". HashBiMap rejects a value
        // already bound to another key, so every code added here must stay unique.
        SIGN_STATUS.put(SIGN_STATUS_UNSIGN, SIGN_STATUS_UNSIGN_CODE);
        SIGN_STATUS.put(SIGN_STATUS_SIGN, SIGN_STATUS_SIGN_CODE);
        SIGN_STATUS.put(SIGN_STATUS_ABNORMAL, SIGN_STATUS_ABNORMAL_CODE);
        SIGN_STATUS.put(SIGN_STATUS_ABSENCE, SIGN_STATUS_ABSENCE_CODE);
        SIGN_STATUS.put(SIGN_STATUS_LATE, SIGN_STATUS_LATE_CODE);
        SIGN_STATUS.put(SIGN_STATUS_EARLY, SIGN_STATUS_EARLY_CODE);
    }
}
