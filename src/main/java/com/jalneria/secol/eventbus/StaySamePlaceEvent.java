package com.jalneria.secol.eventbus;

/**
 * Posted when the user opens the daily report page; HomeFragment then stops repeating the
 * stay-in-place reminder.
 */
public class StaySamePlaceEvent {

    private final boolean mClick;

    /**
     * The flag is fixed at construction.
     */
    public StaySamePlaceEvent(boolean click) {
        mClick = click;
    }

    public boolean isClick() {
        return mClick;
    }
}
