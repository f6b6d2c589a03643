package com.jalneria.secol.eventbus;

/**
 * Event carrying a single message string; every getInstance call creates a new instance, none are
 * shared.
 */
public class TempTaskRecordEvent {

    public final  String message;

    // Private constructor. Instances should be acquired through getInstance
    private TempTaskRecordEvent(String message) {
        this.message = message;
    }


    public static TempTaskRecordEvent getInstance(String message) {
        return new TempTaskRecordEvent(message);
    }

}
