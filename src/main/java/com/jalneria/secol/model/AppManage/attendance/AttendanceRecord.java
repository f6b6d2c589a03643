/*
 * Holds a summary of attendance counts, a user object, a date string and a list of per-record
 * entries. Only the list element type, AttendanceRecordList, can be written to and rebuilt from an
 * Android Parcel. It does so with writeToParcel, the Parcel constructor and the CREATOR, which
 * must read fields in the same order they are written. The outer class and AttendanceUserInfo are
 * plain holders with getters and setters.
 */
package com.jalneria.secol.model.AppManage.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class AttendanceRecord  extends BaseBean{

    /**
     * The five counts are independent ints. Nothing checks them against each other or against the
     * size of AttendanceRecordList, and each defaults to 0.
     */
    private int EarlySignCount;
    private int AttendanceRecordCount;
    private int LateSignCount;
    private int LackSignCount;
    private int AbsentSignCount;
    private AttendanceUserInfo AttendanceUserInfo;
    private String CurrentDate;

    /**
     * The element type is the nested class AttendanceRecordList, which has the same simple name as
     * this field. The field stays null until set, so callers must handle null rather than assume
     * an empty list.
     */
    private List<AttendanceRecordList> AttendanceRecordList;

    public int getEarlySignCount() {
        return EarlySignCount;
    }

    /**
     * The parameter shadows the field, so the this. prefix is required. Without it,
     * setLateSignCount(3) would assign the parameter to itself and leave the field at 0; the same
     * holds for every setter here.
     */
    public void setEarlySignCount(int EarlySignCount) {
        this.EarlySignCount = EarlySignCount;
    }

    public int getAttendanceRecordCount() {
        return AttendanceRecordCount;
    }

    public void setAttendanceRecordCount(int AttendanceRecordCount) {
        this.AttendanceRecordCount = AttendanceRecordCount;
    }

    public int getLateSignCount() {
        return LateSignCount;
    }

    public void setLateSignCount(int LateSignCount) {
        this.LateSignCount = LateSignCount;
    }

    public int getLackSignCount() {
        return LackSignCount;
    }

    public void setLackSignCount(int LackSignCount) {
        this.LackSignCount = LackSignCount;
    }

    public int getAbsentSignCount() {
        return AbsentSignCount;
    }

    public void setAbsentSignCount(int AbsentSignCount) {
        this.AbsentSignCount = AbsentSignCount;
    }

    public List<AttendanceRecordList> getAttendanceRecordList() {
        return AttendanceRecordList;
    }

    /**
     * Keeps the caller's list instance without copying, so later adds or removes on that list are
     * visible through getAttendanceRecordList.
     */
    public void setAttendanceRecordList(List<AttendanceRecordList> AttendanceRecordList) {
        this.AttendanceRecordList = AttendanceRecordList;
    }

    public AttendanceUserInfo getAttendanceUserInfo() {
        return AttendanceUserInfo;
    }

    public void setAttendanceUserInfo(AttendanceUserInfo AttendanceUserInfo) {
        this.AttendanceUserInfo = AttendanceUserInfo;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    /**
     * Not Parcelable, unlike AttendanceRecordList, so it cannot be put into a Parcel by itself.
     */
    public static class AttendanceUserInfo {

        private String AttendanceUIdentifyID;
        private String AttendanceUserName;

        public String getAttendanceUIdentifyID() {
            return AttendanceUIdentifyID;
        }

        public void setAttendanceUIdentifyID(String AttendanceUIdentifyID) {
            this.AttendanceUIdentifyID = AttendanceUIdentifyID;
        }

        public String getAttendanceUserName() {
            return AttendanceUserName;
        }

        public void setAttendanceUserName(String AttendanceUserName) {
            this.AttendanceUserName = AttendanceUserName;
        }
    }

    /**
     * Serializes only its two fields through Parcelable. A field added later must be written in
     * writeToParcel and read in the Parcel constructor at the same position.
     */
    public static class AttendanceRecordList implements Parcelable {

        private int AttendanceRecordID;
        private String AttendanceRecordDate;

        public int getAttendanceRecordID() {
            return AttendanceRecordID;
        }

        public void setAttendanceRecordID(int AttendanceRecordID) {
            this.AttendanceRecordID = AttendanceRecordID;
        }

        public String getAttendanceRecordDate() {
            return AttendanceRecordDate;
        }

        public void setAttendanceRecordDate(String AttendanceRecordDate) {
            this.AttendanceRecordDate = AttendanceRecordDate;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object contains no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The writes go int first, then String. The Parcel constructor reads in that same
            // order. Swapping either side would read the wrong bytes into each field.
            dest.writeInt(this.AttendanceRecordID);
            dest.writeString(this.AttendanceRecordDate);
        }

        /**
         * A no-argument constructor so instances can be built empty and filled with setters.
         */
        public AttendanceRecordList() {
        }

        /**
         * Reads the id, then the date, mirroring writeToParcel. For example, writing 42 and a date
         * string gives back an object with id 42 and the same date.
         */
        protected AttendanceRecordList(Parcel in) {
            this.AttendanceRecordID = in.readInt();
            this.AttendanceRecordDate = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances from a
         * Parcel, so it must keep this exact name and type.
         */
        public static final Parcelable.Creator<AttendanceRecordList> CREATOR = new Parcelable.Creator<AttendanceRecordList>() {
            @Override
            public AttendanceRecordList createFromParcel(Parcel source) {
                return new AttendanceRecordList(source);
            }

            @Override
            public AttendanceRecordList[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the framework fills
                // it.
                return new AttendanceRecordList[size];
            }
        };
    }
}
