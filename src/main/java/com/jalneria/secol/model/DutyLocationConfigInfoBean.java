package com.jalneria.secol.model;

/**
 * The track filter of the duty map: points within X metres or X seconds of the previous one are
 * dropped.
 */
public class DutyLocationConfigInfoBean extends BaseBean {

    /**
     * A point is dropped when either threshold holds against the previous one.
     */
    private int LocusRemovePointsDistanceXM;
    private int LocusRemovePointsWithinXSeconds;

    public int getLocusRemovePointsDistanceXM() {
        return LocusRemovePointsDistanceXM;
    }

    public int getLocusRemovePointsWithinXSeconds() {
        return LocusRemovePointsWithinXSeconds;
    }
}
