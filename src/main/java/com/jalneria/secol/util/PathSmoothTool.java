/*
 * Smooths a recorded track in two steps. pathOptimize first hands the list to removeNoisePoint,
 * which measures each middle point against the last kept point and the next raw point through
 * distanceFromLine. The surviving points go to kalmanFilterPath, which pulls each point toward the
 * previous filtered point. The running deltas mMdeltX and mMdeltY carry over from one point to the
 * next, and initial() resets them when each list starts.
 */
package com.jalneria.secol.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jalneria.secol.model.LatLngWithTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Track smoothing for LatLngWithTime points: first drops points that lie farther than
 * noiseThreshhold metres from the line between their neighbours (a jump out and back), then runs a
 * Kalman-style filter over latitude and longitude. Every point keeps its date, time, speed,
 * bearing, accuracy and pointTag.
 */
public class PathSmoothTool {
    /** Filter passes per point (1..5). */
    private final int mIntensity = 3;
    /** Metres a point may lie off the line through its neighbours. */
    private final float mNoiseThreshhold = 10;

    private double mPdeltX = 0.001;
    private double mPdeltY = 0.001;
    private double mMdeltX;
    private double mMdeltY;
    /**
     * Both are 0, so adding them changes neither gauss nor gain.
     */
    private static final double M_R = 0;
    private static final double M_Q = 0;

    public PathSmoothTool() {
    }

    /**
     * Removes noise points, then smooths the rest. Lists of two points or fewer come back as they
     * are.
     */
    public List<LatLngWithTime> pathOptimize(List<LatLngWithTime> originlist) {
        // For a longer list, noise removal keeps the first and last points, so at least two reach
        // the filter; if only two remain, they come back unsmoothed.
        List<LatLngWithTime> list = removeNoisePoint(originlist);
        return kalmanFilterPath(list);
    }

    private List<LatLngWithTime> removeNoisePoint(List<LatLngWithTime> inPoints) {
        if (inPoints == null || inPoints.size() <= 2) {
            return inPoints;
        }
        List<LatLngWithTime> ret = new ArrayList<>();
        for (int i = 0; i < inPoints.size(); i++) {
            LatLngWithTime cur = inPoints.get(i);
            if (ret.isEmpty() || i == inPoints.size() - 1) {
                ret.add(cur);
                continue;
            }
            // pre is the last kept point, not the raw previous one. Example: in A, B, C, D with B
            // 30 m off the line A–C, B is dropped, and C is then measured against the line A–D.
            LatLngWithTime pre = ret.get(ret.size() - 1);
            LatLngWithTime next = inPoints.get(i + 1);
            // A point is kept only if it lies strictly under 10 m from the line; a point exactly
            // 10 m off is dropped.
            if (distanceFromLine(cur, pre, next) < mNoiseThreshhold) {
                ret.add(cur);
            }
        }
        return ret;
    }

    private List<LatLngWithTime> kalmanFilterPath(List<LatLngWithTime> originlist) {
        if (originlist == null || originlist.size() <= 2) {
            return originlist;
        }
        initial();
        List<LatLngWithTime> filtered = new ArrayList<>();
        // The first point is passed through unchanged, as the same object.
        LatLngWithTime lastLoc = originlist.get(0);
        filtered.add(lastLoc);
        for (int i = 1; i < originlist.size(); i++) {
            LatLngWithTime curLoc = originlist.get(i);
            // Each point is filtered against the previous output rather than the raw previous
            // point, so the smoothing builds up along the track.
            LatLngWithTime point = kalmanFilterPoint(lastLoc, curLoc);
            if (point != null) {
                filtered.add(point);
                lastLoc = point;
            }
        }
        return filtered;
    }

    private LatLngWithTime kalmanFilterPoint(LatLngWithTime lastLoc, LatLngWithTime curLoc) {
        if (mPdeltX == 0 || mPdeltY == 0) {
            initial();
        }
        if (lastLoc == null || curLoc == null) {
            return null;
        }
        int intensity = Math.max(1, Math.min(5, mIntensity));
        double lat = curLoc.getLatitude();
        double lng = curLoc.getLongitude();
        // Each pass keeps the same old value and moves lng and lat further toward it. With the
        // starting values the gain is about 0.755 and barely changes, so three passes leave about
        // 0.43 of the raw offset: a step of 0.0001° becomes about 0.000043°.
        for (int j = 0; j < intensity; j++) {
            lng = kalmanFilterX(lastLoc.getLongitude(), lng);
            lat = kalmanFilterY(lastLoc.getLatitude(), lat);
        }
        return new LatLngWithTime(lat, lng, curLoc.getDate(), curLoc.getSpeed(), curLoc.getBearing(),
                curLoc.getAccuracy(), curLoc.getTime(), curLoc.getPointTag());
    }

    private void initial() {
        mPdeltX = 0.001;
        mPdeltY = 0.001;
        mMdeltX = 5.698402909980532E-4;
        mMdeltY = 5.698402909980532E-4;
    }

    private double kalmanFilterX(double oldValue, double value) {
        // gain = sqrt(g²/(g²+P²)) where g² = P²+M². While P is nonzero the gain stays between 0
        // and 1, so the estimate lies between oldValue and value.
        double gauss = Math.sqrt(mPdeltX * mPdeltX + mMdeltX * mMdeltX) + M_Q;
        double gain = Math.sqrt((gauss * gauss) / (gauss * gauss + mPdeltX * mPdeltX)) + M_R;
        double estimate = gain * (value - oldValue) + oldValue;
        mMdeltX = Math.sqrt((1 - gain) * gauss * gauss);
        return estimate;
    }

    private double kalmanFilterY(double oldValue, double value) {
        double gauss = Math.sqrt(mPdeltY * mPdeltY + mMdeltY * mMdeltY) + M_Q;
        double gain = Math.sqrt((gauss * gauss) / (gauss * gauss + mPdeltY * mPdeltY)) + M_R;
        double estimate = gain * (value - oldValue) + oldValue;
        mMdeltY = Math.sqrt((1 - gain) * gauss * gauss);
        return estimate;
    }

    /**
     * Metres from p to the segment lineBegin-lineEnd (projected in degrees, measured on the
     * ground).
     */
    private double distanceFromLine(LatLngWithTime p, LatLngWithTime lineBegin, LatLngWithTime lineEnd) {
        double a = p.getLongitude() - lineBegin.getLongitude();
        double b = p.getLatitude() - lineBegin.getLatitude();
        double c = lineEnd.getLongitude() - lineBegin.getLongitude();
        double d = lineEnd.getLatitude() - lineBegin.getLatitude();
        double lenSq = c * c + d * d;
        double xx;
        double yy;
        double param = lenSq == 0 ? -1 : (a * c + b * d) / lenSq;
        // param marks where p projects onto the segment, 0 at lineBegin and 1 at lineEnd; outside
        // 0..1 the nearer end is used. Example: begin (0,0), end (2,0) and p (1,1), as lng/lat,
        // give param 0.5 and the foot point (1,0).
        if (param < 0) {
            xx = lineBegin.getLongitude();
            yy = lineBegin.getLatitude();
        } else if (param > 1) {
            xx = lineEnd.getLongitude();
            yy = lineEnd.getLatitude();
        } else {
            xx = lineBegin.getLongitude() + param * c;
            yy = lineBegin.getLatitude() + param * d;
        }
        // LatLng takes latitude first, so yy goes before xx.
        return AMapUtils.calculateLineDistance(new LatLng(p.getLatitude(), p.getLongitude()), new LatLng(yy, xx));
    }
}
