/*
 * Launch screen that decides where the user goes. onCreate runs procLogin(): until the user
 * accepts the agreement dialog, nothing else happens; acceptance records map SDK consent and a
 * preference flag. Login then either opens the main screen, replays the stored credentials against
 * the server, or sends the user to the login screen. A successful replay fetches user info,
 * matches the stored organisation, picks a project and department group, stores them in
 * preferences and UserInfo, and then opens MainActivity or RegEditInfoActivity. Preferences
 * written here are read back on the next launch, so each step depends on values an earlier run
 * stored.
 */
package com.jalneria.secol.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.activity.register.RegEditInfoActivity;
import com.jalneria.secol.component.ChooseCompanyDialog;
import com.jalneria.secol.component.ServicePotocolDialog;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.global.GlobalValue;
import com.jalneria.secol.global.Login;
import com.jalneria.secol.global.PlatformIDValues;
import com.jalneria.secol.global.UserInfo;
import com.jalneria.secol.model.AppManage.UserDepartmentGroupListBean;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.model.LoginBean;
import com.jalneria.secol.model.PlatformBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.BaseServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.util.LogUtil;

import rx.Observable;
import rx.functions.Func1;

//启动页布局
public class SplashActivity extends Activity {

    /**
     * Only dismissProgressDialog() touches this; its null check turns repeated calls into no-ops.
     */
    Dialog mDialog;
    private boolean mFirstLogin = true;//是否第一次登录
    private boolean mCloseAd = false;
    private ChooseCompanyDialog dialog;
    /**
     * Splash content container; procLogin hides it while the agreement dialog is up, and showAd
     * empties it when ads are closed or the user is a VIP.
     */
    FrameLayout mFrameLayout;
    /**
     * Made visible only on the VIP branch of showAd.
     */
    private TextView mTvVip;//会员来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mTvVip = findViewById(R.id.tv_vip);
        mFrameLayout = findViewById(R.id.container);
        // The login flow starts directly here; showAd is a separate entry point that also ends in
        // procLogin.
        procLogin();
    }

    /**
     * Non-Shangbanban platforms go straight to procLogin; otherwise platform info is fetched
     * first, CLOSE_AD records whether ads are closed, and each success branch then calls
     * procLogin.
     */
    public void showAd() {
        if (!PlatformIDValues.isShangbanban()) {
            procLogin();
        }else{
        BaseServiceManager.getInstance().GetPlatformInfo().subscribe(new BaseObserver<PlatformBean>(this,false) {
            @Override
            protected void onHandleSuccess(PlatformBean platformBean,String msg) {
                // Ads count as closed only when platforms contains "2" and close equals 1; for
                // example platforms with "2" and close 0 takes the else branch and stores CLOSE_AD
                // as false.
                if(platformBean.getPlatforms().contains("2") && platformBean.getClose() == 1){
                    PrefUtil.putBoolean(SplashActivity.this, "CLOSE_AD", true);
                    mCloseAd = true;
                    mFrameLayout.removeAllViews();
                    procLogin();
                }else{
                    PrefUtil.putBoolean(SplashActivity.this, "CLOSE_AD", false);
                    mFrameLayout = findViewById(R.id.container);
                    // VIP users also lose the ad view and see the member-source label in its
                    // place.
                    if ( PrefUtil.getBoolean(SplashActivity.this, "VIP", false)) {
                       mFrameLayout.removeAllViews();
                       mTvVip.setVisibility(View.VISIBLE);
                        procLogin();
                    }else{
                        procLogin();
                    }
                }
            }
        });
        }
    }

    /**
     * SERVICE_TIP_V2 gates the whole flow: until the agreement has been accepted once, no login is
     * attempted; afterwards every launch goes straight to login().
     */
    public void procLogin() {

        if (!PrefUtil.getBoolean(this, "SERVICE_TIP_V2", false)) {
            // Hides the splash content so only the agreement dialog is on screen.
            mFrameLayout.setVisibility(View.GONE);
            showServiceProtocolTip();
        } else {
            login();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Marks the privacy notice as shown and accepted for the AMap location, map and search SDKs;
     * it is called only from the agree button, so consent is recorded exactly when the user
     * accepts.
     */
    private void showAmapLocationTip(){
        //高德地图，高德搜索 合规性
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);

        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);

        ServiceSettings.updatePrivacyShow(this,true,true);
        ServiceSettings.updatePrivacyAgree(this,true);
    }

    private void showServiceProtocolTip(){
            // Each link handler opens WebViewActivity with the matching ApiConfig address under
            // the "Url" extra.
            ServicePotocolDialog servicePotocolDialog = ServicePotocolDialog.createDialog(this);
            servicePotocolDialog.setClickPotocol(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(SplashActivity.this, WebViewActivity.class);
                    i.putExtra("Url", ApiConfig.SERVICE_PROTOCOL);
                    startActivity(i);
                }
            });

            servicePotocolDialog.setClickPrivacyPolicy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(SplashActivity.this, WebViewActivity.class);
                    i.putExtra("Url", ApiConfig.SERVICE_PRIVACYPOLICY);
                    startActivity(i);
                }
            });

            servicePotocolDialog.setPositiveButton("同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consent and the flag are saved before login(), so later launches skip the
                    // dialog whatever this login's outcome.
                    showAmapLocationTip();
                    PrefUtil.putBoolean(SplashActivity.this, "SERVICE_TIP_V2", true);
                    login();
                }
            });
            servicePotocolDialog.setNegativeButton("暂不使用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the splash with nothing saved, so the dialog appears again
                    // on the next launch.
                    finish();
                }
            });
            servicePotocolDialog.show();
    }

    private void login(){
        autoLogin();
    }
    /**
     * 自动登录
     */
    private void autoLogin() {
        //自动登录
        if (PrefUtil.getBoolean(SplashActivity.this, "AUTO_LOGIN", false)) {
            // With AUTO_LOGIN stored, a live session (GlobalValue.mIsLogin) goes to MainActivity
            // carrying the AUTO_LOGIN flag in the bundle; otherwise the saved ACCOUNT_ID and
            // ACCOUNT_PWD are replayed through requestLogin.
            Bundle bundle = new Bundle();
            bundle.putBoolean("AUTO_LOGIN", true);

            if (GlobalValue.mIsLogin) {
                //跳转到首页
                ActivityUtil.showActivity(this, MainActivity.class, bundle);
            } else {
                // Missing stored credentials fall back to empty strings, and the server reply
                // decides the route.
                requestLogin(PrefUtil.getString(SplashActivity.this, "ACCOUNT_ID", ""),
                        PrefUtil.getString(SplashActivity.this, "ACCOUNT_PWD", ""));
            }
        } else {
            ActivityUtil.showActivity(this, LoginSecActivity.class);
            // Finishing keeps the splash out of the back stack once the login screen is shown.
            finish();
        }
    }

    /**
     * Chains the login call, a filter that routes failed replies, a user-info request and a
     * handler that selects the stored organisation; only a successful or -301 login reaches the
     * user-info request.
     */
    private void requestLogin(final String accountId, final String accountPwd) {
        BaseServiceManager.getInstance().CommunitySecOLLogin(accountId, accountPwd, this)
                .filter(new Func1<LoginBean, Boolean>() {
                    @Override
                    public Boolean call(LoginBean loginBean) {
                        dismissProgressDialog();
                        // Code -302 opens the login screen without a message; success or -301
                        // stores the session via Login.setLoginInfo; any other code opens the
                        // login screen and shows the server message. The return value repeats the
                        // same test, so only the middle case flows on.
                        if (loginBean.getCode() == -302) {
                            ActivityUtil.showActivity(SplashActivity.this, LoginSecActivity.class);
                        } else if (loginBean.isSuccess() || loginBean.getCode() == -301) {
                            LogUtil.LogI("SplashActivity闪屏页调用登录服务","SessionID received");
                            Login.setLoginInfo(SplashActivity.this, loginBean, accountId, accountPwd);
                        } else {
                            ActivityUtil.showActivity(SplashActivity.this, LoginSecActivity.class);
                            showToast(loginBean.getMessage());
                        }
                        return loginBean.isSuccess() || loginBean.getCode() == -301;
                    }
                })
                .flatMap(new Func1<LoginBean, Observable<UserInfoBean>>() {
                    @Override
                    public Observable<UserInfoBean> call(LoginBean loginBean) {
                        // The login bean is dropped here; only the user-info reply moves on.
                        return AppServiceManager.getInstance().UserInfoGet();
                    }
                })
                .subscribe(new BaseObserver<UserInfoBean>(this,false) {
                    @Override
                    protected void onHandleSuccess(UserInfoBean userInfoBean,String msg) {
                        // A failed user-info reply only shows its message.
                        if (!userInfoBean.isSuccess()) {
                            showToast(userInfoBean.getMessage());
                        } else {
                            // A missing or empty organisation list shows the user_quit_tip text
                            // instead of continuing.
                            if (userInfoBean.getOrganizationList() != null && userInfoBean.getOrganizationList().size() > 0){
                                //根据公司ID，登录公司列表中的某一个公司
                                if (userInfoBean.getOrganizationList() != null && userInfoBean.getOrganizationList().size() > 0) {
                                    // The organisation chosen earlier is matched by its stored
                                    // OIDENTIFY_ID; the first entry with the same non-null ID wins
                                    // and the loop stops. If nothing was stored, the stored value
                                    // is empty, no entry matches and the stale-company path below
                                    // runs.
                                    String oldId = PrefUtil.getString(SplashActivity.this, "OIDENTIFY_ID", "");
                                    boolean isFind = false;
                                    for (UserInfoBean.OrganizationList organizationList : userInfoBean.getOrganizationList()) {
                                        String c_identityId = organizationList.getOIdentifyID();
                                        if (c_identityId != null && oldId.equals(c_identityId)) {
                                            // FINANCE and CLERICAL_STAFF roles go back to the login page
                                            if (organizationList.getRoleSpecKey().equals("FINANCE")||organizationList.getRoleSpecKey().equals("CLERICAL_STAFF")){
                                                ActivityUtil.showActivity(SplashActivity.this, LoginSecActivity.class);
                                                return;
                                            }
                                            // Role, department spec ID and user name go to
                                            // preferences; the organisation ID, department spec ID
                                            // and name also go to UserInfo for in-memory use.
                                            PrefUtil.putString(SplashActivity.this, "ROLE_ID", organizationList.getRoleSpecKey());
                                            PrefUtil.putString(SplashActivity.this, "DEPARTMENT_SPEC_ID", String.valueOf(organizationList.getDepartmentSpecID()));
                                            UserInfo.setOrgInfo(c_identityId, String.valueOf(organizationList.getDepartmentSpecID()));
                                            PrefUtil.putString(SplashActivity.this, "USER_NAME", userInfoBean.getUserInfo().getName());
                                            UserInfo.setUserName((userInfoBean.getUserInfo().getName()));

                                            // Track correction is enabled only for "T" in any
                                            // case: "t" gives true, while null or "F" gives false.
                                            PrefUtil.putBoolean(SplashActivity.this, "ORG_ENABLE_TRACE_CORRECT", organizationList.getOrganizationEnableTrackCorrection() != null && organizationList.getOrganizationEnableTrackCorrection().equalsIgnoreCase("T") ? true : false);
                                            isFind = true;
                                            break;
                                        }
                                    }

                                    // No matching organisation means the stored choice is out of
                                    // date, so the user is told and sent to log in again.
                                    if (!isFind) {
                                        //公司信息过时了
                                        new ToastUtil(SplashActivity.this, "公司信息已经过时，请重新登录").show();
                                        ActivityUtil.showActivity(SplashActivity.this, LoginSecActivity.class);
                                        return;
                                    }
                                    // isFinish is passed along so the department step can choose
                                    // between MainActivity and RegEditInfoActivity.
                                    userDepartmentGroupList(userInfoBean.getUserInfo().getIsFinish());
                                }
                            }else{
                                String quite_tip = getResources().getString(R.string.user_quit_tip);
                                new ToastUtil(SplashActivity.this,quite_tip).show();
                                return;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                        // Any network or stream error falls back to the login screen.
                        ActivityUtil.showActivity(SplashActivity.this, LoginSecActivity.class);
                    }
                });
    }

    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Chooses the project and department group: the first group in the list gives defaults, a
     * group whose project matches the stored PROJECT_ID replaces them, and within that project the
     * loop stops at the group matching the stored DEPARTMENT_GROUP_ID.
     */
    private void userDepartmentGroupList(final String isFinishInfo) {

        AppServiceManager.getInstance().userDepartmentGroupList()
                .subscribe(new BaseObserver<UserDepartmentGroupListBean>(this,false) {
                    @Override
                    protected void onHandleSuccess(UserDepartmentGroupListBean userDepartmentGroupListBean,String msg) {
                        dismissProgressDialog();

                        if (userDepartmentGroupListBean != null && userDepartmentGroupListBean.isSuccess() && userDepartmentGroupListBean.getDepartmentGroupList() != null) {
                            String c_projectId = "", pName = "", c_departmentGroupId = "", c_departmentGroupName = "", c_role = "";
                            // The first group's role is saved under ROLE_ID, replacing the
                            // organisation role written in requestLogin.
                            if (userDepartmentGroupListBean.getDepartmentGroupList().size() > 0) {
                                c_departmentGroupId = String.valueOf(userDepartmentGroupListBean.getDepartmentGroupList().get(0).getDepartmentGroupID());
                                c_departmentGroupName = userDepartmentGroupListBean.getDepartmentGroupList().get(0).getDepartmentGroupName();
                                c_role = userDepartmentGroupListBean.getDepartmentGroupList().get(0).getRoleSpecKey();
                                c_projectId = String.valueOf(userDepartmentGroupListBean.getDepartmentGroupList().get(0).getProjectID());
                                pName = userDepartmentGroupListBean.getDepartmentGroupList().get(0).getProjectName();
                                PrefUtil.putString(SplashActivity.this, "ROLE_ID", c_role);
                            }

                            // Example: stored project 7 and group 12 with groups (7,10), (7,12),
                            // (8,3) first takes (7,10), then (7,12) and breaks; with stored group
                            // 99 the loop ends holding the last project-7 entry, (7,12). With no
                            // project match the first-entry defaults remain.
                            for (UserDepartmentGroupListBean.DepartmentGroup departmentGroup : userDepartmentGroupListBean.getDepartmentGroupList()) {
                                if (PrefUtil.getString(SplashActivity.this, "PROJECT_ID", "").equalsIgnoreCase(String.valueOf(departmentGroup.getProjectID()))) {
                                    c_projectId = String.valueOf(departmentGroup.getProjectID());
                                    pName = departmentGroup.getProjectName();
                                    c_departmentGroupId = String.valueOf(departmentGroup.getDepartmentGroupID());
                                    c_departmentGroupName = String.valueOf(departmentGroup.getDepartmentGroupName());
                                    if (c_departmentGroupId.equalsIgnoreCase(PrefUtil.getString(SplashActivity.this, "DEPARTMENT_GROUP_ID", ""))) {
                                        c_departmentGroupId = String.valueOf(departmentGroup.getDepartmentGroupID());
                                        c_departmentGroupName = String.valueOf(departmentGroup.getDepartmentGroupName());
                                        break;
                                    }
                                }
                            }
                            // Writing the choice back means the next launch starts from the same
                            // project and group.
                            PrefUtil.putString(SplashActivity.this, "PROJECT_ID", c_projectId);
                            PrefUtil.putString(SplashActivity.this, "PROJECT_NAME", pName);
                            PrefUtil.putString(SplashActivity.this, "DEPARTMENT_GROUP_ID", c_departmentGroupId);
                            PrefUtil.putString(SplashActivity.this, "DEPARTMENT_GROUP_NAME", c_departmentGroupName);

                            UserInfo.setDepartmentGroupName(c_departmentGroupName);
                            UserInfo.setDepartmentGroupID(c_departmentGroupId);
                            UserInfo.setProjectID(c_projectId);
                            UserInfo.setProjectName(pName);

                            // isFinish "T" in any case opens MainActivity; any other value opens
                            // RegEditInfoActivity with GO_TO_MAIN set to "1". Either way the
                            // splash then finishes.
                            if (isFinishInfo.equalsIgnoreCase("T")) {
                                ActivityUtil.showActivity(SplashActivity.this, MainActivity.class);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("GO_TO_MAIN", "1");
                                ActivityUtil.showActivity(SplashActivity.this, RegEditInfoActivity.class, bundle);
                            }
                            finish();
                        }
                    }
                });
    }

    private void showToast(String msg) {
        new ToastUtil(this, msg).show();
    }
}
