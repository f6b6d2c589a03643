/*
 * Describes the current user's own profile: a basic info block, organization memberships, identity
 * document files and a list of upper users. The outer bean owns four independent fields, each
 * stored and returned by reference with no copying or checks. Its nested `UserInfo` and
 * `OrganizationList` share names with the classes in `UserInfoBean` but are separate types, and
 * here every `UserInfo` field is a `String`. Values are read field by field, with nothing computed
 * across them.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class UserMyInfoBean extends BaseBean {

    /**
     * Refers to this file's `UserInfo`, not `UserInfoBean.UserInfo`. Code that moves data between
     * the two must copy each field itself.
     */
    private UserInfo UserInfo;
    private List<OrganizationList> OrganizationList;
    private List<IdentityDataList> IdentityDataList;
    /**
     * Unlike the other three fields, this field's name differs from its element class,
     * `UpperUser`. Each entry holds only an id, a name and a phone.
     */
    private List<UpperUser> UpperUserList;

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

    public List<IdentityDataList> getIdentityDataList() {
        return IdentityDataList;
    }

    public void setIdentityDataList(List<IdentityDataList> IdentityDataList) {
        this.IdentityDataList = IdentityDataList;
    }

    public List<UpperUser> getUpperUserList() {
        return UpperUserList;
    }

    public void setUpperUserList(List<UpperUser> UpperUserList) {
        this.UpperUserList = UpperUserList;
    }

    /**
     * A minimal record of a related user: a string id, a name and a phone number, all stored
     * unchecked.
     */
    public static class UpperUser {
        private String UIdentifyID;
        private String Name;
        private String UserPhone;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String UserPhone) {
            this.UserPhone = UserPhone;
        }
    }


    /**
     * Matches `UserInfoBean.OrganizationList` except that it has no track-correction flag. It is a
     * separate class, so instances cannot be passed where the other type is expected.
     */
    public static class OrganizationList {

        /**
         * `OrganizationName` sits first among the fields, while its accessors come after the id
         * and type pairs. The order of declarations has no effect on behavior.
         */
        private String OrganizationName;
        private int CustomGroupSpecID;
        private int DepartmentSpecID;
        private String DepartmentSpecName;
        private String CustomGroupSpecName;
        private String RoleSpecKey;
        private String RoleSpecName;
        private String OIdentifyID;
        private String OrganizationType;

        public String getOIdentifyID() {
            return OIdentifyID;
        }

        public void setOIdentifyID(String OIdentifyID) {
            this.OIdentifyID = OIdentifyID;
        }

        public String getOrganizationType() {
            return OrganizationType;
        }

        public void setOrganizationType(String OrganizationType) {
            this.OrganizationType = OrganizationType;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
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

    /**
     * Each entry is one identity document file, not a list. It holds a file number, a type and the
     * URLs of the file and its thumbnail.
     */
    public static class IdentityDataList {
        private String FileNo;
        private String FileType;
        private String FileUrl;
        private String ThumbUrl;

        public String getFileNo() {
            return FileNo;
        }

        public void setFileNo(String FileNo) {
            this.FileNo = FileNo;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String FileType) {
            this.FileType = FileType;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }

        public String getThumbUrl() {
            return ThumbUrl;
        }

        public void setThumbUrl(String ThumbUrl) {
            this.ThumbUrl = ThumbUrl;
        }
    }

    /**
     * Every field here is a `String`, so callers can read values without the casts that
     * `UserInfoBean.UserInfo` requires. All fields are null until set.
     */
    public static class UserInfo {
        /**
         * This string id has the same field name as `UpperUser.UIdentifyID`. Nothing here checks
         * whether the user appears in their own upper-user list.
         */
        private String UIdentifyID;
        private String Name;
        private String Sex;
        private String Img;
        private String ThumbImg;
        private String IdentityNo;
        private String IsFinish;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getThumbImg() {
            return ThumbImg;
        }

        public void setThumbImg(String ThumbImg) {
            this.ThumbImg = ThumbImg;
        }

        public String getIdentityNo() {
            return IdentityNo;
        }

        public void setIdentityNo(String IdentityNo) {
            this.IdentityNo = IdentityNo;
        }

        public String getIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(String IsFinish) {
            this.IsFinish = IsFinish;
        }
    }
}
