/*
 * Lists the department groups a user belongs to, each entry joining a project, a department group
 * and a role. The outer bean holds one `List` of `DepartmentGroup` entries by reference, and each
 * entry is a flat set of getter/setter pairs with no logic. The numeric ids default to 0 and the
 * strings to null until set.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class UserDepartmentGroupListBean extends BaseBean {

    /**
     * Returned as the same object that was set, not a copy. It is null if the setter was never
     * called.
     */
    private List<DepartmentGroup> DepartmentGroupList;

    public List<DepartmentGroup> getDepartmentGroupList() {
        return DepartmentGroupList;
    }

    public void setDepartmentGroupList(List<DepartmentGroup> DepartmentGroupList) {
        this.DepartmentGroupList = DepartmentGroupList;
    }

    /**
     * One project/group/role combination. The same project id can appear in several entries, and
     * nothing here removes duplicates or groups them.
     */
    public static class DepartmentGroup {
        private int ProjectID;
        private String ProjectName;
        private int DepartmentGroupID;
        private String DepartmentGroupName;
        /**
         * The role is held as a key plus a display name. Both are free strings, and nothing here
         * checks that they match each other.
         */
        private String RoleSpecKey;
        private String RoleSpecName;
        private String ProjectType;

        public String getProjectType() {
            return ProjectType;
        }

        /**
         * `ProjectType` was declared last but its accessors come first. The lower-case parameter
         * lets the assignment skip `this.`, unlike the setters below.
         */
        public void setProjectType(String projectType) {
            ProjectType = projectType;
        }

        public int getProjectID() {
            return ProjectID;
        }

        public void setProjectID(int ProjectID) {
            this.ProjectID = ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public int getDepartmentGroupID() {
            return DepartmentGroupID;
        }

        public void setDepartmentGroupID(int DepartmentGroupID) {
            this.DepartmentGroupID = DepartmentGroupID;
        }

        public String getDepartmentGroupName() {
            return DepartmentGroupName;
        }

        public void setDepartmentGroupName(String DepartmentGroupName) {
            this.DepartmentGroupName = DepartmentGroupName;
        }

        public String getRoleSpecKey() {
            return RoleSpecKey;
        }

        public void setRoleSpecKey(String RoleSpecKey) {
            this.RoleSpecKey = RoleSpecKey;
        }

        public String getRoleSpecName() {
            return RoleSpecName;
        }

        public void setRoleSpecName(String RoleSpecName) {
            this.RoleSpecName = RoleSpecName;
        }
    }
}
