/*
 * Keeps the current user's session and organization details in static fields, one copy per class
 * loader shared by every caller, read and written through static getters and setters. Every field
 * starts as the empty string, so a getter called before its setter returns "" rather than null.
 * setUserInfo and setOrgInfo each write two related fields in a single call.
 */
package com.jalneria.secol.global;

public class UserInfo {
    private static String UIdentifyID = "";
    private static String SessionID = "";

    private static String OIdentifyID = "";
    private static String DepartmentSpecID = "";
    private static String DepartmentGroupID = "";

    private static String UserName = "";
    private static String DepartmentGroupName = "";

    private static String ProjectID = "";
    private static String ProjectName = "";
    private static String ProjectType = "";

    public static String getUIdentifyID() {
        return UIdentifyID;
    }

    /**
     * The parameter has the same name as the field, so the assignment must qualify the field with
     * UserInfo. Otherwise the parameter would be assigned to itself. Setters whose parameter
     * starts lowercase can assign the field directly.
     */
    public static void setUIdentifyID(String UIdentifyID) {
        UserInfo.UIdentifyID = UIdentifyID;
    }

    public static String getSessionID() {
        return SessionID;
    }

    /**
     * The setters store whatever they receive, including null, so after setSessionID(null) the
     * getter returns null, not "".
     */
    public static void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public static String getOIdentifyID() {
        return OIdentifyID;
    }

    public static void setOIdentifyID(String OIdentifyID) {
        UserInfo.OIdentifyID = OIdentifyID;
    }

    public static String getDepartmentSpecID() {
        return DepartmentSpecID;
    }

    public static void setDepartmentSpecID(String departmentSpecID) {
        DepartmentSpecID = departmentSpecID;
    }

    public static String getDepartmentGroupID() {
        return DepartmentGroupID;
    }

    public static void setDepartmentGroupID(String departmentGroupID) {
        DepartmentGroupID = departmentGroupID;
    }

    public static String getUserName() {
        return UserName;
    }

    public static void setUserName(String userName) {
        UserName = userName;
    }

    public static String getDepartmentGroupName() {
        return DepartmentGroupName;
    }

    public static void setDepartmentGroupName(String departmentGroupName) {
        DepartmentGroupName = departmentGroupName;
    }

    public static String getProjectID() {
        return ProjectID;
    }

    public static void setProjectID(String projectID) {
        ProjectID = projectID;
    }

    public static String getProjectName() {
        return ProjectName;
    }

    public static void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public static String getProjectType() {
        return ProjectType;
    }

    public static void setProjectType(String projectType) {
        ProjectType = projectType;
    }

    /**
     * Writes the same two fields as setUIdentifyID and setSessionID, and whichever call runs last
     * determines the stored values.
     */
    public static void setUserInfo(String UIdentifyID, String sessionID) {
        UserInfo.UIdentifyID = UIdentifyID;
        SessionID = sessionID;
    }

    /**
     * Sets the organization identifier and department spec together and leaves the other
     * department and project fields unchanged.
     */
    public static void setOrgInfo(String OIdentifyID, String departmentSpecID) {
        UserInfo.OIdentifyID = OIdentifyID;
        DepartmentSpecID = departmentSpecID;
    }
}
