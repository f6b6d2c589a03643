/*
 * Holds the handover direction markers FROM and TO, plus the status codes for a handover's
 * handler.
 */
package com.jalneria.secol.global;

public class HandoverValues {
    //交接起始

    public static final String FROM = "FROM";
    //交接目标
    public static final String TO = "TO";

    /**
     * 交接执行人状态
     * */
    public static final String HANDLERSTATUS_S0R = "S0R";//已接受
    public static final String HANDLERSTATUS_S0I = "S0I";//已初始
    public static final String HANDLERSTATUS_S0A = "S0A";
}
