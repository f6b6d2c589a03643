package com.jalneria.secol.model

import java.util.Date

/**
 * One track point: position, the time it was taken (as a Date and as epoch milliseconds), speed,
 * bearing and accuracy; pointTag groups sign points into lines (route id and period index).
 */
class LatLngWithTime(
        var latitude: Double,
        var longitude: Double,
        var date: Date,
        var speed: Float,
        var bearing: Float,
        var accuracy: Float,
        var time: Long,
        var pointTag: String? = null
)
