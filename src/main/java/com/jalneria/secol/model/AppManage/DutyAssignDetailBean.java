/*
 * Holds the detail of one duty assignment: a single DutyInfo record with sentry and duty fields,
 * plus the list of Executor entries assigned to it. Both parts are filled through setters and read
 * back through getters, with no checks or copies. Only Executor implements Parcelable, writing its
 * seven strings in a fixed order that its Parcel constructor reads back. DutyInfo has no Parcel
 * support, so an Executor can go into a Parcel or Bundle on its own while the DutyInfo record
 * cannot.
 */
package com.jalneria.secol.model.AppManage;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class DutyAssignDetailBean extends BaseBean {
    /**
     * This field shares its name with the nested type. In expressions the simple name DutyInfo
     * means this field, which is why the setter can assign to it without this.
     */
    private DutyInfo DutyInfo;
    /**
     * Null until set. The getter returns this same list, so changes made by a caller show up in
     * this bean.
     */
    private List<Executor> ExecutorList;

    /**
     * The qualified name DutyAssignDetailBean.DutyInfo names the nested type explicitly, keeping
     * the return type apart from the field of the same name.
     */
    public DutyAssignDetailBean.DutyInfo getDutyInfo() {
        return DutyInfo;
    }

    public void setDutyInfo(DutyAssignDetailBean.DutyInfo dutyInfo) {
        DutyInfo = dutyInfo;
    }

    public List<Executor> getExecutorList() {
        return ExecutorList;
    }

    public void setExecutorList(List<Executor> ExecutorList) {
        this.ExecutorList = ExecutorList;
    }

    /**
     * Plain holder of sentry and duty values and, unlike Executor below, not Parcelable. Every
     * time value, such as AlarmTime and the begin and end times, is kept as an unparsed String, so
     * any date handling is up to the reader.
     */
    public static class DutyInfo {
        private String DutyAssignName;
        private String AlarmTime;
        private String SentryTypeName;
        /**
         * The int ID fields read 0 when never set, while the String fields read null.
         */
        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String ExecutorNumType;
        /**
         * Stored as a String rather than a number, so callers must parse it before doing
         * arithmetic and must handle text that is not numeric.
         */
        private String ExecutorNum;
        private String SentryPlaceType;
        private String SentryAddress;
        private String SentryStatus;
        private String EnableBeginTime;
        private String EnableEndTime;
        private int DutyID;
        private String DutyName;
        private String DutyShiftType;
        private String DutyBeginTime;
        private String DutyEndTime;
        private String DutyStatus;

        public String getDutyAssignName() {
            return DutyAssignName;
        }

        public void setDutyAssignName(String dutyAssignName) {
            DutyAssignName = dutyAssignName;
        }

        public String getAlarmTime() {
            return AlarmTime;
        }

        public void setAlarmTime(String alarmTime) {
            AlarmTime = alarmTime;
        }

        public String getSentryTypeName() {
            return SentryTypeName;
        }

        public void setSentryTypeName(String sentryTypeName) {
            SentryTypeName = sentryTypeName;
        }

        public int getSentryID() {
            return SentryID;
        }

        public void setSentryID(int sentryID) {
            SentryID = sentryID;
        }

        public String getSentryName() {
            return SentryName;
        }

        public void setSentryName(String sentryName) {
            SentryName = sentryName;
        }

        public String getSentryType() {
            return SentryType;
        }

        public void setSentryType(String sentryType) {
            SentryType = sentryType;
        }

        public String getExecutorNumType() {
            return ExecutorNumType;
        }

        public void setExecutorNumType(String executorNumType) {
            ExecutorNumType = executorNumType;
        }

        public String getExecutorNum() {
            return ExecutorNum;
        }

        public void setExecutorNum(String executorNum) {
            ExecutorNum = executorNum;
        }

        public String getSentryPlaceType() {
            return SentryPlaceType;
        }

        public void setSentryPlaceType(String sentryPlaceType) {
            SentryPlaceType = sentryPlaceType;
        }

        public String getSentryAddress() {
            return SentryAddress;
        }

        public void setSentryAddress(String sentryAddress) {
            SentryAddress = sentryAddress;
        }

        public String getSentryStatus() {
            return SentryStatus;
        }

        public void setSentryStatus(String sentryStatus) {
            SentryStatus = sentryStatus;
        }

        public String getEnableBeginTime() {
            return EnableBeginTime;
        }

        public void setEnableBeginTime(String enableBeginTime) {
            EnableBeginTime = enableBeginTime;
        }

        public String getEnableEndTime() {
            return EnableEndTime;
        }

        public void setEnableEndTime(String enableEndTime) {
            EnableEndTime = enableEndTime;
        }

        public int getDutyID() {
            return DutyID;
        }

        public void setDutyID(int dutyID) {
            DutyID = dutyID;
        }

        public String getDutyName() {
            return DutyName;
        }

        public void setDutyName(String dutyName) {
            DutyName = dutyName;
        }

        public String getDutyShiftType() {
            return DutyShiftType;
        }

        public void setDutyShiftType(String dutyShiftType) {
            DutyShiftType = dutyShiftType;
        }

        public String getDutyBeginTime() {
            return DutyBeginTime;
        }

        public void setDutyBeginTime(String dutyBeginTime) {
            DutyBeginTime = dutyBeginTime;
        }

        public String getDutyEndTime() {
            return DutyEndTime;
        }

        public void setDutyEndTime(String dutyEndTime) {
            DutyEndTime = dutyEndTime;
        }

        public String getDutyStatus() {
            return DutyStatus;
        }

        public void setDutyStatus(String dutyStatus) {
            DutyStatus = dutyStatus;
        }
    }
    /**
     * Assigned person entry. It implements Parcelable so that a single entry or an array of
     * entries can be written to a Parcel.
     */
    public static class Executor implements Parcelable {
        private String UIdentifyID;
        private String UserName;
        private String UserPhone;
        private String RoleSpecKey;
        private String RoleSpecName;
        private String ChooseStatus;
        private String EventType;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String UserPhone) {
            this.UserPhone = UserPhone;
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

        public String getChooseStatus() {
            return ChooseStatus;
        }

        public void setChooseStatus(String ChooseStatus) {
            this.ChooseStatus = ChooseStatus;
        }

        public String getEventType() {
            return EventType;
        }

        public void setEventType(String eventType) {
            EventType = eventType;
        }


        /**
         * Returning 0 means the written data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all seven strings in field order. The Parcel constructor reads the same seven in
         * the same order, so a field added to one must be added at the same place in the other.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.UIdentifyID);
            dest.writeString(this.UserName);
            dest.writeString(this.UserPhone);
            dest.writeString(this.RoleSpecKey);
            dest.writeString(this.RoleSpecName);
            dest.writeString(this.ChooseStatus);
            dest.writeString(this.EventType);
        }

        /**
         * No-argument constructor for building an entry by hand; every field stays null until set.
         */
        public Executor() {
        }

        /**
         * Reads the seven strings back in writeToParcel's order; each null that was written comes
         * back as null.
         */
        protected Executor(Parcel in) {
            this.UIdentifyID = in.readString();
            this.UserName = in.readString();
            this.UserPhone = in.readString();
            this.RoleSpecKey = in.readString();
            this.RoleSpecName = in.readString();
            this.ChooseStatus = in.readString();
            this.EventType = in.readString();
        }

        /**
         * The Parcel framework requires this static field by this exact name to rebuild Executor
         * objects and arrays.
         */
        public static final Creator<DutyAssignDetailBean.Executor> CREATOR = new Creator<DutyAssignDetailBean.Executor>() {
            @Override
            public DutyAssignDetailBean.Executor createFromParcel(Parcel source) {
                return new DutyAssignDetailBean.Executor(source);
            }

            // Returns an array of nulls of the requested size, and the caller fills each slot.
            @Override
            public DutyAssignDetailBean.Executor[] newArray(int size) {
                return new DutyAssignDetailBean.Executor[size];
            }
        };
    }
}
