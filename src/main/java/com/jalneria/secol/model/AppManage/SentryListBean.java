/*
 * Holds a list of SentryInfo entries, each made of one int ID and three strings. The accessors
 * only store and return the list reference.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class SentryListBean extends BaseBean {
    /**
     * SentryID : 0
     * SentryName : string
     * SentryType : string
     * SentryTypeName : string
     */

    private List<SentryInfo> SentryList;


    /**
     * Returns the stored list itself, null if never set; changes to it change this bean.
     */
    public List<SentryInfo> getSentryList() {
        return SentryList;
    }

    public void setSentryList(List<SentryInfo> SentryList) {
        this.SentryList = SentryList;
    }

    /**
     * Has the same fields as SentryDetailBean.SentryInfo but is a distinct type, so neither can be
     * assigned to the other.
     */
    public static class SentryInfo {
        /**
         * An int, so an entry with no ID set reads 0.
         */
        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String SentryTypeName;

        public int getSentryID() {
            return SentryID;
        }

        public void setSentryID(int SentryID) {
            this.SentryID = SentryID;
        }

        public String getSentryName() {
            return SentryName;
        }

        public void setSentryName(String SentryName) {
            this.SentryName = SentryName;
        }

        public String getSentryType() {
            return SentryType;
        }

        public void setSentryType(String SentryType) {
            this.SentryType = SentryType;
        }

        public String getSentryTypeName() {
            return SentryTypeName;
        }

        public void setSentryTypeName(String SentryTypeName) {
            this.SentryTypeName = SentryTypeName;
        }
    }
}
