/*
 * Models a banner list response: a Total count plus a list of BannerEntity records. Each record
 * has display text, an image, a URL, a sort index, and a jump type with three jump parameters.
 * Every field carries a Gson @SerializedName equal to its Java name, so the JSON keys are fixed by
 * the annotation rather than by the field name. Total is stored as given and is not derived from
 * BannerList.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerListBean extends BaseBean{

    /**
     * The annotation pins the JSON key to "Total". Renaming the Java field keeps that key unless
     * the annotation is changed as well.
     */
    @SerializedName("Total")
    private int Total;
    /**
     * Total and this list's size are independent; a Total of 10 with 3 entries is kept as is.
     */
    @SerializedName("BannerList")
    private List<BannerEntity> BannerList;

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setBannerList(List<BannerEntity> BannerList) {
        this.BannerList = BannerList;
    }

    public int getTotal() {
        return Total;
    }

    public List<BannerEntity> getBannerList() {
        return BannerList;
    }

    /**
     * Declared without static, so every BannerEntity belongs to an enclosing BannerListBean.
     * Creating one in code needs outerBean.new BannerEntity().
     */
    public class BannerEntity {

        @SerializedName("BannerFor")
        private String BannerFor;
        @SerializedName("BannerPlatformIDs")
        private String BannerPlatformIDs;
        @SerializedName("Intro")
        private String Intro;
        /**
         * An int that stays 0 if never set. Nothing in this class sorts BannerList by it.
         */
        @SerializedName("SortIndex")
        private int SortIndex;
        @SerializedName("JumpParam2")
        private String JumpParam2;
        @SerializedName("JumpParam1")
        private String JumpParam1;
        @SerializedName("BannerAppID")
        private int BannerAppID;
        @SerializedName("JumpType")
        private String JumpType;
        /**
         * BannerID is a String while BannerAppID is an int, so the two IDs are typed differently
         * here.
         */
        @SerializedName("BannerID")
        private String BannerID;
        @SerializedName("Image")
        private String Image;
        @SerializedName("Url")
        private String Url;
        @SerializedName("JumpParam3")
        private String JumpParam3;

        public void setBannerFor(String BannerFor) {
            this.BannerFor = BannerFor;
        }

        public void setBannerPlatformIDs(String BannerPlatformIDs) {
            this.BannerPlatformIDs = BannerPlatformIDs;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public void setSortIndex(int SortIndex) {
            this.SortIndex = SortIndex;
        }

        public void setJumpParam2(String JumpParam2) {
            this.JumpParam2 = JumpParam2;
        }

        public void setJumpParam1(String JumpParam1) {
            this.JumpParam1 = JumpParam1;
        }

        public void setBannerAppID(int BannerAppID) {
            this.BannerAppID = BannerAppID;
        }

        public void setJumpType(String JumpType) {
            this.JumpType = JumpType;
        }

        public void setBannerID(String BannerID) {
            this.BannerID = BannerID;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setJumpParam3(String JumpParam3) {
            this.JumpParam3 = JumpParam3;
        }

        public String getBannerFor() {
            return BannerFor;
        }

        public String getBannerPlatformIDs() {
            return BannerPlatformIDs;
        }

        public String getIntro() {
            return Intro;
        }

        public int getSortIndex() {
            return SortIndex;
        }

        public String getJumpParam2() {
            return JumpParam2;
        }

        public String getJumpParam1() {
            return JumpParam1;
        }

        public int getBannerAppID() {
            return BannerAppID;
        }

        public String getJumpType() {
            return JumpType;
        }

        public String getBannerID() {
            return BannerID;
        }

        public String getImage() {
            return Image;
        }

        public String getUrl() {
            return Url;
        }

        public String getJumpParam3() {
            return JumpParam3;
        }

    }
}
