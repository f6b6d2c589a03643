/*
 * Cleans a user's recorded location track for drawing on an AMap map, and also computes a check-in
 * period index and sends a track to the AMap trace service for road correction. processUserLocus
 * runs the track through optional filters in a fixed order: polygon, accuracy, speed, smoothing
 * and point thinning. It then merges in the sign-in and sign-out points. The first three filters
 * remove points from the caller's list in place; later steps build new lists. pointToRoad reports
 * its outcome only through the supplied TraceListener.
 */
package com.jalneria.secol.util

import android.content.Context
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.trace.LBSTraceClient
import com.amap.api.trace.TraceListener
import com.amap.api.trace.TraceLocation
import com.jalneria.secol.global.PlatformConfig
import com.jalneria.secol.model.LatLngWithTime
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs

class PathSmoothUtil {
    companion object {
        /**
         * 获取时间段索引
         * @param periodInspection 签到间歇
         * @param dutyBeginTime 规则生效时间
         * @param signDate 服务数据提交时间
         * @return 从0开始的时间段index
         */
        fun getPeriodIndex(periodInspection: Long, dutyBeginTime: Date?, signDate: Date?): Long {
            // A non-positive interval or a missing date gives index 0 and avoids dividing by zero.
            if (periodInspection > 0 && null != dutyBeginTime && null != signDate) {
                // The absolute millisecond gap becomes whole minutes and is then divided by the
                // interval, so the order of the two dates does not matter. For example, 125
                // minutes apart with an interval of 30 gives 125 / 30 = 4.
                return (abs(dutyBeginTime.time - signDate.time) / 60000) / periodInspection
            }
            return 0
        }

        /**
         * 轨迹处理，过滤及签到签退策略补轨迹
         * @param onlyDrawOutOfPolygonsLines 是否只显示费工作区域内轨迹
         * @param userPolygons 用户工作区域列表
         * @param accuracyOptimization 是否进行轨迹精度过滤
         * @param maxSpeedOptimization 是否进行轨迹速度过滤
         * @param pathSmoothOptimization 是否进行轨迹合理性过滤
         * @param nearlyOptimization 是否进行轨迹取点优化策略
         */
        fun processUserLocus(
            userLocus: ArrayList<LatLngWithTime>,
            userSign: ArrayList<LatLngWithTime>,
            userPolygons: ArrayList<Polygon>,
            onlyDrawOutOfPolygonsLines: Boolean = false,
            accuracyOptimization: Boolean = true,
            maxSpeedOptimization: Boolean = true,
            pathSmoothOptimization: Boolean = true,
            nearlyOptimization: Boolean = true
        ): ArrayList<LatLngWithTime> {
            // This starts as the same list object as userLocus, so it returns the filtered caller
            // list when smoothing and thinning are off or produce nothing.
            var finalUserLocus = userLocus

            //只显示费工作区域内轨迹
            if (onlyDrawOutOfPolygonsLines) {
                val iterator = userLocus.iterator()
                // With no polygons, no point is removed. Otherwise a point is dropped unless
                // MapUtil reports it as outside the polygons.
                if (userPolygons.size > 0) {
                    while (iterator.hasNext()) {
                        val locus = iterator.next()
                        if (!MapUtil.outOfPloygons(userPolygons, 0, LatLng(locus.latitude, locus.longitude))) {
                            iterator.remove()
                        }
                    }
                }
            }
            //精度过滤
            if (accuracyOptimization) {
                val iterator = userLocus.iterator()
                if(userLocus.size>0) {
                    while (iterator.hasNext()) {
                        val locus = iterator.next()
                        // Points whose accuracy value is above 50 are discarded.
                        if(locus.accuracy>50){
                            iterator.remove()
                        }
                    }
                }
            }
            //速度过滤
            if(maxSpeedOptimization) {
                val iterator = userLocus.iterator()
                if (userLocus.size > 0) {
                    // The first point is compared with itself, giving distance 0, so it is always
                    // kept.
                    var lastLocus = userLocus[0]
                    while (iterator.hasNext()) {
                        val locus = iterator.next()
                        val distance = AMapUtils.calculateLineDistance(
                            LatLng(locus.latitude, locus.longitude),
                            LatLng(lastLocus.latitude, lastLocus.longitude)
                        )
                        // A point is dropped if reaching it from the last kept point would need
                        // more than 7 metres per second. For example, points 2000 ms apart allow
                        // 2000 * 7 / 1000 = 14 metres. Rejected points do not become the new
                        // reference point.
                        if (distance > abs(locus.time - lastLocus.time) * 7 * 1.0 / 1000) {
                            iterator.remove()
                        } else {
                            lastLocus = locus
                        }
                    }
                }
            }
            //path smooth优化
            if(pathSmoothOptimization) {
                if (userLocus.size > 0) {
                    val toolPathSmoothTool = PathSmoothTool()
                    // The smoothed copy replaces the track only when it is non-empty; otherwise
                    // the filtered list is kept.
                    val userLocusPathSmooth = ArrayList(toolPathSmoothTool.pathOptimize(userLocus))
                    if (userLocusPathSmooth.size > 0) {
                        finalUserLocus = userLocusPathSmooth
                    }
                }
            }

            //轨迹取点策略
            if(nearlyOptimization) {
                if (finalUserLocus.size > 0) {
                    val drawPathList = ArrayList<LatLngWithTime>(30)
                    var lastLatLngWithTime = finalUserLocus[0]
                    drawPathList.add(lastLatLngWithTime)
                    // The loop starts again from the first point, which is compared with itself. A
                    // point is kept once it is far enough or old enough relative to the last kept
                    // point, judged by date rather than the time field used in the speed filter.
                    for (p in finalUserLocus) {
                        val distance = AMapUtils.calculateLineDistance(
                                LatLng(p.latitude, p.longitude),
                                LatLng(lastLatLngWithTime.latitude, lastLatLngWithTime.longitude)
                        )
                        if (distance >= PlatformConfig.LOCUS_DISTANCE_FILTER || (p.date.time - lastLatLngWithTime.date.time) / 1000 >= PlatformConfig.LOCUS_SECONDS_FILTER) {
                            drawPathList.add(p)
                            lastLatLngWithTime = p
                        }
                    }
                    finalUserLocus = drawPathList
                }
            }

            //签到/签退补充轨迹点
            if (userSign.size > 1) {
                var dateBigTime = userSign[0].date
                var dateSmallTime = userSign[0].date
                val userSignSize = userSign.size - 1
                // Each consecutive pair is checked, and dateBigTime becomes the later point of the
                // last pair that increases in time. For example, sign dates 8:00, 9:00, 8:30 set
                // it to 9:00, while 9:00, 8:00, 8:30 set it to 8:30.
                for (i in 0 until userSignSize) {
                    if (userSign[i + 1].date.time - userSign[i].date.time > 0) {
                        dateBigTime = userSign[i + 1].date
                    } else {
                        dateSmallTime = userSign[i].date
                    }
                }
                // All sign points come first, in their given order, followed by track points.
                val drawPathList = ArrayList<LatLngWithTime>(30)
                for (points in userSign) {
                    drawPathList.add(points)
                }
                var j = 0
                for (points in finalUserLocus) {
                    // Only track points strictly after dateBigTime are appended, and no more than
                    // the first 10 of them.
                    if (points.date.time - dateBigTime.time > 0 && j < 10) {
                        drawPathList.add(points)
                        j++
                    }
                }
                finalUserLocus = drawPathList
            }

            //没有签退，有签到需要补一个签到点，作为起点
            else if (userSign.size == 1) {
                val drawPathList = ArrayList<LatLngWithTime>(30)
                // i doubles as a flag showing whether the single sign point has already been
                // inserted.
                var i = 0
                for (points in finalUserLocus) {
                    if (i == 0) {
                        val sign = userSign[i]
                        // This runs at most once, because i becomes 1. It places the sign point
                        // just before the first track point that is later than it.
                        while (i == 0&& points.date.time - sign.date.time > 0) {
                            drawPathList.add(sign)
                            ++i
                        }
                    }
                    drawPathList.add(points)
                }
                // If no track point is later than the sign point, or the track is empty, the sign
                // point is appended at the end.
                if (i == 0) {
                    drawPathList.add(userSign[0])
                }
                finalUserLocus = drawPathList
            }

            return finalUserLocus

        }

        /**
         * 纠正轨迹点
         * @param points 初始轨迹
         * @return 是否请求成功
         */
        @Throws(Exception::class)
        fun pointToRoad(lineId: Int, points: List<LatLngWithTime>?, context: Context, listener: TraceListener): Boolean {
            val traceLocationList: MutableList<TraceLocation> = ArrayList()
            val mTraceClient = LBSTraceClient(context)
            // Fewer than two points, or null, sends no request and returns false. The trace client
            // is still constructed before this check.
            if (null != points && points.size > 1) {
                for (p in points) {
                    // Each point keeps its latitude, longitude, speed, bearing and time field; the
                    // date field is not sent.
                    traceLocationList.add(
                        TraceLocation(
                            p.latitude,
                            p.longitude,
                            p.speed,
                            p.bearing,
                            p.time
                        )
                    )
                }
                // Results are forwarded to the passed-in listener; true only means the request
                // was issued.
                mTraceClient.queryProcessedTrace(
                    lineId,
                    traceLocationList,
                    LBSTraceClient.TYPE_AMAP,
                    object : TraceListener {
                        override fun onTraceProcessing(i: Int, i1: Int, list: List<LatLng>) {
                            listener.onTraceProcessing(i, i1, list)
                        }

                        //轨迹纠偏失败回调。
                        override fun onRequestFailed(i: Int, s: String) {
                            listener.onRequestFailed(i, s)
                        }

                        //当纠偏结束时，调用此方法返回实际纠偏后的轨迹服务。
                        override fun onFinished(
                            lineID: Int,
                            linepoints: List<LatLng>,
                            distance: Int,
                            waitingtime: Int
                        ) {
                            listener.onFinished(lineID, linepoints, distance, waitingtime)
                        }
                    })
                return true
            }
            return false
        }

    }
}
