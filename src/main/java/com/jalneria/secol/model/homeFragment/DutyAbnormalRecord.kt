/*
 * Holds one abnormal duty record, with every field kept as a nullable string.
 */
package com.jalneria.secol.model.homeFragment

import com.jalneria.secol.thirdLibs.util.DateUtil

class DutyAbnormalRecord(
        var abnormalRecordID: String?,
        var longitude: String?,
        var latitude: String?,
        var recordStatus: String?,
        var addTime: String?,
        var content: String?
) {
    /**
     * The getter parses addTime again through DateUtil on every read.
     */
    val addDate
        get() = DateUtil.parseStrToDate(addTime)
}
