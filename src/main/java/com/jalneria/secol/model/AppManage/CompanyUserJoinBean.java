/*
 * Pairs a UserInfoEntity with an OrganizationInfoEntity. The first holds personal fields such as
 * name, phone, identity number and image paths; the second holds organization, department and role
 * fields. Every field carries a Gson @SerializedName equal to its Java name, so renaming a field
 * does not change its JSON key. All values are Strings except DepartmentSpecID, which is an int,
 * and the classes only store and return them.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;
import com.google.gson.annotations.SerializedName;

public class CompanyUserJoinBean extends BaseBean{

    /**
     * Null until set. Calling getUserInfo().getName() throws NullPointerException when UserInfo
     * was never assigned.
     */
    @SerializedName("UserInfo")
    private UserInfoEntity UserInfo;
    @SerializedName("OrganizationInfo")
    private OrganizationInfoEntity OrganizationInfo;

    public void setUserInfo(UserInfoEntity UserInfo) {
        this.UserInfo = UserInfo;
    }

    public void setOrganizationInfo(OrganizationInfoEntity OrganizationInfo) {
        this.OrganizationInfo = OrganizationInfo;
    }

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }

    public OrganizationInfoEntity getOrganizationInfo() {
        return OrganizationInfo;
    }

    /**
     * Unlike OrganizationInfoEntity, this class is not static, so each UserInfoEntity is tied to
     * an enclosing CompanyUserJoinBean. Creating one in code needs outer.new UserInfoEntity().
     */
    public class UserInfoEntity {
        @SerializedName("Img")
        private String Img;
        /**
         * ThumbImg and Img are separate strings; nothing here derives one from the other.
         */
        @SerializedName("ThumbImg")
        private String ThumbImg;
        @SerializedName("UIdentifyID")
        private String UIdentifyID;
        @SerializedName("Phone")
        private String Phone;
        @SerializedName("Sex")
        private String Sex;
        /**
         * A String flag, not a boolean, so test it with String.equals. The values it can take are
         * not defined in this class.
         */
        @SerializedName("IsFinish")
        private String IsFinish;
        /**
         * Stored and returned as given, with no masking or format check in this class.
         */
        @SerializedName("IdentityNo")
        private String IdentityNo;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Contact")
        private String Contact;

        public void setImg(String Img) {
            this.Img = Img;
        }

        public void setThumbImg(String ThumbImg) {
            this.ThumbImg = ThumbImg;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public void setIsFinish(String IsFinish) {
            this.IsFinish = IsFinish;
        }

        public void setIdentityNo(String IdentityNo) {
            this.IdentityNo = IdentityNo;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getImg() {
            return Img;
        }

        public String getThumbImg() {
            return ThumbImg;
        }

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public String getPhone() {
            return Phone;
        }

        public String getSex() {
            return Sex;
        }

        public String getIsFinish() {
            return IsFinish;
        }

        public String getIdentityNo() {
            return IdentityNo;
        }

        public String getName() {
            return Name;
        }

        public String getContact() {
            return Contact;
        }

    }

    /**
     * Static nested, so it can be created without a CompanyUserJoinBean.
     */
    public static class OrganizationInfoEntity {
        @SerializedName("OrganizationName")
        private String OrganizationName;
        @SerializedName("WorkRank")
        private String WorkRank;
        @SerializedName("RoleSpecName")
        private String RoleSpecName;
        /**
         * The only int field in the file. It is 0 when never set, so a real 0 cannot be told apart
         * from a missing value.
         */
        @SerializedName("DepartmentSpecID")
        private int DepartmentSpecID;
        @SerializedName("OrganizationCode")
        private String OrganizationCode;
        /**
         * A String like OrganizationCode. The two are kept as separate fields and are not checked
         * against each other.
         */
        @SerializedName("OIdentifyID")
        private String OIdentifyID;
        @SerializedName("OrganizationType")
        private String OrganizationType;
        /**
         * RoleSpecKey and RoleSpecName are independent fields with no mapping between them here.
         * The same holds for DepartmentSpecID and DepartmentSpecName.
         */
        @SerializedName("RoleSpecKey")
        private String RoleSpecKey;
        @SerializedName("MemberNo")
        private String MemberNo;
        @SerializedName("DepartmentSpecName")
        private String DepartmentSpecName;

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setWorkRank(String WorkRank) {
            this.WorkRank = WorkRank;
        }

        public void setRoleSpecName(String RoleSpecName) {
            this.RoleSpecName = RoleSpecName;
        }

        public void setDepartmentSpecID(int DepartmentSpecID) {
            this.DepartmentSpecID = DepartmentSpecID;
        }

        public void setOrganizationCode(String OrganizationCode) {
            this.OrganizationCode = OrganizationCode;
        }

        public void setOIdentifyID(String OIdentifyID) {
            this.OIdentifyID = OIdentifyID;
        }

        public void setOrganizationType(String OrganizationType) {
            this.OrganizationType = OrganizationType;
        }

        public void setRoleSpecKey(String RoleSpecKey) {
            this.RoleSpecKey = RoleSpecKey;
        }

        public void setMemberNo(String MemberNo) {
            this.MemberNo = MemberNo;
        }

        public void setDepartmentSpecName(String DepartmentSpecName) {
            this.DepartmentSpecName = DepartmentSpecName;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public String getWorkRank() {
            return WorkRank;
        }

        public String getRoleSpecName() {
            return RoleSpecName;
        }

        public int getDepartmentSpecID() {
            return DepartmentSpecID;
        }

        public String getOrganizationCode() {
            return OrganizationCode;
        }

        public String getOIdentifyID() {
            return OIdentifyID;
        }

        public String getOrganizationType() {
            return OrganizationType;
        }

        public String getRoleSpecKey() {
            return RoleSpecKey;
        }

        public String getMemberNo() {
            return MemberNo;
        }

        public String getDepartmentSpecName() {
            return DepartmentSpecName;
        }

    }
}
