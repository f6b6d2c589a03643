/*
 * Holds the fixed strings used for scheduling: attendance start and off codes, search flags, and
 * several label-code pairs, each pair gathered into a Guava BiMap keyed by the Chinese display
 * label with the English code as value. Callers use map.get(label) to obtain a code and
 * map.inverse().get(code) to obtain the label back. The static blocks run in textual order when
 * the class is first initialized, each after the fields it reads. Every map is therefore filled
 * before outside code can reach it.
 */
package com.jalneria.secol.global;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public class ScheduleValues {
    public static final String ATTENDANCE_START_CODE = "START";//考勤开始
    public static final String ATTENDANCE_OFF_CODE = "OFF";//考勤结束

    /**
     * These five labels and the five codes below are not final. DUTY_TYPE keeps the strings they
     * held when its static block ran, so later reassignment of a field does not change the map.
     */
    public static String DUTY_TYPE_ALL = "全部";
    public static String DUTY_TYPE_REGULAR = "有序巡查";
    public static String DUTY_TYPE_RANGE = "范围巡查";
    public static String DUTY_TYPE_PREPARE = "备班";
    public static String DUTY_TYPE_POINT = "无序巡查";

    public static String DUTY_TYPE_ALL_CODE = "ALL";
    public static String DUTY_TYPE_REGULAR_CODE = "REGULAR";
    public static String DUTY_TYPE_RANGE_CODE = "RANGE";
    public static String DUTY_TYPE_PREPARE_CODE = "PREPARE";
    public static String DUTY_TYPE_POINT_CODE = "POINT";

    /**
     * A HashBiMap put throws if its value is already bound to a different key, and here that
     * happens during class initialization. So each code in this map must stay distinct. Example:
     * DUTY_TYPE.get(DUTY_TYPE_ALL) returns "ALL", and DUTY_TYPE.inverse().get("POINT") returns the
     * string in DUTY_TYPE_POINT.
     */
    public static final BiMap<String, String> DUTY_TYPE = HashBiMap.create();

    static {
        DUTY_TYPE.put(DUTY_TYPE_ALL, DUTY_TYPE_ALL_CODE);
        DUTY_TYPE.put(DUTY_TYPE_REGULAR, DUTY_TYPE_REGULAR_CODE);
        DUTY_TYPE.put(DUTY_TYPE_RANGE, DUTY_TYPE_RANGE_CODE);
        DUTY_TYPE.put(DUTY_TYPE_PREPARE, DUTY_TYPE_PREPARE_CODE);
        DUTY_TYPE.put(DUTY_TYPE_POINT, DUTY_TYPE_POINT_CODE);
    }

    public static final String SCHEDULE_STATUS_FINISH = "完成";
    public static final String SCHEDULE_STATUS_PREPARE = "待完成";
    public static final String SCHEDULE_STATUS_FINISH_CODE = "S0A";
    public static final String SCHEDULE_STATUS_PREPARE_CODE = "S0I";

    /**
     * The codes "S0A" and "S0I" are the same strings that TaskValues uses as task status codes,
     * but there they carry different labels. A code must therefore be looked up in the map of its
     * own domain.
     */
    public static final BiMap<String, String> SCHEDULE_STATUS = HashBiMap.create();

    static {
        SCHEDULE_STATUS.put(SCHEDULE_STATUS_FINISH, SCHEDULE_STATUS_FINISH_CODE);
        SCHEDULE_STATUS.put(SCHEDULE_STATUS_PREPARE, SCHEDULE_STATUS_PREPARE_CODE);
    }

    public static final String SCHEDULE_SIGN_STATUS_UNSIGN = "未签到";
    public static final String SCHEDULE_SIGN_STATUS_SIGN = "已签到";
    public static final String SCHEDULE_SIGN_STATUS_ABNORMAL = "异常";
    public static final String SCHEDULE_SIGN_STATUS_ABSENCE = "缺勤";
    public static final String SCHEDULE_SIGN_STATUS_NORMAL = "正常";

    public static final String SCHEDULE_SIGN_STATUS_UNSIGN_CODE = "UNSIGN";
    public static final String SCHEDULE_SIGN_STATUS_SIGN_CODE = "SIGN";
    public static final String SCHEDULE_SIGN_STATUS_ABNORMAL_CODE = "ABNORMAL";
    public static final String SCHEDULE_SIGN_STATUS_ABSENCE_CODE = "ABSENCE";
    public static final String SCHEDULE_SIGN_STATUS_NORMAL_CODE = "NORMAL";

    /**
     * Holds five labels mapped to five codes. The label in SCHEDULE_SIGN_STATUS_NORMAL is the same
     * string as RECORD_STATUS_NORMAL, which is allowed because uniqueness is checked only within
     * one BiMap.
     */
    public static final BiMap<String, String> SIGN_STATUS = HashBiMap.create();

    static {
        SIGN_STATUS.put(SCHEDULE_SIGN_STATUS_UNSIGN, SCHEDULE_SIGN_STATUS_UNSIGN_CODE);
        SIGN_STATUS.put(SCHEDULE_SIGN_STATUS_SIGN, SCHEDULE_SIGN_STATUS_SIGN_CODE);
        SIGN_STATUS.put(SCHEDULE_SIGN_STATUS_ABNORMAL, SCHEDULE_SIGN_STATUS_ABNORMAL_CODE);
        SIGN_STATUS.put(SCHEDULE_SIGN_STATUS_ABSENCE, SCHEDULE_SIGN_STATUS_ABSENCE_CODE);
        SIGN_STATUS.put(SCHEDULE_SIGN_STATUS_NORMAL, SCHEDULE_SIGN_STATUS_NORMAL_CODE);
    }

    /**
     * These are two single-letter flags, and no map pairs them with labels.
     */
    public static final String DUTY_SEARCH_TRUE = "T";
    public static final String DUTY_SEARCH_FALSE = "F";

    public static final String IN_DOOR = "INDOOR";
    public static final String OUT_DOOR = "OUTDOOR";
    /**
     * The Chinese labels. PLACE_TYPE keeps the same direction as the other maps (label to code),
     * so it is keyed by these.
     */
    public static final String IN_DOOR_LABEL = "室内";
    public static final String OUT_DOOR_LABEL = "室外";

    /**
     * Holds the same labels and codes as TaskValues.PLACE_TYPE, but here the fields are final. For
     * example, PLACE_TYPE.get(OUT_DOOR_LABEL) returns "OUTDOOR".
     */
    public static final BiMap<String, String> PLACE_TYPE = HashBiMap.create();

    static {
        PLACE_TYPE.put(IN_DOOR_LABEL, IN_DOOR);
        PLACE_TYPE.put(OUT_DOOR_LABEL, OUT_DOOR);
    }

    public static final String ONE = "单岗";
    public static final String TWO = "双岗";
    public static final String MORE = "多岗";
    public static final String ONE_CODE = "ONE";
    public static final String TWO_CODE = "TWO";
    public static final String MORE_CODE = "MORE";

    /**
     * ONE, TWO and MORE hold the labels, while the _CODE fields hold the codes. So
     * EXECUTOR_TYPE.get(TWO) returns "TWO", and EXECUTOR_TYPE.inverse().get("MORE") returns the
     * label in MORE.
     */
    public static final BiMap<String, String> EXECUTOR_TYPE = HashBiMap.create();

    static {
        EXECUTOR_TYPE.put(ONE, ONE_CODE);
        EXECUTOR_TYPE.put(TWO, TWO_CODE);
        EXECUTOR_TYPE.put(MORE, MORE_CODE);
    }

    public static final String RECORD_STATUS_NORMAL = "正常";
    public static final String RECORD_STATUS_LEAVE0 = "离岗";
    public static final String RECORD_STATUS_LEAVE1 = "严重离岗";
    public static final String RECORD_STATUS_NORMAL_CODE = "NORMAL";
    public static final String RECORD_STATUS_LEAVE0_CODE = "LEAVE0";
    public static final String RECORD_STATUS_LEAVE1_CODE = "LEAVE1";

    /**
     * RECORD_STATUS.get(RECORD_STATUS_LEAVE1) returns "LEAVE1". The inverse turns a stored code
     * such as "LEAVE0" back into its label for display.
     */
    public static final BiMap<String, String> RECORD_STATUS = HashBiMap.create();

    static {
        RECORD_STATUS.put(RECORD_STATUS_NORMAL, RECORD_STATUS_NORMAL_CODE);
        RECORD_STATUS.put(RECORD_STATUS_LEAVE0, RECORD_STATUS_LEAVE0_CODE);
        RECORD_STATUS.put(RECORD_STATUS_LEAVE1, RECORD_STATUS_LEAVE1_CODE);
    }
}
