package com.jalneria.secol.model;

import java.io.Serializable;

/**
 * Common part of every server answer: Code 1 is success; the app also handles -302 (update
 * required), -301 (success with a message to show), 4 (not joined to any company) and -101 (logged
 * in elsewhere).
 */
public class BaseBean implements Serializable {

    private int Code;
    private String Message;

    /**
     * Only Code 1 is success. The other handled codes, -301 included, are told apart through
     * getCode.
     */
    public boolean isSuccess() {
        return Code == 1;
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
