/*
 * Holds the role code strings, a two-way map from each code to its display label, and GetRole,
 * which routes a code to one of the RoleTypeCb callbacks. Several codes share a callback, and
 * codes with no case of their own fall to onMember.
 */
package com.jalneria.secol.util;

import com.jalneria.secol.global.PlatformIDValues;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

/**
 * 身份转化
 *
 */
public class RoleTypeHelper {
    /**
     * In GetRole, the empty code reaches the same callback as MEMBER.
     */
    public static final String UNKNOWN = "";//未知，与member保持一致
    public static final String CAPTAIN = "CAPTAIN";//队长
    public static final String MEMBER = "MEMBER";//队员
    public static final String STAFF = "STAFF";//员工
    public static final String MANAGER = "MANAGER";//项目经理
    public final static String CAPTAIN_Z = "CAPTAIN_Z";//中队长
    public final static String CAPTAIN_D = "CAPTAIN_D";//大队长
    public final static String ADMIN_A = "ADMIN_A";//甲方经理
    public final static String MONITOR = "MONITOR";//班长
    public final static String GMANAGER = "GMANAGER";//系统管理员
    public final static String CLERICAL_STAFF = "CLERICAL_STAFF";//管理员
    public final static String FINANCE = "FINANCE";//管理人员
    public final static String SUPERVISOR_A = "SUPERVISOR_A";//岗位监督员

    /**
     * Maps code to label. The BiMap's inverse() can turn a label back into its code, which works
     * only because every label here is distinct.
     */
    public static final BiMap<String, String> IDENTITY = HashBiMap.create();


    static {
        IDENTITY.put("", "");
        IDENTITY.put("CAPTAIN", "队长");
        IDENTITY.put("MEMBER", "队员");
        IDENTITY.put("STAFF", "员工");
        IDENTITY.put("MANAGER", "项目经理");
        IDENTITY.put("CAPTAIN_Z", "中队长");
        IDENTITY.put("CAPTAIN_D", "大队长");
        IDENTITY.put("ADMIN_A", "甲方经理");
        IDENTITY.put("MONITOR", "班长");
        if (PlatformIDValues.isShangbanban()) {
            IDENTITY.put("GMANAGER", "系统管理员");
        } else {
            IDENTITY.put("GMANAGER", "系统管理员");
        }
        IDENTITY.put("CLERICAL_STAFF", "管理员");
        IDENTITY.put("FINANCE", "管理人员");
        IDENTITY.put("SUPERVISOR_A", "岗位监督员");
    }

    /**
     * Calls exactly one callback. For example, "MONITOR" reaches onCaptain, while "GMANAGER" or
     * "FINANCE" hit default and reach onMember. A null role throws NullPointerException in the
     * String switch.
     */
    public static void GetRole(String role, RoleTypeCb cb) {
        switch (role) {
            case UNKNOWN:
            case MEMBER:
            case STAFF:
                cb.onMember();
                break;
            case CAPTAIN:
            case MONITOR:
                cb.onCaptain();
                break;
            case CAPTAIN_Z:
                cb.onCaptainZ();
                break;
            case CAPTAIN_D:
                cb.onCaptainD();
                break;
            case ADMIN_A:
                cb.onAdminA();
                break;
            case MANAGER:
            case CLERICAL_STAFF:
                cb.onManager();
                break;
            case SUPERVISOR_A:
                cb.onSupervisorA();
                break;
            default:
                cb.onMember();
                break;
        }
    }

    /**
     * Has one method per GetRole outcome. GMANAGER and FINANCE have no method of their own and
     * land in onMember.
     */
    public interface RoleTypeCb {
        void onMember();

        void onCaptain();

        void onCaptainZ();

        void onCaptainD();

        void onAdminA();

        void onManager();

        void onSupervisorA();
    }
}
