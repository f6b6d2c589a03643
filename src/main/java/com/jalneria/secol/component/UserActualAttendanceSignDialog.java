/*
 * Shows the details of one attendance record in a dialog pinned to the bottom of the screen. A
 * caller fills a DialogData through one of its four create...Data methods, each of which fixes the
 * record type. It then passes that data to createActualAttendanceSignDialog, may call setTitle,
 * and only then shows the dialog. onCreate runs on the first show and reads the copied fields, so
 * both calls must come before show. In init, the type picks the title and the time label, and
 * every other value goes into its own view with null shown as empty.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.thirdLibs.util.ToastUtil;

public class UserActualAttendanceSignDialog extends Dialog{
    /**
     * Record type copied from DialogData; init compares it, ignoring case, against
     * ACTUAL_ATTENDANCE, ACTUAL_SIGN, ACTUAL_ABNORMAL and ACTUAL_REPORT to choose the title and
     * time label.
     */
    private String mType;
    private String mSentryName;
    private String mSentryType;
    private String mSentryTime;
    private String mUserName;
    private String mUserRole;
    /**
     * Used only for the abnormal-status icon: true makes it VISIBLE, false makes it GONE so it
     * takes no space in the layout.
     */
    private boolean mIsUserAbnormal;
    private String mAttendanceSignTime;
    private String mWifiName;
    private String mAltitude;
    private String mLocationName;
    private Context mContext;
    /**
     * Optional custom title; when it is null or empty, init falls back to the default title for
     * the current type.
     */
    private String mTitle;

    /**
     * This overloads rather than overrides Dialog.setTitle(CharSequence): a String argument binds
     * here, only stores the value, never sets the window title, and has an effect only if called
     * before onCreate runs init.
     */
    public void setTitle(String title) {
        mTitle = title;
    }
    /**
     *UserActualAttendanceSignDialog的样式
     */
    public UserActualAttendanceSignDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }
    /**
     *UserActualAttendanceSignDialog的上下文，样式固定为默认样式
     */
    public UserActualAttendanceSignDialog(Context context, int themeResId) {
        super(context, R.style.dialog);
        mContext = context;
    }
    /**
     * Unlike the other two constructors, this one passes no R.style.dialog theme to the
     * superclass; it only forwards the cancel flag and listener.
     */
    public UserActualAttendanceSignDialog(Context context, boolean cancelable,
                                             DialogInterface.OnCancelListener cancelListener) {
        super(context,cancelable,cancelListener);
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.isEmpty is true for both null and "", so if no data was set, or the DialogData
        // was never filled by a create...Data method, the user sees a toast and the dialog is
        // cancelled without a content view.
        if(TextUtils.isEmpty(mType)) {
            new ToastUtil(mContext, "类型不能为空").show();
            this.cancel();
        } else {
            init();
        }
    }

    /**
     * 设置UserActualAttendanceSignDialog各种参数
     */
    public void createActualAttendanceSignDialog(DialogData dialogData){
        // Copies each value out of DialogData one by one, so changing the DialogData later does
        // not reach this dialog; mTitle is left alone.
        mType = dialogData.mType;
        mSentryName = dialogData.mSentryName;
        mSentryType = dialogData.mSentryType;
        mSentryTime = dialogData.mSentryTime;
        mIsUserAbnormal = dialogData.mIsUserAbnormal;
        mUserName = dialogData.mUserName;
        mUserRole = dialogData.mUserRole;
        mAttendanceSignTime = dialogData.mAttendanceSignTime;
        mWifiName = dialogData.mWifiName;
        mAltitude = dialogData.mAltitude;
        mLocationName = dialogData.mLocationName;
    }

    /**
     * 初始化UserActualAttendanceSignDialog
     */
    public void init(){
        // Inflated without a parent; the window attributes set at the end of this method decide
        // the dialog's width, height and position.
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_user_actual_attendance_sign,null);
        this.setContentView(view);
        TextView textViewTitle=(TextView)view.findViewById(R.id.tv_title);
        TextView textViewSentryName=(TextView)view.findViewById(R.id.tv_sentry_name);
        TextView textViewSentryType=(TextView)view.findViewById(R.id.tv_sentry_type);
        TextView textViewSentryTime=(TextView)view.findViewById(R.id.tv_sentry_time);
        TextView textViewUserName=(TextView)view.findViewById(R.id.tv_user_name);
        TextView textViewUserRole=(TextView)view.findViewById(R.id.tv_user_role);
        ImageView imageViewUserAbnormalStatus=(ImageView)view.findViewById(R.id.iv_abnormal_status);
        TextView textViewAttendanceSignTimeType =(TextView)view.findViewById(R.id.tv_attendance_sign_time_type);
        TextView textViewAttendanceSignTime=(TextView)view.findViewById(R.id.tv_attendance_sign_time);
        TextView textViewWifiName=(TextView)view.findViewById(R.id.tv_wifi_name);
        TextView textViewAltitude =(TextView)view.findViewById(R.id.tv_altitude);
        TextView textViewLocationName =(TextView)view.findViewById(R.id.tv_location_name);
        // Computed once and shared by all four type branches below.
        boolean isTitleEmpty = TextUtils.isEmpty(mTitle);
        // Because matching ignores case, "actual_sign" takes the same branch as "ACTUAL_SIGN". A
        // type matching none of the four leaves tv_title and the time label as the layout defines
        // them, and mTitle is then never shown.
        if(this.mType.equalsIgnoreCase("ACTUAL_ATTENDANCE")){
            textViewTitle.setText(isTitleEmpty ? "实际打卡点" : mTitle);
            textViewAttendanceSignTimeType.setText("打卡时间");
        }else if(this.mType.equalsIgnoreCase("ACTUAL_SIGN")){
            textViewTitle.setText(isTitleEmpty ? "实际打点点" : mTitle);
            textViewAttendanceSignTimeType.setText("打点时间");
        }else if(this.mType.equalsIgnoreCase("ACTUAL_ABNORMAL")){
            textViewTitle.setText(isTitleEmpty? "异常点" : mTitle);
            textViewAttendanceSignTimeType.setText("异常时间");
        }
        // Tested in a separate if rather than an else-if, but the four type strings differ, so at
        // most one branch applies to any given type.
        if(this.mType.equalsIgnoreCase("ACTUAL_REPORT")){
            textViewTitle.setText(isTitleEmpty ? "在岗上报": mTitle);
            textViewAttendanceSignTimeType.setText("上报时间");
        }
        // Every text field turns null into "" before setText; the same pattern continues down to
        // the altitude.
        textViewLocationName.setText(TextUtils.isEmpty(mLocationName) ? "" : mLocationName);
        textViewSentryName.setText(TextUtils.isEmpty(mSentryName) ? "" : mSentryName);
        textViewSentryType.setText(TextUtils.isEmpty(mSentryType) ? "" : mSentryType);
        textViewSentryTime.setText(TextUtils.isEmpty(mSentryTime) ? "" : mSentryTime);
        textViewUserName.setText(TextUtils.isEmpty(mUserName) ? "" : mUserName);
        textViewUserRole.setText(TextUtils.isEmpty(mUserRole) ? "" : mUserRole);
        // Data built by createActualReportData always carries false here, so reports never show
        // the icon.
        imageViewUserAbnormalStatus.setVisibility(mIsUserAbnormal ? View.VISIBLE : View.GONE);
        textViewAttendanceSignTime.setText(TextUtils.isEmpty(mAttendanceSignTime) ? "" : mAttendanceSignTime);
        textViewWifiName.setText(TextUtils.isEmpty(mWifiName) ? "" : mWifiName);
        textViewAltitude.setText(TextUtils.isEmpty(mAltitude) ? "" : mAltitude);
        //取消按钮
        TextView cancelButton=(TextView)view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so an OnCancelListener given to the third
                // constructor also runs when this button is tapped.
                UserActualAttendanceSignDialog.this.cancel();
            }
        });

        //获取Dialog所在的窗体
        Window dialogWindow=this.getWindow();
        if(dialogWindow!=null) {
            //获得窗体的属性
            WindowManager.LayoutParams lp=dialogWindow.getAttributes();
            //设置Dialog从窗体底部弹出
            lp.gravity=Gravity.BOTTOM;
            //设置窗口宽度充满、高度为包裹内容
            lp.width=WindowManager.LayoutParams.MATCH_PARENT;
            lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗体
            dialogWindow.setWindowAnimations(R.style.take_photo_anim);//设置弹出动画
            // A dim amount of 0 leaves the screen behind the dialog undarkened.
            dialogWindow.setDimAmount(0f);
            // Writing lp back applies the bottom gravity, full width and wrap-content height set
            // above.
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * DialogData的数据
     */
    public static class DialogData{
        /**
         * These fields are private, yet the enclosing dialog reads them directly, which Java
         * allows for a nested class; outside code can set them only through the create...Data
         * methods.
         */
        private String mType;
        private String mSentryName;
        private String mSentryType;
        private String mSentryTime;
        private String mUserName;
        private String mUserRole;
        private boolean mIsUserAbnormal;
        private String mAttendanceSignTime;
        private String mWifiName;
        private String mAltitude;
        private String mLocationName;

        /**
         * Sets the type to ACTUAL_SIGN and every other field from the arguments; the sign time
         * comes before the user name and role in the parameter order.
         */
        public void createActualSignData(String sentryName,String sentryType,String sentryTime,boolean isUserAbnormal,
                                         String attendanceSignTime, String userName, String userRole, String wifiName,
                                         String altitude,String locationName){
            this.mType = "ACTUAL_SIGN";
            this.mSentryName = sentryName;
            this.mSentryType = sentryType;
            this.mSentryTime = sentryTime;
            this.mIsUserAbnormal = isUserAbnormal;
            this.mAttendanceSignTime = attendanceSignTime;
            this.mUserName = userName;
            this.mUserRole = userRole;
            this.mWifiName = wifiName;
            this.mAltitude = altitude;
            this.mLocationName = locationName;
        }

        /**
         * Same as createActualSignData except the type becomes ACTUAL_ABNORMAL, which selects the
         * abnormal default title and time label in init.
         */
        public void createActualAbnormalData(String sentryName,String sentryType,String sentryTime,boolean isUserAbnormal,
                                              String attendanceSignTime, String userName, String userRole, String wifiName,
                                              String altitude,String locationName){
            this.mType = "ACTUAL_ABNORMAL";
            this.mSentryName = sentryName;
            this.mSentryType = sentryType;
            this.mSentryTime = sentryTime;
            this.mIsUserAbnormal = isUserAbnormal;
            this.mAttendanceSignTime = attendanceSignTime;
            this.mUserName = userName;
            this.mUserRole = userRole;
            this.mWifiName = wifiName;
            this.mAltitude = altitude;
            this.mLocationName = locationName;
        }
        /**
         * Has no abnormal-flag parameter: the type becomes ACTUAL_REPORT and the flag is forced to
         * false.
         */
        public void createActualReportData(String sentryName,String sentryType,String sentryTime,
                                           String attendanceSignTime, String userName, String userRole, String wifiName,
                                           String altitude,String locationName){
            this.mType = "ACTUAL_REPORT";
            this.mSentryName = sentryName;
            this.mSentryType = sentryType;
            this.mSentryTime = sentryTime;
            this.mIsUserAbnormal = false;
            this.mAttendanceSignTime = attendanceSignTime;
            this.mUserName = userName;
            this.mUserRole = userRole;
            this.mWifiName = wifiName;
            this.mAltitude = altitude;
            this.mLocationName = locationName;
        }

        /**
         * Same field set as the sign variant but with type ACTUAL_ATTENDANCE, which selects the
         * attendance title and time label in init.
         */
        public void createActualAttendanceData(String sentryName,String sentryType,String sentryTime,boolean isUserAbnormal,
                                               String attendanceSignTime, String userName, String userRole, String wifiName,
                                               String altitude,String locationName){
            this.mType = "ACTUAL_ATTENDANCE";
            this.mSentryName = sentryName;
            this.mSentryType = sentryType;
            this.mSentryTime = sentryTime;
            this.mIsUserAbnormal = isUserAbnormal;
            this.mAttendanceSignTime = attendanceSignTime;
            this.mUserName = userName;
            this.mUserRole = userRole;
            this.mWifiName = wifiName;
            this.mAltitude = altitude;
            this.mLocationName = locationName;
        }

        @Override
        public String toString() {
            // Builds a one-line debug string in DialogData{name='value', ...} form from the stored
            // values.
            return "DialogData{" +
                    "mType='" + mType + '\'' +
                    ", mSentryName='" + mSentryName + '\'' +
                    ", mSentryType='" + mSentryType + '\'' +
                    ", mSentryTime='" + mSentryTime + '\'' +
                    ", mUserName='" + mUserName + '\'' +
                    ", mUserRole='" + mUserRole + '\'' +
                    ", mIsUserAbnormal=" + mIsUserAbnormal +
                    ", mAttendanceSignTime='" + mAttendanceSignTime + '\'' +
                    ", mWifiName='" + mWifiName + '\'' +
                    ", mAltitude='" + mAltitude + '\'' +
                    '}';
        }
    }
}
