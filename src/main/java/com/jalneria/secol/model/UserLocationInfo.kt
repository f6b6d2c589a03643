package com.jalneria.secol.model

/**
 * A member as shown on the duty map: last position, name, role key, minutes since the last fix and
 * the map status ("NORMAL" or "ABNORMAL").
 */
class UserLocationInfo {
    var lnt: Double = 0.0
    var lat: Double = 0.0
    var userName: String? = null
    var roleSpecKey: String? = null
    var curLastTimeDiff: Int = 0
    /**
     * Starts as "NORMAL", so a member not yet judged is drawn as normal.
     */
    var status: String = "NORMAL"
}
