/*
 * Holds a list of daily work report entries, each with text fields, an integer ID and a list of
 * file attachments. The entry type and its attachment type implement Parcelable, so single entries
 * can be written to a Parcel. An entry writes its own fields and then its attachments, and its
 * Parcel constructor reads them back in the same order. The outer list holder is not Parcelable.
 */
package com.jalneria.secol.model.AppManage;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalneria.secol.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报类
 */

public class DailyListBean extends BaseBean {

    /**
     * Null until set. The getter returns the stored list itself, so a caller that edits it changes
     * this bean.
     */
    private List<Alarm> WorkingReportList;

    public List<Alarm> getWorkingReportList() {
        return WorkingReportList;
    }

    public void setWorkingReportList(List<Alarm> WorkingReportList){
        this.WorkingReportList = WorkingReportList;
    }
    //日报条目
    public static class Alarm implements Parcelable {
        private String UserName;
        private int WorkingReportID;
        private String ContentToday;
        private String ContentTomorrow;//明日工作计划
        private String PlaceName;
        private String AddTime;
        /**
         * Null on a new entry, but never null after reading from a Parcel, because the Parcel
         * constructor always creates a list first.
         */
        private List<Annex> AnnexList;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getWorkingReportID() {
            return WorkingReportID;
        }

        public void setWorkingReportID(int WorkingReportID) {
            this.WorkingReportID = WorkingReportID;
        }

        public String getContentToday() {
            return ContentToday;
        }

        public void setContentToday(String ContentToday) {
            this.ContentToday = ContentToday;
        }

        public String getContentTomorrow() {
            return ContentTomorrow;
        }

        public void setContentTomorrow(String ContentTomorrow) {
            this.ContentTomorrow = ContentTomorrow;
        }

        public String getPlaceName() {
            return PlaceName;
        }

        public void setPlaceName(String PlaceName) {
            this.PlaceName = PlaceName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public List<Annex> getAnnexList() {
            return AnnexList;
        }

        public void setAnnexList(List<Annex> AnnexList) {
            this.AnnexList = AnnexList;
        }
        //内容附件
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

            /**
             * Writes one int and then four strings. The Parcel constructor must read them in this
             * same order, so a new field has to be added at the same position in both places.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.AnnexID);
                dest.writeString(this.AnnexNo);
                dest.writeString(this.FileType);
                dest.writeString(this.FilePath);
                dest.writeString(this.FileThumbPath);
            }

            public Annex() {
            }

            /**
             * Reads the int ID first and then the four strings, mirroring writeToParcel. A string
             * written as null comes back as null.
             */
            protected Annex(Parcel in) {
                this.AnnexID = in.readInt();
                this.AnnexNo = in.readString();
                this.FileType = in.readString();
                this.FilePath = in.readString();
                this.FileThumbPath = in.readString();
            }

            public static final Creator<Annex> CREATOR = new Creator<Annex>() {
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
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Writes six fields and then the attachment list last. writeList stores each Annex as a
         * tagged Parcelable value with its class name, which is why reading it back needs a class
         * loader.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.UserName);
            dest.writeInt(this.WorkingReportID);
            dest.writeString(this.ContentToday);
            dest.writeString(this.ContentTomorrow);
            dest.writeString(this.PlaceName);
            dest.writeString(this.AddTime);
            // writeList writes a null list as a count of -1, which readList treats as no items, so
            // a null AnnexList arrives as an empty list.
            dest.writeList(this.AnnexList);
        }

        public Alarm() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. Reading out of order would shift later
         * values into the wrong fields or the wrong types.
         */
        protected Alarm(Parcel in) {
            this.UserName = in.readString();
            this.WorkingReportID = in.readInt();
            this.ContentToday = in.readString();
            this.ContentTomorrow = in.readString();
            this.PlaceName = in.readString();
            this.AddTime = in.readString();
            // readList appends into an existing list and does not create one, so the list must
            // exist first.
            this.AnnexList = new ArrayList<Annex>();
            // Annex's class loader lets the Parcel locate the Annex class and its CREATOR for each
            // stored element.
            in.readList(this.AnnexList, Annex.class.getClassLoader());
        }

        /**
         * The Parcel framework looks up this static CREATOR by its exact name to rebuild entries
         * and entry arrays.
         */
        public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
            @Override
            public Alarm createFromParcel(Parcel source) {
                return new Alarm(source);
            }

            @Override
            public Alarm[] newArray(int size) {
                return new Alarm[size];
            }
        };

    }
}
