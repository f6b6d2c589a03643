/*
 * Holds a user's basic info block and the list of organizations the user belongs to. `UserInfo`
 * keeps most identity fields typed as `Object`, so a getter returns whatever object was stored,
 * and callers must check its type before casting. `OrganizationList` is a flat record of
 * department, custom group, role and organization fields. Every accessor stores or returns the
 * reference unchanged, with no validation.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class UserInfoBean extends BaseBean {

    /**
     * This nested `UserInfo` differs from `UserMyInfoBean.UserInfo`: its id, sex, image and
     * identity fields are `Object`, not `String`. No conversion between the two types appears
     * here.
     */
    private UserInfo UserInfo;
    /**
     * The field holds the list object passed to the setter, and the getter returns that same
     * object, or null if never set.
     */
    private List<OrganizationList> OrganizationList;

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfo UserInfo) {
        this.UserInfo = UserInfo;
    }

    public List<OrganizationList> getOrganizationList() {
        return OrganizationList;
    }

    public void setOrganizationList(List<OrganizationList> OrganizationList) {
        this.OrganizationList = OrganizationList;
    }

    /**
     * Only `Name` and `IsFinish` are typed as `String`. The other five fields accept any object,
     * including null.
     */
    public static class UserInfo {

        /**
         * Typed as `Object`, so a caller expecting a string must test with `instanceof` or cast. A
         * cast to the wrong type throws `ClassCastException` at the call site, not in this class.
         */
        private Object UIdentifyID;
        private String Name;
        private Object Sex;
        private Object Img;
        private Object ThumbImg;
        private Object IdentityNo;
        /**
         * A flag held as a string, not a boolean. Nothing here limits it to particular values, and
         * it is null when unset.
         */
        private String IsFinish;

        public Object getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(Object UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getSex() {
            return Sex;
        }

        public void setSex(Object Sex) {
            this.Sex = Sex;
        }

        public Object getImg() {
            return Img;
        }

        public void setImg(Object Img) {
            this.Img = Img;
        }

        public Object getThumbImg() {
            return ThumbImg;
        }

        public void setThumbImg(Object ThumbImg) {
            this.ThumbImg = ThumbImg;
        }

        public Object getIdentityNo() {
            return IdentityNo;
        }

        public void setIdentityNo(Object IdentityNo) {
            this.IdentityNo = IdentityNo;
        }

        public String getIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(String IsFinish) {
            this.IsFinish = IsFinish;
        }
    }

    /**
     * One organization membership, combining department and custom group ids with their names,
     * role key/name, and organization identity and type. Both int ids default to 0.
     */
    public static class OrganizationList {

        private int DepartmentSpecID;
        private String DepartmentSpecName;
        private int CustomGroupSpecID;
        private String CustomGroupSpecName;
        private String RoleSpecKey;
        private String RoleSpecName;
        /**
         * A string flag with no parsing here. A caller treating it as a boolean must handle null
         * and unexpected text itself.
         */
        private String OrganizationEnableTrackCorrection;
        private String OIdentifyID;
        private String OrganizationType;
        private String OrganizationName;

        public String getOrganizationEnableTrackCorrection() {
            return OrganizationEnableTrackCorrection;
        }

        /**
         * The lower-case parameter lets this setter assign without `this.`. Setters that share the
         * field's exact name, such as `setOIdentifyID`, must keep `this.`.
         */
        public void setOrganizationEnableTrackCorrection(String organizationEnableTrackCorrection) {
            OrganizationEnableTrackCorrection = organizationEnableTrackCorrection;
        }

        public String getOIdentifyID() {
            return OIdentifyID;
        }

        public void setOIdentifyID(String OIdentifyID) {
            this.OIdentifyID = OIdentifyID;
        }

        public String getOrganizationType() {
            return OrganizationType;
        }

        public void setOrganizationType(String organizationType) {
            OrganizationType = organizationType;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(String organizationName) {
            OrganizationName = organizationName;
        }

        public int getDepartmentSpecID() {
            return DepartmentSpecID;
        }

        public void setDepartmentSpecID(int DepartmentSpecID) {
            this.DepartmentSpecID = DepartmentSpecID;
        }

        public String getDepartmentSpecName() {
            return DepartmentSpecName;
        }

        public void setDepartmentSpecName(String DepartmentSpecName) {
            this.DepartmentSpecName = DepartmentSpecName;
        }

        public int getCustomGroupSpecID() {
            return CustomGroupSpecID;
        }

        public void setCustomGroupSpecID(int CustomGroupSpecID) {
            this.CustomGroupSpecID = CustomGroupSpecID;
        }

        public String getCustomGroupSpecName() {
            return CustomGroupSpecName;
        }

        public void setCustomGroupSpecName(String CustomGroupSpecName) {
            this.CustomGroupSpecName = CustomGroupSpecName;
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
