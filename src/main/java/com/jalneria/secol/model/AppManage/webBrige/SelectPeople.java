/*
 * Models a people-selection payload: a search string plus chosen entries, each giving a group ID,
 * a uiid and a list of duty IDs. Gson maps the lowercase keys and the one capitalised DutyID key
 * through @SerializedName, so the JSON key stays fixed whatever the Java field is called.
 */
package com.jalneria.secol.model.AppManage.webBrige;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectPeople {

    @SerializedName("search")
    private String search;
    /**
     * Both lists stay null when the JSON lacks the key; getters return the stored list itself.
     */
    @SerializedName("chooselist")
    private List<Chooselist> chooselist;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public List<Chooselist> getChooselist() {
        return chooselist;
    }

    public void setChooselist(List<Chooselist> chooselist) {
        this.chooselist = chooselist;
    }

    public static class Chooselist {

        /**
         * Primitive int, so an entry without a groupid key reads as 0 rather than null.
         */
        @SerializedName("groupid")
        private int groupid;
        @SerializedName("uiid")
        private String uiid;
        @SerializedName("dutylist")
        private List<Dutylist> dutylist;

        public String getUiid() {
            return uiid;
        }

        public void setUiid(String uiid) {
            this.uiid = uiid;
        }

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public List<Dutylist> getDutylist() {
            return dutylist;
        }

        public void setDutylist(List<Dutylist> dutylist) {
            this.dutylist = dutylist;
        }

        public static class Dutylist {

            @SerializedName("DutyID")
            private int DutyID;

            public int getDutyID() {
                return DutyID;
            }

            public void setDutyID(int DutyID) {
                this.DutyID = DutyID;
            }
        }
    }

}
