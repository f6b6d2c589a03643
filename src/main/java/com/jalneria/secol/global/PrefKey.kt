/*
 * Holds the string keys under which settings and session values are saved and read. PUSH_ON has
 * the same value as SHOW_OVERLAY, so both constants name one stored entry. SERVICE_TIP's text
 * differs from its name, so it is stored as "SERVICE_TIP_V2".
 */
package com.jalneria.secol.global

object PrefKey {

    const val PUSH_ON = "SHOW_OVERLAY"
    const val SHOW_OVERLAY = "SHOW_OVERLAY"
    const val UIDENTIFY_ID = "UIDENTIFY_ID"
    const val PROJECT_ID = "PROJECT_ID"
    const val PROJECT_NAME = "PROJECT_NAME"
    const val ACCOUNT_ID = "ACCOUNT_ID"
    /**
     * The MD5 of the account password is stored under this key, next to INIT_PASSWORD.
     */
    const val ACCOUNT_PWD = "ACCOUNT_PWD"
    const val SESSION_ID = "SESSION_ID"
    const val VIP = "VIP"
    const val CUSTOMGROUP_SPEC_ID = "CUSTOMGROUP_SPEC_ID"
    const val DEPARTMENT_SPEC_ID = "DEPARTMENT_SPEC_ID"
    const val OIDENTIFY_ID = "OIDENTIFY_ID"

    const val UPDATE_TIP_SHOW = "UPDATE_TIP_SHOW"
    const val UPDATE_TIP_TIMESTAMP = "UPDATE_TIP_TIMESTAMP"
    const val USER_NAME = "USER_NAME"
    const val SERVICE_TIP = "SERVICE_TIP_V2"
    const val PROJECT_TYPE = "PROJECT_TYPE"
    const val FILE_SERVER_URL = "FILE_SERVER_URL"
    const val APP_SERVER_URL = "APP_SERVER_URL"
    const val ROLE_ID = "ROLE_ID"
    const val ORG_ENABLE_TRACE_CORRECT = "ORG_ENABLE_TRACE_CORRECT"
    const val WIFI_TIP = "WIFI_TIP"
    const val AUTO_LOGIN = "AUTO_LOGIN"
    const val DEPARTMENT_GROUP_NAME = "DEPARTMENT_GROUP_NAME"
    const val DEPARTMENT_GROUP_ID = "DEPARTMENT_GROUP_ID"
    //保存用户的初始密码
    const val INIT_PASSWORD = "INIT_PASSWORD"
    //关闭广告
    const val CLOSE_AD = "CLOSE_AD"
}
