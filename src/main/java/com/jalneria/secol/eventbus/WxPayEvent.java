/*
 * Carries a single success flag, fixed at construction and read back with isSuccess.
 */
package com.jalneria.secol.eventbus;

/**
 * Result of a WeChat payment.
 */
public class WxPayEvent {

    private final boolean success;

    public WxPayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
