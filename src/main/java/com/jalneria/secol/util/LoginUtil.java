/*
 * Drives the post-login flow. shangbanbanLogin appends a "create new company" entry to the user's
 * organization list and shows a chooser. Picking an existing organization, or joining one by name
 * and invite code, leads to a processUserInfoData overload that saves role, organization and user
 * name to preferences and UserInfo. userDepartmentGroupList then fetches the user's department
 * groups, stores the first one's group and project data, and shows a welcome dialog. Dismissing
 * that dialog opens MainActivity and finishes the calling activity. logout resets the auto-login
 * and group preferences and stops push.
 */
package com.jalneria.secol.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.register.CreateCompanyActivity;
import com.jalneria.secol.component.ChooseCompanyShangbanbanDialog;
import com.jalneria.secol.component.CustomProgressDialog;
import com.jalneria.secol.component.RegSuccessDialog;
import com.jalneria.secol.global.PlatformIDValues;
import com.jalneria.secol.global.UserInfo;
import com.jalneria.secol.model.AppManage.CompanyUserJoinBean;
import com.jalneria.secol.model.AppManage.UserDepartmentGroupListBean;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import java.util.ArrayList;

public class LoginUtil {

    /**
     * 上班版登录
     * 在公司列表末尾追加“创建新公司”，弹出选择公司对话框
     *
     * @param context
     * @param userInfoBean
     */
    public static void shangbanbanLogin(Context context, UserInfoBean userInfoBean) {
        // Synthetic entry with only a name set; the chooser treats the last list position as
        // "create new company".
        UserInfoBean.OrganizationList org = new UserInfoBean.OrganizationList();
        org.setOrganizationName("创建新公司");
        // Appends to the bean's own list, so calling this twice on the same bean adds the entry
        // twice.
        if (userInfoBean.getOrganizationList() != null && userInfoBean.getOrganizationList().size() > 0) {
            userInfoBean.getOrganizationList().add(org);
        } else {
            ArrayList<UserInfoBean.OrganizationList> organizationList = new ArrayList<>();
            organizationList.add(org);
            userInfoBean.setOrganizationList(organizationList);
        }
        // Assumes getUserInfo() is present; the name is shown in the chooser dialog.
        String userName = userInfoBean.getUserInfo().getName();
        ChooseCompanyShangbanbanDialog chooseCompanyShangbanbanDialog = new ChooseCompanyShangbanbanDialog(context,
                userName, userInfoBean.getOrganizationList(), new ChooseCompanyShangbanbanDialog.OnClickListener() {
            @Override
            public void choose(Dialog dialog, int position) {
                // The appended entry is always last. For example, with 3 real companies the list
                // has 4 items and position 3 opens company creation.
                if (userInfoBean.getOrganizationList().size() - 1 == position) {
                    createCompany(context, userInfoBean);
                } else {
                    // Any real company is saved via the position-based overload, and the chooser
                    // is dismissed. For the create entry the dialog stays open.
                    processUserInfoData(context, userInfoBean, position, userInfoBean.getUserInfo().getIsFinish());
                    dialog.dismiss();
                }
            }

            @Override
            public void enterCompany(Dialog dialog, String companyName, String inviteCode) {
                // Joins by name and invite code on the server; BaseObserver shows the "joining"
                // progress text and calls onHandleSuccess only for a successful response.
                AppServiceManager.getInstance()
                        .CompanyUserJoin(companyName, inviteCode)
                        .subscribe(new BaseObserver<CompanyUserJoinBean>(context, "正在加入..") {
                            @Override
                            protected void onHandleSuccess(CompanyUserJoinBean compentity, String message) {
                                // The join response carries its own organization info, so the
                                // name-based overload is used instead of a list position.
                                processUserInfoData(context, compentity.getUserInfo().getName(),
                                        compentity.getOrganizationInfo(),
                                        compentity.getUserInfo().getIsFinish());
                                dialog.dismiss();
                            }
                        });
            }
        });
        chooseCompanyShangbanbanDialog.show();
    }

    /**
     * Only opens CreateCompanyActivity; userInfoBean is not used.
     */
    public static void createCompany(Context context, UserInfoBean userInfoBean) {
        ActivityUtil.showActivity(context, CreateCompanyActivity.class);
    }

    //保存登录后的用户信息
    public static void processUserInfoData(Context context, String userName, CompanyUserJoinBean.OrganizationInfoEntity organizationInfo, String isFinish) {
        // Uses the same preference keys as the list-based overload, so both paths leave identical
        // login state.
        PrefUtil.putString(context, "ROLE_ID", organizationInfo.getRoleSpecKey());
        PrefUtil.putString(context, "OIDENTIFY_ID", organizationInfo.getOIdentifyID());
        PrefUtil.putString(context, "DEPARTMENT_SPEC_ID", String.valueOf(organizationInfo.getDepartmentSpecID()));
        UserInfo.setOrgInfo(organizationInfo.getOIdentifyID(), String.valueOf(organizationInfo.getDepartmentSpecID()));
        // Setting AUTO_LOGIN here marks the session as logged in before the department-group
        // request finishes.
        PrefUtil.putBoolean(context, "AUTO_LOGIN", true);
        PrefUtil.putString(context, "USER_NAME", userName);
        UserInfo.setUserName(userName);
        String orgName = organizationInfo.getOrganizationName();
        String roleName = organizationInfo.getRoleSpecName();
        // On the Shangbanban platform a "general manager" role is displayed as "system
        // administrator"; the stored role key is unchanged.
        roleName = (PlatformIDValues.isShangbanban() && roleName.equalsIgnoreCase("总经理")) ? "系统管理员" : roleName;
        // Also rewrites ROLE_ID if the server returns at least one department group.
        userDepartmentGroupList(context, isFinish, userName, orgName, roleName);
    }

    //保存登录后的用户信息
    public static void processUserInfoData(Context context, UserInfoBean userInfoBean, int position, String isFinish) {
        // Position must be within the list and must not be the appended create-company entry,
        // whose ids are unset.
        UserInfoBean.OrganizationList org = userInfoBean.getOrganizationList().get(position);
        PrefUtil.putString(context, "ROLE_ID", userInfoBean.getOrganizationList().get(position).getRoleSpecKey());
        PrefUtil.putString(context, "OIDENTIFY_ID", userInfoBean.getOrganizationList().get(position).getOIdentifyID());
        PrefUtil.putString(context, "DEPARTMENT_SPEC_ID", String.valueOf(userInfoBean.getOrganizationList().get(position).getDepartmentSpecID()));
        UserInfo.setOrgInfo(userInfoBean.getOrganizationList().get(position).getOIdentifyID(),
                String.valueOf(userInfoBean.getOrganizationList().get(position).getDepartmentSpecID()));
        // Stored true only for a non-null value equal to "T" in any case, so null or "F" gives
        // false. Only this overload writes the flag.
        PrefUtil.putBoolean(context, "ORG_ENABLE_TRACE_CORRECT",
                org.getOrganizationEnableTrackCorrection() != null &&
                        org.getOrganizationEnableTrackCorrection().equalsIgnoreCase("T"));
        String orgName = userInfoBean.getOrganizationList().get(position).getOrganizationName();
        String roleName = userInfoBean.getOrganizationList().get(position).getRoleSpecName();
        // Display-only rename, as in the join overload.
        roleName = (PlatformIDValues.isShangbanban() && roleName.equalsIgnoreCase("总经理")) ? "系统管理员" : roleName;
        String userName = userInfoBean.getUserInfo().getName();
        PrefUtil.putBoolean(context, "AUTO_LOGIN", true);
        PrefUtil.putString(context, "USER_NAME", userInfoBean.getUserInfo().getName());
        UserInfo.setUserName(userInfoBean.getUserInfo().getName());
        // Shared final step for both overloads: fetches groups and shows the welcome dialog.
        userDepartmentGroupList(context, isFinish, userName, orgName, roleName);
    }

    /**
     * Runs without a progress indicator (the false flag). Nothing is stored and no dialog is shown
     * unless the response is successful and has a non-null group list.
     */
    private static void userDepartmentGroupList(final Context context, final String isFinish, final String userName, final String orgName, final String roleName) {
        AppServiceManager.getInstance()
                .userDepartmentGroupList()
                .subscribe(new BaseObserver<UserDepartmentGroupListBean>(context, false) {
                    @Override
                    protected void onHandleSuccess(UserDepartmentGroupListBean compentity, String message) {
                        if (compentity != null && compentity.isSuccess() && compentity.getDepartmentGroupList() != null) {
                            String departmentGroupId = "";
                            String departmentGroupName = "";
                            String projectId = "";
                            String projectName = "";
                            String projectType = "";
                            // An empty list still goes on to store empty strings for group and
                            // project, clearing earlier values, and still shows the welcome
                            // dialog.
                            int count = compentity.getDepartmentGroupList().size();
                            // Only the first group is used; for example, with groups A and B, A's
                            // id, name, role and project are saved.
                            if (count > 0) {
                                departmentGroupId = String.valueOf(compentity.getDepartmentGroupList().get(0).getDepartmentGroupID());
                                departmentGroupName = compentity.getDepartmentGroupList().get(0).getDepartmentGroupName();
                                // This role key overwrites the ROLE_ID saved by
                                // processUserInfoData.
                                String roleKey = compentity.getDepartmentGroupList().get(0).getRoleSpecKey();
                                // Concatenating with an empty string turns the project id into a
                                // string; a null id would become the text "null".
                                projectId = compentity.getDepartmentGroupList().get(0).getProjectID() + "";
                                projectName = compentity.getDepartmentGroupList().get(0).getProjectName();
                                projectType = compentity.getDepartmentGroupList().get(0).getProjectType();
                                //存入部门组的用户角色
                                PrefUtil.putString(context, "ROLE_ID", roleKey);
                            }
                            // Preferences and the in-memory UserInfo are both updated, so the
                            // values hold for this session and for auto-login later.
                            PrefUtil.putString(context, "DEPARTMENT_GROUP_ID", departmentGroupId);
                            PrefUtil.putString(context, "DEPARTMENT_GROUP_NAME", departmentGroupName);
                            PrefUtil.putString(context, "PROJECT_ID", projectId);
                            PrefUtil.putString(context, "PROJECT_NAME", projectName);
                            PrefUtil.putString(context, "PROJECT_TYPE", projectType);

                            UserInfo.setDepartmentGroupName(departmentGroupName);
                            UserInfo.setDepartmentGroupID(departmentGroupId);
                            UserInfo.setProjectID(projectId);
                            UserInfo.setProjectName(projectName);
                            UserInfo.setProjectType(projectType);
                            // Greets the user with organization and role. Navigation happens only
                            // once this dialog is dismissed.
                            RegSuccessDialog regSuccessDialog = RegSuccessDialog.createDialog(context);
                            regSuccessDialog.setMsg("欢迎您," + userName);
                            regSuccessDialog.setContent(orgName + " " + roleName);
                            regSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // MainActivity is started before the current screen closes, so
                                    // the app never has no activity on screen.
                                    ActivityUtil.showActivity(context, MainActivity.class);
                                    // A non-activity context still starts MainActivity but skips
                                    // disabling the button and finishing.
                                    if (context instanceof Activity) {
                                        View loginView = ((Activity) context).getWindow().getDecorView()
                                                .findViewById(R.id.btn_login);
                                        // Disabling the login button prevents a second tap from
                                        // starting another login during the transition.
                                        if (loginView != null) {
                                            loginView.setEnabled(false);
                                            loginView.setClickable(false);
                                        }
                                        // The progress dialog is shown and dismissed in the same
                                        // call, around finish().
                                        CustomProgressDialog customProgressDialog = CustomProgressDialog.createDialog(context);
                                        customProgressDialog.setMessage("正在进入");
                                        customProgressDialog.show();
                                        ((Activity) context).finish();
                                        customProgressDialog.dismiss();
                                    }
                                }
                            });
                            // The dialog must be shown for the dismiss listener, and thus
                            // navigation, to run.
                            regSuccessDialog.show();
                        }

                    }
                });
    }

    /**
     * Clears local login state without a server call: badge count to 0, scheduled alarms removed,
     * auto-login and group data reset, push stopped.
     */
    public static void logout(Context context) {
        BadgerUtil.setBadgeNum(0, context);
        AlarmManagerUtil.getInstance(context).clearAlarm();
        // With AUTO_LOGIN false the stored credentials are kept but not used to log in
        // automatically; other keys such as ROLE_ID and PROJECT_ID are left as they are.
        PrefUtil.putBoolean(context, "AUTO_LOGIN", false);
        PrefUtil.putString(context, "DEPARTMENT_GROUP_NAME", "");
        PrefUtil.putString(context, "DEPARTMENT_GROUP_ID", "");
        PrefUtil.putBoolean(context, "ORG_ENABLE_TRACE_CORRECT", false);
        //停止百度推送服务
        PushManager.stopWork(context.getApplicationContext());
    }
}
