/*
 * Label-code tables for tasks, covering emergency level, task type, place type, task status and
 * schedule type. Each table is a Guava BiMap from Chinese label to code, filled in a static block
 * at class initialization, and two executor role strings sit alongside them. Lookups go from label
 * to code with get and from code to label with inverse().get. Unlike most of ScheduleValues, the
 * label and code fields here are not final, so reassigning one later changes the field but not the
 * map entry already stored.
 */
package com.jalneria.secol.global;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public class TaskValues {

    public static String EMERGENCY_LEVEL_0 = "一般";
    public static String EMERGENCY_LEVEL_1 = "紧急";
    public static String EMERGENCY_LEVEL_2 = "非常紧急";
    public static String EMERGENCY_LEVEL_ALL = "全部";

    public static String EMERGENCY_LEVEL_0_CODE = "LEVEL0";
    public static String EMERGENCY_LEVEL_1_CODE = "LEVEL1";
    public static String EMERGENCY_LEVEL_2_CODE = "LEVEL2";
    public static String EMERGENCY_LEVEL_ALL_CODE = "ALL";

    /**
     * Entries go in from the highest level down, then ALL. Every code must stay distinct within
     * this map, because a HashBiMap put that reuses a value bound to another key throws and stops
     * class initialization. The shared "ALL" code in TASK_TYPE does not clash, since each BiMap
     * checks only its own values.
     */
    public static final BiMap<String, String> EMERGENCY_LEVEL = HashBiMap.create();

    static {
        EMERGENCY_LEVEL.put(EMERGENCY_LEVEL_2, EMERGENCY_LEVEL_2_CODE);
        EMERGENCY_LEVEL.put(EMERGENCY_LEVEL_1, EMERGENCY_LEVEL_1_CODE);
        EMERGENCY_LEVEL.put(EMERGENCY_LEVEL_0, EMERGENCY_LEVEL_0_CODE);
        EMERGENCY_LEVEL.put(EMERGENCY_LEVEL_ALL, EMERGENCY_LEVEL_ALL_CODE);
    }

    public static String TASK_TYPE_LEVEL_PATROL = "巡逻";
    public static String TASK_TYPE_LEVEL_OUTPOLICE = "出警";
    public static String TASK_TYPE_LEVEL_DAILY = "日常任务";
    public static String TASK_TYPE_LEVEL_ALL = "全部";

    public static String TASK_TYPE_LEVEL_PATROL_CODE = "PATROL";
    public static String TASK_TYPE_LEVEL_OUTPOLICE_CODE = "OUTPOLICE";
    public static String TASK_TYPE_LEVEL_DAILY_CODE = "DAILY";
    public static String TASK_TYPE_LEVEL_ALL_CODE = "ALL";
    /**
     * Keyed by the four labels above, so TASK_TYPE.get(TASK_TYPE_LEVEL_DAILY) returns "DAILY", and
     * inverse().get("OUTPOLICE") returns the label in TASK_TYPE_LEVEL_OUTPOLICE.
     */
    public static final BiMap<String, String> TASK_TYPE = HashBiMap.create();

    static {
        TASK_TYPE.put(TASK_TYPE_LEVEL_PATROL, TASK_TYPE_LEVEL_PATROL_CODE);
        TASK_TYPE.put(TASK_TYPE_LEVEL_OUTPOLICE, TASK_TYPE_LEVEL_OUTPOLICE_CODE);
        TASK_TYPE.put(TASK_TYPE_LEVEL_DAILY, TASK_TYPE_LEVEL_DAILY_CODE);
        TASK_TYPE.put(TASK_TYPE_LEVEL_ALL, TASK_TYPE_LEVEL_ALL_CODE);
    }

    public static String IN_DOOR = "INDOOR";
    public static String OUT_DOOR = "OUTDOOR";

    /**
     * As in ScheduleValues, the _LABEL fields hold the Chinese labels. The map is keyed by label
     * and returns INDOOR or OUTDOOR.
     */
    public static String IN_DOOR_LABEL = "室内";
    public static String OUT_DOOR_LABEL = "室外";

    /**
     * Holds the same label-to-code pairs as ScheduleValues.PLACE_TYPE, kept as a separate map
     * instance.
     */
    public static final BiMap<String, String> PLACE_TYPE = HashBiMap.create();

    static {
        PLACE_TYPE.put(IN_DOOR_LABEL, IN_DOOR);
        PLACE_TYPE.put(OUT_DOOR_LABEL, OUT_DOOR);
    }

    public static String TASK_STATUS_FINISH = "任务已完成";
    public static String TASK_STATUS_EXECUTE_FINISH = "队员已执行";
    public static String TASK_STATUS_DELETED = "任务已删除";
    public static String TASK_STATUS_PREPARE = "待分配队员";
    public static String TASK_STATUS_READY = "已分配队员";

    /**
     * These codes are opaque strings. FINISH_CODE "S0A" and EXECUTE_FINISH_CODE "S0I" equal the
     * schedule status codes in ScheduleValues, so a code alone does not tell which table it
     * belongs to.
     */
    public static String TASK_STATUS_PREPARE_CODE = "A0U";
    public static String TASK_STATUS_READY_CODE = "A0A";
    public static String TASK_STATUS_FINISH_CODE = "S0A";
    public static String TASK_STATUS_EXECUTE_FINISH_CODE = "S0I";
    public static String TASK_STATUS_DELETED_CODE = "S0D";

    public static final BiMap<String, String> TASK_STATUS = HashBiMap.create();

    static {
        TASK_STATUS.put(TASK_STATUS_FINISH, TASK_STATUS_FINISH_CODE);
        TASK_STATUS.put(TASK_STATUS_EXECUTE_FINISH, TASK_STATUS_EXECUTE_FINISH_CODE);
        TASK_STATUS.put(TASK_STATUS_DELETED, TASK_STATUS_DELETED_CODE);
        TASK_STATUS.put(TASK_STATUS_PREPARE, TASK_STATUS_PREPARE_CODE);
        TASK_STATUS.put(TASK_STATUS_READY, TASK_STATUS_READY_CODE);
    }

    public static String SCHEDULE_TYPE_ALL = "全部";
    public static String SCHEDULE_TYPE_FIXED = "固定执勤";
    public static String SCHEDULE_TYPE_BACKUP = "备班";
    public static String SCHEDULE_TYPE_RANGE = "范围执勤";

    /**
     * These codes are numeric strings rather than words. SCHEDULE_TYPE.get(SCHEDULE_TYPE_ALL)
     * yields "1", while the equal label used as a key in TASK_TYPE yields "ALL".
     */
    public static String SCHEDULE_TYPE_ALL_CODE = "1";
    public static String SCHEDULE_TYPE_FIXED_CODE = "2";
    public static String SCHEDULE_TYPE_BACKUP_CODE = "3";
    public static String SCHEDULE_TYPE_RANGE_CODE = "4";

    public static final BiMap<String, String> SCHEDULE_TYPE = HashBiMap.create();

    static {
        SCHEDULE_TYPE.put(SCHEDULE_TYPE_ALL, SCHEDULE_TYPE_ALL_CODE);
        SCHEDULE_TYPE.put(SCHEDULE_TYPE_FIXED, SCHEDULE_TYPE_FIXED_CODE);
        SCHEDULE_TYPE.put(SCHEDULE_TYPE_BACKUP, SCHEDULE_TYPE_BACKUP_CODE);
        SCHEDULE_TYPE.put(SCHEDULE_TYPE_RANGE, SCHEDULE_TYPE_RANGE_CODE);
    }

    /**
     * These are plain role strings, and no map pairs them with labels.
     */
    public static String TASK_EXECUTOR_MANAG_TYPE = "MANAGER";
    public static String TASK_EXECUTOR_EXECUT_TYPE = "EXECUTOR";

}
