/*
 * Describes a shift hand-over: the duty the user is on now, the shift type, and where, when and
 * between which duties the hand-over happens. It also holds the handing and receiving users and a
 * checklist of content items, each with a chosen flag. The outer bean only stores references. Its
 * nested ShiftInfo, FromUserInfo, ToUserInfo, ShiftContent and CurrentDuty classes implement
 * Serializable and hold only String, int and boolean fields, so each can be written with Java
 * serialization as it stands.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.AppManage.attendance.AttendanceInfoBean;
import com.jalneria.secol.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HandOverInfoBean extends BaseBean {
    /**
     * Typed as AttendanceInfoBean.CurrentDuty, not the CurrentDuty nested in this class. It is
     * exposed as getCurrentDuty/setCurrentDuty although the field is named CurrentDutyInfo, so
     * code reading this bean must use the attendance type.
     */
    private AttendanceInfoBean.CurrentDuty CurrentDutyInfo;
    private String ShiftType;
    /**
     * ShiftInfo, FromUserInfo and ToUserInfo share their names with nested types. Java reads each
     * name as the type in declarations and as the field in assignments such as ShiftInfo =
     * shiftInfo, so renaming one does not rename the other.
     */
    private ShiftInfo ShiftInfo;
    private FromUserInfo FromUserInfo;
    private ToUserInfo ToUserInfo;
    private List<ShiftContent> ShiftContentList;

    public AttendanceInfoBean.CurrentDuty getCurrentDuty() {
        return CurrentDutyInfo;
    }

    public void setCurrentDuty(AttendanceInfoBean.CurrentDuty currentDuty) {
        CurrentDutyInfo = currentDuty;
    }

    public String getShiftType() {
        return ShiftType;
    }

    public void setShiftType(String shiftType) {
        ShiftType = shiftType;
    }

    public ShiftInfo getShiftInfo() {
        return ShiftInfo;
    }

    public void setShiftInfo(ShiftInfo shiftInfo) {
        ShiftInfo = shiftInfo;
    }

    public FromUserInfo getFromUserInfo() {
        return FromUserInfo;
    }

    public void setFromUserInfo(FromUserInfo fromUserInfo) {
        FromUserInfo = fromUserInfo;
    }

    public ToUserInfo getToUserInfo() {
        return ToUserInfo;
    }

    public void setToUserInfo(ToUserInfo toUserInfo) {
        ToUserInfo = toUserInfo;
    }

    public List<ShiftContent> getShiftContentList() {
        return ShiftContentList;
    }

    public void setShiftContentList(List<ShiftContent> shiftContentList) {
        ShiftContentList = shiftContentList;
    }

    /**
     * Hand-over details: the sentry's ID, name, type and type name, the time and place with string
     * coordinates, and the duty IDs on each side. FromDutyID and ToDutyID default to 0 when unset.
     * FromRemard holds free text and HandleStatus a status string, and neither is checked here.
     */
    public static class ShiftInfo implements Serializable {
        private int SentryID;
        private String SentryName;
        private String SentryType;
        private String SentryTypeName;
        private String ShiftTime;
        private String ShiftPlaceType;
        private String ShiftPlaceName;
        private String ShiftLongitude;
        private String ShiftLatitude;
        private int FromDutyID;
        private String FromRemard;
        private int ToDutyID;
        private String HandleStatus;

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

        public String getSentryTypeName() {
            return SentryTypeName;
        }

        public void setSentryTypeName(String sentryTypeName) {
            SentryTypeName = sentryTypeName;
        }

        public String getShiftTime() {
            return ShiftTime;
        }

        public void setShiftTime(String shiftTime) {
            ShiftTime = shiftTime;
        }

        public String getShiftPlaceType() {
            return ShiftPlaceType;
        }

        public void setShiftPlaceType(String shiftPlaceType) {
            ShiftPlaceType = shiftPlaceType;
        }

        public String getShiftPlaceName() {
            return ShiftPlaceName;
        }

        public void setShiftPlaceName(String shiftPlaceName) {
            ShiftPlaceName = shiftPlaceName;
        }

        public String getShiftLongitude() {
            return ShiftLongitude;
        }

        public void setShiftLongitude(String shiftLongitude) {
            ShiftLongitude = shiftLongitude;
        }

        public String getShiftLatitude() {
            return ShiftLatitude;
        }

        public void setShiftLatitude(String shiftLatitude) {
            ShiftLatitude = shiftLatitude;
        }

        public int getFromDutyID() {
            return FromDutyID;
        }

        public void setFromDutyID(int fromDutyID) {
            FromDutyID = fromDutyID;
        }

        public String getFromRemard() {
            return FromRemard;
        }

        public void setFromRemard(String fromRemard) {
            FromRemard = fromRemard;
        }

        public int getToDutyID() {
            return ToDutyID;
        }

        public void setToDutyID(int toDutyID) {
            ToDutyID = toDutyID;
        }

        public String getHandleStatus() {
            return HandleStatus;
        }

        public void setHandleStatus(String handleStatus) {
            HandleStatus = handleStatus;
        }
    }

    /**
     * FromUserInfo and ToUserInfo have identical fields but are separate classes, so a value of
     * one cannot be stored in a field of the other; copying between them means calling each
     * setter.
     */
    public static class FromUserInfo implements Serializable {
        private String UIdentifyID;
        private String UserName;
        private String UserPhone;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        /**
         * this. is required because the parameter shares the field's name; without it the field
         * would stay null.
         */
        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String userPhone) {
            UserPhone = userPhone;
        }
    }

    public static class ToUserInfo implements Serializable {
        private String UIdentifyID;
        private String UserName;
        private String UserPhone;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String userPhone) {
            UserPhone = userPhone;
        }
    }

    /**
     * One checklist line. Chose is a primitive boolean, so a fresh item starts unchosen (false)
     * and has no separate unknown state.
     */
    public static class ShiftContent implements Serializable {
        private int ContentID;
        private String Content;
        private boolean Chose;

        public int getContentID() {
            return ContentID;
        }

        public void setContentID(int contentID) {
            ContentID = contentID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public boolean isChose() {
            return Chose;
        }

        public void setChose(boolean chose) {
            Chose = chose;
        }
    }

    /**
     * Two strings naming the current duty type and its details. This type is distinct from
     * AttendanceInfoBean.CurrentDuty, which the CurrentDutyInfo field uses, so a value of one
     * cannot be passed where the other is expected.
     */
    public static class CurrentDuty implements Serializable {
        private String CurrentDutyTypeName;
        private String CurrentDutyTypeInfo;

        public String getCurrentDutyTypeName() {
            return CurrentDutyTypeName;
        }

        public void setCurrentDutyTypeName(String currentDutyTypeName) {
            CurrentDutyTypeName = currentDutyTypeName;
        }

        public String getCurrentDutyTypeInfo() {
            return CurrentDutyTypeInfo;
        }

        public void setCurrentDutyTypeInfo(String currentDutyTypeInfo) {
            CurrentDutyTypeInfo = currentDutyTypeInfo;
        }
    }
}
