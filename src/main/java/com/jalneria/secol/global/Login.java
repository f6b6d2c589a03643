/*
 * Restores and records the login session. autoLoginInit reads saved preference values back into
 * UserInfo, the ApiConfig URLs and both service managers. setLoginInfo writes a new login response
 * to the same UIDENTIFY_ID, SESSION_ID and server URL keys and applies it to the same places, so a
 * key renamed in one method must be renamed in the other. setLoginInfo also overrides
 * PlatformConfig location settings from the response.
 */
package com.jalneria.secol.global;

import android.content.Context;

import com.jalneria.secol.model.LoginBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.UploadServiceManager;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.LogUtil;

public class Login {
    /**
     * 自动登录之初始化设置
     */
    public static void autoLoginInit(Context context) {
        //设置登录信息
        final String uIdentifyID = PrefUtil.getString(context, "UIDENTIFY_ID", "");
        // Each read falls back to an empty string when nothing was saved, so UserInfo and the URLs
        // are still set rather than skipped.
        final String sessionId = PrefUtil.getString(context, "SESSION_ID","");
        UserInfo.setUserInfo(uIdentifyID,sessionId);

        String serviceUrl = PrefUtil.getString(context, "APP_SERVER_URL","");
        String uploadServiceUrl = PrefUtil.getString(context, "FILE_SERVER_URL","");
        ApiConfig.APP_URL = serviceUrl;
        ApiConfig.UPLOAD_URL = uploadServiceUrl;
        // The ApiConfig fields are assigned first because both managers are reset from them.
        UploadServiceManager.getInstance().resetManager(ApiConfig.UPLOAD_URL);
        AppServiceManager.getInstance().resetManager(ApiConfig.APP_URL);

        /**设置企业，项目,法人信息等和app无关的数据*/
        String oIdentifyId = PrefUtil.getString(context,"OIDENTIFY_ID","");
        // setLoginInfo does not write these keys, so they keep whatever value was last stored
        // under them.
        String departMentSpecId = PrefUtil.getString(context,"DEPARTMENT_SPEC_ID","");
        String departmentGroupId = PrefUtil.getString(context,"DEPARTMENT_GROUP_ID","");
        String departmentGroupName = PrefUtil.getString(context,"DEPARTMENT_GROUP_NAME","");
        String projectId = PrefUtil.getString(context,"PROJECT_ID","");
        String projectName = PrefUtil.getString(context,"PROJECT_NAME","");

        UserInfo.setDepartmentGroupID(departmentGroupId);
        UserInfo.setDepartmentGroupName(departmentGroupName);
        UserInfo.setProjectID(projectId);
        UserInfo.setProjectName(projectName);
        UserInfo.setOrgInfo(oIdentifyId, departMentSpecId);

    }

    /**
     * 登录信息缓存
     */
    public static void setLoginInfo(Context context, LoginBean loginBean, String accountId, String accountPwd) {
        // The account values are stored with the session fields in preferences so later starts can
        // read them.
        PrefUtil.putString(context, "ACCOUNT_ID", accountId);
        // 只保存密码的MD5值（长度为32的密码视为已是MD5值），登录时原样发送
        PrefUtil.putString(context, "ACCOUNT_PWD",
                (accountPwd != null && accountPwd.length() != 32) ? CommonUtil.getMd5(accountPwd) : accountPwd);

        // loginBean, its user info, URL info and location info are dereferenced without null
        // checks, so all must be non-null.
        PrefUtil.putString(context, "UIDENTIFY_ID",loginBean.getUserInfo().getUIdentifyID());
        PrefUtil.putString(context, "SESSION_ID", loginBean.getSessionID());

        // The in-memory user info is updated as well, so the running process uses the new session
        // without calling autoLoginInit.
        UserInfo.setUserInfo(loginBean.getUserInfo().getUIdentifyID(), loginBean.getSessionID());

        LogUtil.LogI(context.toString()+ " setLoginInfo", "设置完SessionID啦");

        // These URLs are persisted so autoLoginInit can restore them on the next start.
        PrefUtil.putString(context, "APP_SERVER_URL", loginBean.getUrlAddrInfo().getServerAddr());
        PrefUtil.putString(context, "FILE_SERVER_URL", loginBean.getUrlAddrInfo().getUploadServerAddr());

        ApiConfig.APP_URL = loginBean.getUrlAddrInfo().getServerAddr();
        ApiConfig.UPLOAD_URL = loginBean.getUrlAddrInfo().getUploadServerAddr();
        //链接的服务器更新
        UploadServiceManager.getInstance().resetManager(ApiConfig.UPLOAD_URL);
        AppServiceManager.getInstance().resetManager(ApiConfig.APP_URL);

        //商办办增加其他关于地图服务的间隔等内容
        if (loginBean.getLocationInfo().getIntervals() != 0) {
            // A zero value from the server keeps the existing PlatformConfig value. A negative
            // value passes this check and replaces it.
            PlatformConfig.LOCATION_INTERVAL = loginBean.getLocationInfo().getIntervals();
        }
        if (loginBean.getLocationInfo().getEffectiveDistance() != 0) {
            PlatformConfig.MAX_SIGN_DISTANCE = loginBean.getLocationInfo().getEffectiveDistance();
        }
        if (loginBean.getLocationInfo().getLocationUploadTrackCorrectionIntervals() != 0) {
            PlatformConfig.MAX_TRACK_UPDATE_MILLIS = loginBean.getLocationInfo().getLocationUploadTrackCorrectionIntervals();
        }
        if (loginBean.getLocationInfo().getLocationCollectTrackCorrectionIntervals() != 0) {
            PlatformConfig.MAX_TRACK_COLLECTION_MILLIS = loginBean.getLocationInfo().getLocationCollectTrackCorrectionIntervals();
        }
        if (loginBean.getLocationInfo().getRangeEffectiveDistance() != 0) {
            PlatformConfig.MAX_RANGE_DISTANCE = loginBean.getLocationInfo().getRangeEffectiveDistance();
        }


        if (loginBean.getLocationInfo().getUpdateIntervals() != 0) {
            PlatformConfig.ALL_EXECUTORS_UPDATE_TIME = loginBean.getLocationInfo().getUpdateIntervals();
        }
        if (loginBean.getLocationInfo().getLocationLocusIntervals() > 0) {
            // This check uses greater than zero, so both 0 and -5 keep the current refresh value.
            // The checks above only skip 0.
            PlatformConfig.REFRSH_USER_PATH = loginBean.getLocationInfo().getLocationLocusIntervals();
        }
    }
}
