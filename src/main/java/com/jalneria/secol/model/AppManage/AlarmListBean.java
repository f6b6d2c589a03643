/*
 * Holds a list of alarm records, each Alarm carrying text fields, an integer ID and a list of
 * Annex attachment entries. Alarm and Annex implement Parcelable, so single records can be passed
 * through an Android Parcel; the outer AlarmListBean is not itself parcelable. Each Alarm writes
 * its fields in a fixed order, and its Parcel constructor reads them back in that same order. The
 * attachment list is handed to Annex's own writeToParcel and CREATOR.
 */
package com.jalneria.secol.model.AppManage;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalneria.secol.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmListBean extends BaseBean {

    /**
     * Null until setAlarmList is called. The getter returns this stored reference itself, so
     * changes made through it show up here.
     */
    private List<Alarm> AlarmList;

    public List<Alarm> getAlarmList() {
        return AlarmList;
    }

    public void setAlarmList(List<Alarm> alarmList) {
        this.AlarmList = alarmList;
    }

    /**
     * Static nested, so CREATOR can build instances without an enclosing AlarmListBean.
     */
    public static class Alarm implements Parcelable {
        private String UserName;
        private int AlarmID;
        private String Content;
        private String PlaceName;
        private String AlarmStatus;
        private String AddTime;
        /**
         * The only field sent with writeList. Each element goes through Annex.writeToParcel, so
         * Annex must stay Parcelable.
         */
        private ArrayList<com.jalneria.secol.model.AppManage.AlarmListBean.Alarm.Annex> AnnexList;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            this.UserName = userName;
        }

        public int getAlarmID() {
            return AlarmID;
        }

        public void setAlarmID(int alarmID) {
            this.AlarmID = alarmID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            this.Content = content;
        }

        public String getPlaceName() {
            return PlaceName;
        }

        public void setPlaceName(String placeName) {
            this.PlaceName = placeName;
        }

        public String getAlarmStatus() {
            return AlarmStatus;
        }

        public void setAlarmStatus(String alarmStatus) {
            this.AlarmStatus = alarmStatus;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            this.AddTime = addTime;
        }

        public ArrayList<com.jalneria.secol.model.AppManage.AlarmListBean.Alarm.Annex> getAnnexList() {
            return AnnexList;
        }

        public void setAnnexList(ArrayList<com.jalneria.secol.model.AppManage.AlarmListBean.Alarm.Annex> annexList) {
            this.AnnexList = annexList;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (string, int, four strings, list) is the wire format. The
            // Parcel constructor must read in exactly this order or every later field shifts;
            // reading AlarmID before UserName, for example, would take the string's bytes as the
            // int.
            dest.writeString(this.UserName);
            dest.writeInt(this.AlarmID);
            dest.writeString(this.Content);
            dest.writeString(this.PlaceName);
            dest.writeString(this.AlarmStatus);
            dest.writeString(this.AddTime);
            // An Alarm with AlarmID 7 and two annexes writes UserName, 7, Content, PlaceName,
            // AlarmStatus, AddTime, then the list size 2 followed by both Annex records.
            dest.writeList(this.AnnexList);
        }

        /**
         * Leaves every field at its default: null strings and list, and AlarmID 0.
         */
        public Alarm() {
        }

        /**
         * Reads fields in the order writeToParcel wrote them. Adding a field means adding it at
         * the same position in both methods.
         */
        protected Alarm(Parcel in) {
            this.UserName = in.readString();
            this.AlarmID = in.readInt();
            this.Content = in.readString();
            this.PlaceName = in.readString();
            this.AlarmStatus = in.readString();
            this.AddTime = in.readString();
            // A fresh list is assigned before readList fills it, so AnnexList is non-null after
            // unparcelling, even though the no-arg constructor leaves it null.
            this.AnnexList = new ArrayList<com.jalneria.secol.model.AppManage.AlarmListBean.Alarm.Annex>();
            // Annex's class loader is passed so readList can find Annex.CREATOR when it rebuilds
            // each element.
            in.readList(this.AnnexList, com.jalneria.secol.model.AppManage.AlarmListBean.Alarm.Annex.class.getClassLoader());
        }

        /**
         * Parcel-reading code looks up this public static field by the name CREATOR.
         * createFromParcel hands off to the Parcel constructor, and newArray supplies typed
         * arrays.
         */
        public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {
            public Alarm createFromParcel(Parcel source) {
                return new Alarm(source);
            }

            public Alarm[] newArray(int size) {
                return new Alarm[size];
            }
        };

        /**
         * Attachment entry nested inside Alarm. It is static so it can be rebuilt from a Parcel
         * without an Alarm instance.
         */
        public static class Annex implements Parcelable {

            private int AnnexID;
            private String AnnexNo;
            private String FileType;
            private String FilePath;
            private String FileThumbPath;

            public int getAnnexID() {
                return AnnexID;
            }

            public void setAnnexID(int AnnexID) {
                this.AnnexID = AnnexID;
            }

            public String getAnnexNo() {
                return AnnexNo;
            }

            public void setAnnexNo(String AnnexNo) {
                this.AnnexNo = AnnexNo;
            }

            public String getFileType() {
                return FileType;
            }

            public void setFileType(String FileType) {
                this.FileType = FileType;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileThumbPath() {
                return FileThumbPath;
            }

            public void setFileThumbPath(String FileThumbPath) {
                this.FileThumbPath = FileThumbPath;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order, an int then four strings, must match the Annex(Parcel) constructor
                // below field for field.
                dest.writeInt(this.AnnexID);
                dest.writeString(this.AnnexNo);
                dest.writeString(this.FileType);
                dest.writeString(this.FilePath);
                dest.writeString(this.FileThumbPath);
            }

            public Annex() {
            }

            protected Annex(Parcel in) {
                this.AnnexID = in.readInt();
                this.AnnexNo = in.readString();
                this.FileType = in.readString();
                this.FilePath = in.readString();
                this.FileThumbPath = in.readString();
            }

            public static final Parcelable.Creator<Annex> CREATOR = new Parcelable.Creator<Annex>() {

                @Override
                public Annex createFromParcel(Parcel source) {
                    return new Annex(source);
                }

                @Override
                public Annex[] newArray(int size) {
                    return new Annex[size];
                }
            };
        }

    }
}
