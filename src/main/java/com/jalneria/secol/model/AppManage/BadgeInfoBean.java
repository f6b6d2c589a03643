/*
 * Holds a list of ItemList groups. Each group has a string Key, an int Num and its own list of
 * ItemDataList entries, and each entry carries an ID key, an int ID and a day string. Num is
 * stored on its own and is not computed from ItemDataList, so the two can differ when set
 * separately.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class BadgeInfoBean extends BaseBean {

    private List<ItemList> ItemList;

    public List<BadgeInfoBean.ItemList> getItemList() {
        return ItemList;
    }

    public void setItemList(List<BadgeInfoBean.ItemList> ItemList) {
        this.ItemList = ItemList;
    }

    public static class ItemList {
        private String Key;
        /**
         * Set only by setNum. Nothing here keeps it equal to the size of ItemDataList; for
         * example, a Num of 3 with two entries is allowed.
         */
        private int Num;
        private List<BadgeInfoBean.ItemDataList> ItemDataList;

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getKey() {
            return Key;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getNum() {
            return Num;
        }

        public void setItemDataList(List<BadgeInfoBean.ItemDataList> ItemDataList) {
            this.ItemDataList = ItemDataList;
        }

        public List<BadgeInfoBean.ItemDataList> getItemDataList() {
            return ItemDataList;
        }
    }

    public static class ItemDataList {
        private String DataIDKey;
        private int DataID;
        private String DayDate;

        public void setDataIDKey(String DataIDKey) {
            this.DataIDKey = DataIDKey;
        }

        public String getDataIDKey() {
            return DataIDKey;
        }

        public void setDataID(int DataID) {
            this.DataID = DataID;
        }

        public int getDataID() {
            return DataID;
        }

        public void setDayDate(String DayDate) {
            this.DayDate = DayDate;
        }

        public String getDayDate() {
            return DayDate;
        }
    }
}
