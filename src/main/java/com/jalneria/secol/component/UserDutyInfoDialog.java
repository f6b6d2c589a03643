/*
 * Shows a user's name, role, an end-of-duty marker and a list of their posts in a dialog pinned to
 * the bottom of the screen. A caller fills a DialogData with createUserDutyInfoData, passes it to
 * createUserDutyInfoDialog, and then shows the dialog. onCreate calls init on the first show, so
 * the data must be set before that. init fills a fixed header, then builds the list in code: for
 * each UserSentryInfo it adds one place-name line and one horizontal row holding the type, duty
 * name and duty time. Nothing is required, so with no data the header is blank and no rows appear.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.model.CommonBean;
import com.jalneria.secol.thirdLibs.util.DensityUtil;

import java.util.List;

public class UserDutyInfoDialog extends Dialog{
    private String mUserName;
    private String mUserRole;
    /**
     * True makes tv_user_duty_end VISIBLE; false makes it GONE.
     */
    private boolean mIsUserDutyEnd;
    private Context mContext;
    /**
     * Holds the caller's own list, not a copy; init rewrites null strings inside its entries to
     * "".
     */
    private List<CommonBean.UserSentryInfo> mUserSentryInfos;

    /**
     *UserDutyInfoDialog的样式
     */
    public UserDutyInfoDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }
    /**
     *UserDutyInfoDialog规定样式的上下文和样式
     */
    public UserDutyInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }
    /**
     * Protected, so only subclasses or code in the same package can pass the cancel flag and
     * listener; no R.style.dialog theme is applied here.
     */
    protected UserDutyInfoDialog(Context context, boolean cancelable,
                                             DialogInterface.OnCancelListener cancelListener) {
        super(context,cancelable,cancelListener);
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No check is done first: init runs even if createUserDutyInfoDialog was never called,
        // leaving every field at its default value.
        init();
    }

    /**
     * 设置UserDutyInfoDialog各种参数
     */
    public void createUserDutyInfoDialog(DialogData dialogData){
        // Copies the three values and the list reference; must be called before the first show
        // because init reads these fields only then.
        this.mUserName = dialogData.mUserName;
        this.mUserRole = dialogData.mUserRole;
        this.mIsUserDutyEnd = dialogData.mIsUserDutyEnd;
        this.mUserSentryInfos = dialogData.mUserSentryInfos;
    }

    /**
     * 初始化UserDutyInfoDialog
     */
    public void init(){
        View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_user_duty_info,null);
        this.setContentView(view);
        TextView textViewSUserNam=(TextView)view.findViewById(R.id.tv_user_name);
        TextView textViewSUserRole=(TextView)view.findViewById(R.id.tv_user_role);
        TextView textViewSUserDutyEnd =(TextView)view.findViewById(R.id.tv_user_duty_end);
        LinearLayout linearLayoutDutyInfo = (LinearLayout)view.findViewById(R.id.llayout_duty_info);

        textViewSUserNam.setText(TextUtils.isEmpty(mUserName) ? "" : mUserName);
        textViewSUserRole.setText(TextUtils.isEmpty(mUserRole) ? "" : mUserRole);
        textViewSUserDutyEnd.setVisibility(mIsUserDutyEnd ? View.VISIBLE : View.GONE);
        // A null or empty list adds no views, so llayout_duty_info shows only what the layout file
        // itself puts there.
        if(mUserSentryInfos != null && mUserSentryInfos.size() > 0) {
            // Both margins pass through DensityUtil.dip2px; the left margin that is actually used
            // is the one computed from 10, since it is assigned last.
            int itemMarginTop = DensityUtil.dip2px(mContext, 17);
            int itemMarginLeft = DensityUtil.dip2px(mContext,15);
            itemMarginLeft = DensityUtil.dip2px(mContext,10);
            //岗位地点和岗位类型文字的布局参数
            LinearLayout.LayoutParams layoutParamsPlace = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Place names and type names get only a top margin, so each place line starts at the
            // left edge and each row begins with its type name.
            layoutParamsPlace.setMargins(0,itemMarginTop,0,0);//空间之间的间距
            //文字参数
            LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Duty name and duty time also get the left margin, which spaces each one from the
            // view before it in the row.
            layoutParamsText.setMargins(itemMarginLeft,itemMarginTop,0,0);//控件之间的间距
           // Each entry appends two children to llayout_duty_info; for two entries the container
           // gains four children in the order place, row, place, row.
           for(CommonBean.UserSentryInfo userSentryInfo : mUserSentryInfos){
               // Nulls are replaced in the list entries themselves, so after init the caller's
               // objects hold "" where they held null.
               userSentryInfo.mSentryPlaceName = (userSentryInfo.mSentryPlaceName == null) ? "" : userSentryInfo.mSentryPlaceName;
               userSentryInfo.mSentryTypeName = (userSentryInfo.mSentryTypeName == null) ? "" : userSentryInfo.mSentryTypeName;
               userSentryInfo.mDutyName = (userSentryInfo.mDutyName == null) ? "" : userSentryInfo.mDutyName;
               userSentryInfo.mDutyTime = (userSentryInfo.mDutyTime == null) ? "" : userSentryInfo.mDutyTime;

               TextView textDynamicSentryPlaceName = new TextView(mContext);
               //设置空间参数
               textDynamicSentryPlaceName.setText(userSentryInfo.mSentryPlaceName);
               textDynamicSentryPlaceName.setTextColor(mContext.getResources().getColor(R.color.font_black2));
               // setTextSize with a plain float value is measured in sp.
               textDynamicSentryPlaceName.setTextSize(15);
               textDynamicSentryPlaceName.setSingleLine();//使文本单行显示，多余的文本隐藏
               textDynamicSentryPlaceName.setEllipsize(TextUtils.TruncateAt.END);//多余文本以省略号显示
               textDynamicSentryPlaceName.setLayoutParams(layoutParamsPlace);//为空间设置参数
               //向布局中添加控件
               linearLayoutDutyInfo.addView(textDynamicSentryPlaceName);

               //行容器
               LinearLayout linearLayoutCon = new LinearLayout(mContext);
               linearLayoutCon.setOrientation(0);//0代表水平放置

               TextView textDynamicSentryTypeName = new TextView(mContext);
               //设置空间参数
               textDynamicSentryTypeName.setLayoutParams(layoutParamsPlace);
               textDynamicSentryTypeName.setText(userSentryInfo.mSentryTypeName);
               textDynamicSentryTypeName.setTextColor(mContext.getResources().getColor(R.color.font_black2));
               textDynamicSentryTypeName.setTextSize(15);
               //向布局中添加控件
               linearLayoutCon.addView(textDynamicSentryTypeName);

               TextView textDynamicDutyName = new TextView(mContext);
               //设置空间参数
               textDynamicDutyName.setText(userSentryInfo.mDutyName);
               textDynamicDutyName.setTextColor(mContext.getResources().getColor(R.color.font_black2));
               textDynamicDutyName.setTextSize(15);
               //为空间设置参数
               textDynamicDutyName.setLayoutParams(layoutParamsText);
               //向布局中添加控件
               linearLayoutCon.addView(textDynamicDutyName);

               TextView textDynamicDutyTime = new TextView(mContext);
               //设置空间参数
               textDynamicDutyTime.setText(userSentryInfo.mDutyTime);
               textDynamicDutyTime.setTextColor(mContext.getResources().getColor(R.color.font_black2));
               textDynamicDutyTime.setTextSize(15);
               //为空间设置参数
               textDynamicDutyTime.setLayoutParams(layoutParamsText);
               //向布局中添加控件
               linearLayoutCon.addView(textDynamicDutyTime);
               // The row is added after its place-name line, which keeps each place directly above
               // its own row.
               linearLayoutDutyInfo.addView(linearLayoutCon);
           }
        }
        //取消按钮
        TextView cancelButton=(TextView)view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel also fires any OnCancelListener set through the protected constructor
                // before the dialog is dismissed.
                UserDutyInfoDialog.this.cancel();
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
            lp.width= WindowManager.LayoutParams.MATCH_PARENT;
            lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗体
            dialogWindow.setWindowAnimations(R.style.take_photo_anim);//设置弹出动画
            // A dim amount of 0 leaves the content behind the dialog undarkened.
            dialogWindow.setDimAmount(0f);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * DialogData的数据
     */
    public static class DialogData{
        private String mUserName;
        private String mUserRole;
        private boolean mIsUserDutyEnd;
        private List<CommonBean.UserSentryInfo> mUserSentryInfos;
        /**
         * Stores the arguments as given; the list is kept by reference and may be null.
         */
        public void createUserDutyInfoData(String userName, String userRole,
                                           boolean isUserDutyEnd, List<CommonBean.UserSentryInfo> userSentryInfos){
            this.mUserName = userName;
            this.mUserRole = userRole;
            this.mIsUserDutyEnd = isUserDutyEnd;
            this.mUserSentryInfos = userSentryInfos;
        }
    }
}
