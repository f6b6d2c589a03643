/*
 * Gathers app-wide flags: tab show and hide action strings, stored preference key names, web page
 * file names, and mutable static state shared across screens (a bitmap, a photo result string and
 * a login flag).
 */
package com.jalneria.secol.global;

import android.graphics.Bitmap;

/**
 * 全局表示
 */
public class GlobalValue {
    public static final String HIDE_TAB="HIDE_TAB";
    public static final String SHOW_TAB="SHOW_TAB";
    public static final String SHOW = "show";
    public static final String DELETE = "delete";

    public static final String MAP_RETURN = "MAP_RETURN"; //定位权限拒绝后返回，关闭当前界面




    //储存sp
    public static final String USER_ID_KEY = "USER_ID_KEY";
    public static final String DUTY_ID_KEY = "DUTY_ID_KEY";
    public static final String RECORD_DATE_KEY = "RECORD_DATE_KEY";

    /**
     * A single process-wide slot: whatever bitmap is last assigned stays referenced until it is
     * replaced or set to null.
     */
    public static Bitmap bitmap ;
    public static String TAKE_PHOTO_DAKAR_RESULT = "";

    public static boolean mIsLogin;

    //web端跳转
    //协议页面
    public static final String PROTOCOL = "Protocol.html";
    //隐私协议
    public static final String PRIVACY_POLICY = "PrivacyPolicy.html";
    //帮助与反馈
    public static final String HELP_AND_ADVICE = "HelpAndAdvice.html";
    //选择企业（我的-企业切换）
    public static final String MINE_CHOOSE_TEAM = "Mine_ChooseTeam.html";

}
