/*
 * Key names for values handed between components. According to the file's own comments, some keys
 * carry whole beans (handover data, schedule info) and the rest carry plain values such as ids,
 * titles, picture lists, coordinates and addresses. Each key's value equals its constant name, so
 * a sender and a receiver only match when they use the same constant or identical text.
 */
package com.jalneria.secol.global;

public class BundleKey {

    //传递的bean
    public static final String HANDOVER_DATA = "HANDOVER_DATA";
    public static final String SCHEDULE_INFO = "SCHEDULE_INFO";
    //普通传值
    public static final String TITLE = "TITLE";
    public static final String RECORD_ID = "RECORD_ID";
    public static final String TASK_ID = "TASK_ID";
    public static final String MOBILE_NUM = "MOBILE_NUM";
    public static final String AUTO_LOGIN = "AUTO_LOGIN";
    public static final String RECORD_LIST = "RECORD_LIST";//巡检记录列表
    //图片
    public static final String PIC_URL = "PIC_URL";
    public static final String PIC_DATA_ID = "PIC_DATA_ID";
    public static final String PIC_LINES = "PIC_LINES";
    public static final String PIC_LOCATIONS = "PIC_LOCATIONS";
    public static final String SELECTED_PICS = "SELECTED_PICS";
    public static final String ASSIGNORS = "ASSIGNORS";
    public static final String ASSIGNORS_ID = "ASSIGNORS_ID";
    public static final String EXECUTOR_UIDENTIFY_ID = "EXECUTOR_UIDENTIFY_ID";
    //选人时传入的json字符串
    public static final String CHOOSE_PEOPLE_JSON = "CHOOSE_PEOPLE_JSON";


    public static final String FORGET_PWD = "FORGET_PWD";
    public static final String VERIFY_CODE = "VERIFY_CODE";
    //报警
    public static final String ALRAM = "ALRAM";
    public static final String ADDRESS = "ADDRESS";
    //执行人类型
    public static final String EXECUTOR_TYPE = "EXECUTOR_TYPE";

    //巡查
    public static final String WORKREPORT = "WORKREPORT";
    public static final String DATE = "DATE";
    //地址经纬度
    public static final String ADDRESS_LATITUDE = "ADDRESS_LATITUDE";
    public static final String ADDRESS_LONGITUDE = "ADDRESS_LONGITUDE";
    //经纬度
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

    public static final String CURADDRESS = "CURADDRESS";


    /**
     * SCHEDULE_ID and SCHEDULE_DATE carry single values, while SCHEDULE_INFO carries the whole
     * schedule bean.
     */
    public static final String SCHEDULE_ASSIGNORS = "SCHEDULE_ASSIGNORS";
    public static final String SCHEDULE_TYPE = "SCHEDULE_TYPE";
    public static final String SCHEDULE_ID = "SCHEDULE_ID";
    public static final String SCHEDULE_DATE = "SCHEDULE_DATE";
    public static final String SENTRY_NAME = "SENTRY_NAME";
    public static final String SENTRY_TY_NAME = "SENTRY_TY_NAME";
    public static final String SENTRY_ID = "SENTRY_ID";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String ROLE_ID = "ROLE_ID";
    public static final String ROLE_NAME = "ROLE_NAME";
    public static final String ROUTE_ID = "ROUTE_ID";

    public static final String DISPLAY_LOCATION = "DISPLAY_LOCATION";
    public static final String GO_TO_MAIN = "GO_TO_MAIN";

    public static final String MAP_TITLE = "MAP_TITLE";
}
