/*
 * Shows a bottom-anchored, undimmed, full-width sheet describing a plan attendance point, a plan
 * sign point or a handover point. A caller fills a DialogData through one of its three create
 * methods and passes it to createPlanAttendanceSignHandoverDialog, which copies every value except
 * the title into this dialog's fields. setTitle may optionally be called. Both calls must happen
 * before the dialog is first shown, because onCreate runs init once, and init reads the fields to
 * pick the title, choose the visible rows and fill the text views. If the type is still empty when
 * onCreate runs, the dialog shows a toast and cancels itself instead.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.thirdLibs.util.ToastUtil;

public class PlanAttendanceSignHandoverDialog extends Dialog {

    /**
     * Set by the two public constructors; the protected three-argument constructor leaves it
     * unassigned, and both the toast in onCreate and the layout inflater in init read it.
     */
    private Context mContext;
    /**
     * One of "PLAN_ATTENDANCE", "PLAN_SIGN" or "HANDOVER" when it comes from DialogData; it
     * decides the default title and which optional rows are shown.
     */
    private String mType;
    private String mSentryName;
    private String mSentryType;
    private String mSentryTime;
    private String mSignNum;
    private String mUserName;
    private String mUserRole;
    private String mWifiName;
    private String mAltitude;
    private String mHandOverAddress;
    /**
     * Optional override for the per-type default title; it is never copied from DialogData.
     */
    private String mTitle;
    private String mLocationName;

    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence), and it
     * only stores the value. It takes effect only if called before the first show, when init reads
     * it.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public PlanAttendanceSignHandoverDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    /**
     * Reads DialogData's private fields directly, which works because DialogData is nested in this
     * class. Values are copied as they are, including nulls, and init turns any null into empty
     * text.
     */
    public void createPlanAttendanceSignHandoverDialog(DialogData data){
        mType = data.mType;
        mSentryName = data.mSentryName;
        mSentryType = data.mSentryType;
        mSentryTime = data.mSentryTime;
        mSignNum = data.mSignNum;
        mUserName = data.mUserName;
        mUserRole = data.mUserRole;
        mWifiName = data.mWifiName;
        mAltitude = data.mAltitude;
        mHandOverAddress = data.mHandOverAddress;
        mLocationName = data.mLocationName;
    }


    /**
     * This constructor stores context in mContext, which init() and the empty-type toast use.
     */
    public PlanAttendanceSignHandoverDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Unlike the public constructors, this one does not assign mContext.
     */
    protected PlanAttendanceSignHandoverDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning after cancel keeps init from running, so the equalsIgnoreCase calls on mType
        // are never reached with a null type.
        if (TextUtils.isEmpty(mType)){
            new ToastUtil(mContext, "类型不能为空").show();
            this.cancel();
            return;
        }
        init();
    }

    /**
     * Inflates with a null parent and then calls setContentView, so the window attributes set at
     * the end apply to the dialog's own window.
     */
    public void init(){
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_plan_attendance_sign_handover, null);
        this.setContentView(v);

        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_sentry_num = v.findViewById(R.id.tv_sentry_num);
        TextView tv_user_name = v.findViewById(R.id.tv_user_name);
        TextView tv_user_role = v.findViewById(R.id.tv_user_role);
        TextView tv_sentry_name = v.findViewById(R.id.tv_sentry_name);
        TextView tv_sentry_type = v.findViewById(R.id.tv_sentry_type);
        TextView tv_sentry_time = v.findViewById(R.id.tv_sentry_time);
        LinearLayout llayout_handover_address = v.findViewById(R.id.llayout_handover_address);
        TextView tv_handover_address = v.findViewById(R.id.tv_handover_address);
        LinearLayout llayout_wifi = v.findViewById(R.id.llayout_wifi);
        TextView tv_wifi_name = v.findViewById(R.id.tv_wifi_name);
        LinearLayout llayout_altitude = v.findViewById(R.id.llayout_altitude);
        TextView tv_altitude = v.findViewById(R.id.tv_altitude);
        TextView tv_location_name = v.findViewById(R.id.tv_location_name);

        // Sets the defaults used for both plan types: no handover address, with the WiFi and
        // altitude rows shown. Only the HANDOVER branch reverses all three. An unrecognised type
        // keeps these defaults and leaves the title as the layout sets it.
        llayout_handover_address.setVisibility(View.GONE);
        llayout_wifi.setVisibility(View.VISIBLE);
        llayout_altitude.setVisibility(View.VISIBLE);
        //如果没有外部赋值title
        boolean isEmptyTitle = TextUtils.isEmpty(mTitle);

        // Matching ignores case, so "handover" also selects the handover branch. For example, with
        // mType "HANDOVER" and no title set, the default handover label is shown, the address row
        // becomes visible, and the WiFi and altitude rows are hidden.
        if (mType.equalsIgnoreCase("PLAN_ATTENDANCE")){
            tv_title.setText(isEmptyTitle?"计划打卡点":mTitle);
        }else if (mType.equalsIgnoreCase("PLAN_SIGN")){
            tv_title.setText(isEmptyTitle?"计划打点点":mTitle);
        }else if (mType.equalsIgnoreCase("HANDOVER")){
            tv_title.setText(isEmptyTitle?"交接点":mTitle);

            llayout_handover_address.setVisibility(View.VISIBLE);
            llayout_wifi.setVisibility(View.GONE);
            llayout_altitude.setVisibility(View.GONE);
        }


        // Only DialogData.createPlanSignData sets a sign number, so the "序号:" row normally appears
        // for plan sign data only.
        if (!TextUtils.isEmpty(mSignNum)){
            tv_sentry_num.setVisibility(View.VISIBLE);
            tv_sentry_num.setText("序号:"+mSignNum);
        }else{
            tv_sentry_num.setVisibility(View.GONE);
        }
        // Empty or null values become "" so a view never shows the text "null".
        tv_location_name.setText(TextUtils.isEmpty(mLocationName)?"":mLocationName);

        tv_sentry_name.setText(TextUtils.isEmpty(mSentryName)?"":mSentryName);
        tv_sentry_type.setText(TextUtils.isEmpty(mSentryType)?"":mSentryType);
        tv_sentry_time.setText(TextUtils.isEmpty(mSentryTime)?"":mSentryTime);
        tv_user_name.setText(TextUtils.isEmpty(mUserName)?"":mUserName);
        tv_user_role.setText(TextUtils.isEmpty(mUserRole)?"":mUserRole);
        tv_wifi_name.setText(TextUtils.isEmpty(mWifiName)?"":mWifiName);
        // The unit is added only to a non-empty value: "120" becomes "120米", while null or ""
        // gives a blank field with no unit.
        tv_altitude.setText(TextUtils.isEmpty(mAltitude)?"":mAltitude+"米");
        tv_handover_address.setText(TextUtils.isEmpty(mHandOverAddress)?"":mHandOverAddress);

        // Uses cancel() rather than dismiss(), so any cancel listener registered on the dialog
        // also runs.
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        // Anchors the window to the bottom edge, makes it full width with wrapped height, applies
        // the slide animation style and sets the dim to zero so the screen behind stays undimmed.
        Window w = getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setWindowAnimations(R.style.take_photo_anim);
            w.setDimAmount(0.0f);
            w.setAttributes(lp);
        }
    }

    /**
     * Holds the values for one dialog. Each create method sets the type and only its own fields,
     * so reusing one instance keeps stale values: a sign number from an earlier createPlanSignData
     * call survives a later createHandoverData call.
     */
    public static class DialogData {
        private String mType;
        private String mSentryName;
        private String mSentryType;
        private String mSentryTime;
        private String mUserName;
        private String mUserRole;
        private String mWifiName;
        private String mAltitude;
        private String mSignNum;
        private String mHandOverAddress;
        private String mLocationName;



        /**
         * The only builder that sets a sign number; it leaves the handover address unset.
         */
        public void createPlanSignData(String sentryName, String sentryType, String sentryTime, String signNum, String userName, String userRole, String wifiName, String altitude, String locationName){
            mType = "PLAN_SIGN";
            this.mSentryName = sentryName;
            this.mSentryType = sentryType;
            this.mSentryTime = sentryTime;
            this.mSignNum = signNum;
            this.mUserName = userName;
            this.mUserRole = userRole;
            this.mWifiName = wifiName;
            this.mAltitude = altitude;
            this.mLocationName = locationName;
        }

        public void createPlanAttendaceData(String sentryName, String sentryType, String sentryTime, String userName, String userRole, String wifiName, String altitude, String locationName){
            mType = "PLAN_ATTENDANCE";
            this.mSentryName = sentryName;
            this.mSentryType = sentryType;
            this.mSentryTime = sentryTime;
            this.mUserName = userName;
            this.mUserRole = userRole;
            this.mWifiName = wifiName;
            this.mAltitude = altitude;
            this.mLocationName = locationName;
        }

        /**
         * Leaves WiFi name and altitude unset, since the handover layout hides those rows anyway.
         */
        public void createHandoverData(String sentryName, String sentryType, String sentryTime, String userName, String userRole, String handOverAddress, String locationName){
            mType = "HANDOVER";
            this.mSentryName = sentryName;
            this.mSentryType = sentryType;
            this.mSentryTime = sentryTime;
            this.mUserName = userName;
            this.mUserRole = userRole;
            this.mHandOverAddress = handOverAddress;
            this.mLocationName = locationName;
        }

        @Override
        public String toString() {
            return "DialogData{" +
                    "mType='" + mType + '\'' +
                    ", mSentryName='" + mSentryName + '\'' +
                    ", mSentryType='" + mSentryType + '\'' +
                    ", mSentryTime='" + mSentryTime + '\'' +
                    ", mUserName='" + mUserName + '\'' +
                    ", mUserRole='" + mUserRole + '\'' +
                    ", mWifiName='" + mWifiName + '\'' +
                    ", mAltitude='" + mAltitude + '\'' +
                    ", mSignNum='" + mSignNum + '\'' +
                    ", mHandOverAddress='" + mHandOverAddress + '\'' +
                    '}';
        }
    }


}
