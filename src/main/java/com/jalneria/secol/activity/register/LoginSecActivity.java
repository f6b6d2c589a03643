/*
 * Runs the password login screen. It prefills the saved account, and it requires the privacy
 * agreement box to be ticked before it contacts the server. judgeCommuntiyIsRegister branches on
 * the returned code: code 2 goes on to requestLogin, and code 1 goes to
 * judgeUserPlatformIsRegister, which only explains why login cannot go on. requestLogin chains
 * three steps: the login call, a filter that stores login info and passes only success or code
 * -301, and a UserInfoGet request. The organization to enter comes from that user info, with a
 * chooser dialog when there are several. The other buttons open password recovery, registration,
 * platform joining and the service and privacy pages.
 */
package com.jalneria.secol.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.component.ChooseCompanyDialog;
import com.jalneria.secol.component.ChooseCompanyShangbanbanDialog;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.global.Login;
import com.jalneria.secol.global.PlatformIDValues;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.CheckVersionBean;
import com.jalneria.secol.model.LoginBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.BaseServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.util.AlarmManagerUtil;
import com.jalneria.secol.util.EditTextUtil;
import com.jalneria.secol.util.FileUtil;
import com.jalneria.secol.util.LoginUtil;
import com.jalneria.secol.util.UpdateUtils;

import rx.Observable;
import rx.functions.Func1;

public class LoginSecActivity extends BaseActivity {

    @BindView(R.id.ed_account)
    EditText mEtAccount;

    @BindView(R.id.ed_pwd)
    EditText mEtPwd;

    @BindView(R.id.iv_cancel_phone)
    ImageView mIvCancelPhone;

    @BindView(R.id.iv_cancel_pwd)
    ImageView mIvCancelPwd;

    @BindView(R.id.tv_initpwd)
    TextView mTvInitpwd;

    @BindView(R.id.btn_add_to)
    TextView mTvAddPlatform;

    @BindView(R.id.txt_ver)
    TextView mTvVer;

    @BindView(R.id.btn_reg)
    TextView mTvReg;

    @BindView(R.id.tv_shangbanbantip)
    TextView mTvShangbanbanTip;

    @BindView(R.id.txt_service)
    TextView mTvService;

    @BindView(R.id.txt_privacy_policy)
    TextView mTvPrivacyPolicy;

    @BindView(R.id.rb_agree_privacy)
    CheckBox mCbAgreePrivacy;

    /**
     * Kept in a field so that the chooser's choose callback can cancel the same dialog it belongs
     * to.
     */
    private ChooseCompanyDialog dialog;
    /**
     * Stays 0 until the chooser dialog's callback sets it, just before processUserInfoData is
     * called with it.
     */
    private int chooseCompanyIndex = 0;
    private ChooseCompanyShangbanbanDialog shagnbanbanDialog;
    private final int REQUSET_CODE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarWhiteBackBlackFont();
        //验证升级
        UpdateUtils.requestCheckVersion(this);
        requestPermission();
        // The VIP flag is reset to false every time this screen is created.
        PrefUtil.putBoolean(this,"VIP",false);
    }

    @Override
    public void initData() {

        // These three visibilities all come from one isShangbanban check. On that platform,
        // registration and its tip are shown and the add-platform button is hidden but keeps its
        // space (INVISIBLE). Elsewhere it is the reverse, and the other two views are removed from
        // the layout (GONE).
        mTvReg.setVisibility(PlatformIDValues.isShangbanban() ? View.VISIBLE : View.GONE);
        mTvAddPlatform.setVisibility(PlatformIDValues.isShangbanban() ? View.INVISIBLE : View.VISIBLE);
        mTvShangbanbanTip.setVisibility(PlatformIDValues.isShangbanban() ? View.VISIBLE : View.GONE);

        //自动登录标识
        clearData();

        //记住用户ID
        String accountId = PrefUtil.getString(this,"ACCOUNT_ID","");
        //记住密码
        String password = PrefUtil.getString(this,"ACCOUNT_PWD","");

        // The label is the installed version name with a V in front, for example V2.1.0 for a
        // version name of 2.1.0.
        mTvVer.setText("V" + CommonUtil.getVersionName(this));

        // The initial-password hint starts hidden, and showInitPasswordTip shows it only while the
        // password field has focus.
        mTvInitpwd.setVisibility(View.GONE);
        // When no account was saved, the empty-string default from PrefUtil leaves the field
        // blank.
        mEtAccount.setText(accountId);
        // Prefills the saved password (its MD5, which the login sends as it is) as well as the
        // account, so a returning user can log in with one tap.
        mEtPwd.setText(password);
        //监听EditText输入动态控制清除图标显示隐藏
        editTextChangeListener();

        finishExcpet(this);

        showInitPasswordTip();
    }

    @OnClick({R.id.btn_forget_pwd, R.id.btn_login, R.id.btn_reg, R.id.btn_add_to
    , R.id.txt_service, R.id.txt_privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            //登录
            case R.id.btn_login:
                //验证是否同意隐私协议
                if(!mCbAgreePrivacy.isChecked()){
                    // Login is refused while the agreement box is unchecked. The dialog's button
                    // handler is empty, and the return below keeps login from running.
                    new TipDialog.Builder().create(this)
                            .setTitle("请仔细阅读【服务协议】和【隐私政策】并勾选同意才能继续")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                    return;
                }
                if(ApiConfig.mIsDebug){
                    login();
                }else{
                    login();
                }
                break;
            //找回密码
            case R.id.btn_forget_pwd:
                Bundle bundle2 = new Bundle();
                bundle2.putString("FORGET_PWD","1");
                ActivityUtil.showActivity(this, RegPhoneActivity.class,bundle2);
                break;
            //注册
            case R.id.btn_reg:
                ActivityUtil.showActivity(this, LoginWithCodeActivity.class);
                break;
            //拟加入的平台
            case R.id.btn_add_to:

                ActivityUtil.showActivity(this, AddToPlatformActivity.class);
                break;
            case R.id.txt_service:
                // Both agreement links open WebViewActivity and pass the page address from
                // ApiConfig in the Url extra.
                Intent intentService = new Intent(LoginSecActivity.this, WebViewActivity.class);
                intentService.putExtra("Url", ApiConfig.SERVICE_PROTOCOL);
                startActivity(intentService);
                break;
            case R.id.txt_privacy_policy:
                Intent intentPrivacy = new Intent(LoginSecActivity.this, WebViewActivity.class);
                intentPrivacy.putExtra("Url", ApiConfig.SERVICE_PRIVACYPOLICY);
                startActivity(intentPrivacy);
                break;
        }
    }

    private void editTextChangeListener() {
        // Same helper as on the company screen, here linking the account and password fields to
        // their clear icons.
        EditTextUtil editTextUtil = new EditTextUtil(mEtAccount, mEtPwd, mIvCancelPhone, mIvCancelPwd);
        editTextUtil.phonePwdEditTextChangeListener();
    }

    private void showInitPasswordTip() {
        // Android keeps only one focus listener per view, so this one replaces any focus listener
        // set on the password field before. The hint text is set again each time focus arrives.
        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    mTvInitpwd.setText("初始密码为1234");
                    mTvInitpwd.setVisibility(View.VISIBLE);
                }else{
                    mTvInitpwd.setVisibility(View.GONE);
                }
            }
        });
    }

    private void login() {
        String account = mEtAccount.getText().toString();
        String pwd = mEtPwd.getText().toString();

        // The account is checked before the password, so one tap with both fields empty shows only
        // the account toast.
        if (CommonUtil.isEmpty(account)) {
            showToast("账号不能为空");
            return;
        }
        if (CommonUtil.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }
        // The clear icons are hidden only once both fields have passed validation.
        mIvCancelPwd.setVisibility(View.GONE);
        mIvCancelPhone.setVisibility(View.GONE);


        judgeCommuntiyIsRegister(account,pwd);
    }

    private void judgeCommuntiyIsRegister(final String account, final String pwd) {
        //判断社区运营平台是否注册
        BaseServiceManager.getInstance().CommunitySecOLWhetherRegister(account)
                .subscribe(new BaseObserver<BaseBean>(this,getString(R.string.logining)) {
                    // onNext itself picks the next step. Code 1 checks platform membership, code 2
                    // performs the login, and any other code shows the server message, or a
                    // fallback text when the message is null. A null response does nothing.
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean != null){
                            switch (baseBean.getCode()){
                                case 1:
                                    //验证是否加入平台
                                    judgeUserPlatformIsRegister(account);
                                    break;
                                case 2:
                                    //登录
                                    requestLogin(account,pwd);
                                    break;
                                default:
                                    showToast(baseBean.getMessage() == null ? "服务器数据出错" : baseBean.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String message) {

                    }
                });
    }

    private void judgeUserPlatformIsRegister(String account) {
        BaseServiceManager.getInstance().communitySecOLUserInfoWhetherRegister(account)
                .subscribe(new BaseObserver<BaseBean>(this,getString(R.string.logining)) {
                    // Every path here ends the login attempt. Code 1 shows a not-registered or
                    // not-joined toast depending on the platform, code 2 shows the quit-tip
                    // dialog, and any other code shows the server message or the fallback text.
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean != null){
                            switch (baseBean.getCode()){
                                case 1:
                                    if(PlatformIDValues.isShangbanban()){
                                        showToast(getString(R.string.not_regist));
                                    }else {
                                        showToast(getString(R.string.no_add_platform));
                                    }
                                    break;
                                case 2:
                                    TipDialog dialog = new TipDialog.Builder().create(LoginSecActivity.this)
                                            .setTitle(getString(R.string.user_quit_tip))
                                            .setPositiveButton("确定", null);
                                    dialog.show();
                                    break;
                                default:
                                    showToast(baseBean.getMessage() == null ? "服务器数据出错" : baseBean.getMessage());
                                    break;
                            }
                        }

                        // The progress dialog is dismissed after every response, including a null
                        // one, and again in onError and onCompleted below.
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String message) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressDialog();
                    }
                });
    }

    private void requestCheckVersion() {

        BaseServiceManager.getInstance().CommunityCheckVersion()
                .subscribe(new BaseObserver<CheckVersionBean>(this,false) {
                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                        if(checkVersionBean != null){
                            // Only code -302 leads to the update dialog, and that branch returns
                            // early. A null response shows the network-error toast instead.
                            if (checkVersionBean.getCode() == -302){
                                boolean isForceUpdate;
                                // Only a flag of exactly 1 makes the update forced; any other
                                // value, such as 0 or 2, gives an optional update.
                                if(checkVersionBean.getVersionInfo().getForceUpdateFlag() == 1){
                                    isForceUpdate = true;
                                }else{
                                    isForceUpdate = false;
                                }
                                FileUtil.showUpdateDialog(LoginSecActivity.this,checkVersionBean.getVersionInfo().getVersionTip(),checkVersionBean.getVersionInfo().getLinkAddr(),isForceUpdate,checkVersionBean.getVersionInfo().getJumpType(),true);
                                return;
                            }
                        }else{
                            ToastUtil toastUtil = new ToastUtil(LoginSecActivity.this, getString(R.string.network_error));
                            toastUtil.show();
                        }

                    }

                    @Override
                    protected void onHandleSuccess(CheckVersionBean checkVersionBean, String message) {

                    }
                });
    }

    private void requestLogin(final String mMobile, final String mPassWord) {

        BaseServiceManager.getInstance().CommunitySecOLLogin(mMobile,mPassWord,LoginSecActivity.this)
                .filter(new Func1<LoginBean, Boolean>() {
                    @Override
                    public Boolean call(LoginBean onLoginBean) {
                        // The progress dialog closes as soon as the login response arrives, before
                        // its code is examined.
                        dismissProgressDialog();
                        // Code -302 shows the update dialog, and this result is filtered out
                        // below, so no user info is fetched.
                        if (onLoginBean.getCode() == -302) {
                            boolean isForceUpdate;
                            if(onLoginBean.getVersionInfo().getForceUpdateFlag() == 1){
                                isForceUpdate = true;
                            }else{
                                isForceUpdate = false;
                            }
                            FileUtil.showUpdateDialog(LoginSecActivity.this,onLoginBean.getVersionInfo().getVersionTip(),onLoginBean.getVersionInfo().getLinkAddr(),isForceUpdate,onLoginBean.getVersionInfo().getJumpType(),true);
                        } else if (onLoginBean.isSuccess() || onLoginBean.getCode() == -301) {
                            // 写入设置信息
                            Login.setLoginInfo(LoginSecActivity.this, onLoginBean, mMobile,mPassWord);

                        } else {
                            TipDialog dialog = new TipDialog.Builder().create(LoginSecActivity.this)
                                    .setTitle(onLoginBean.getMessage())
                                    .setPositiveButton("确定", null);
                            dialog.show();
                        }
                        // The return value matches the middle branch. Only success or code -301,
                        // the cases whose login info was just stored, go on to UserInfoGet. Code
                        // -302 and every other code stop here after their dialog.
                        return onLoginBean.isSuccess() || onLoginBean.getCode() == -301;
                    }
                })
                .flatMap(new Func1<LoginBean, Observable<UserInfoBean>>() {
                    @Override
                    public Observable<UserInfoBean> call(LoginBean loginBean) {
                        // This second request runs only for login results that passed the filter.
                        // Its result, not the login response, reaches the observer below.
                        return AppServiceManager.getInstance().UserInfoGet();
                    }
                })
                .subscribe(new BaseObserver<UserInfoBean>(LoginSecActivity.this,false) {
                    @Override
                    protected void onHandleSuccess(UserInfoBean userInfoBean, String message) {
                        // On the isShangbanban platform the organization list is not inspected,
                        // and shangbanbanLogin receives the whole user info.
                        if (PlatformIDValues.isShangbanban()) {
                            LoginUtil.shangbanbanLogin(LoginSecActivity.this, userInfoBean);
                        }else{
                            //判断该用户已经加入了公司
                            if (userInfoBean.getOrganizationList() != null && userInfoBean.getOrganizationList().size() > 0){

                                //加入多个公司时弹框选择公司
                                if(userInfoBean.getOrganizationList().size() > 1){
                                    // With two or more organizations the user picks one. The
                                    // chosen index is stored and used to process the user info,
                                    // and then the dialog is cancelled. With exactly one
                                    // organization, index 0 is used directly.
                                    dialog = new ChooseCompanyDialog(LoginSecActivity.this, userInfoBean.getOrganizationList(), new ChooseCompanyDialog.OnClickListener() {
                                        @Override
                                        public void choose(int index) {
                                            chooseCompanyIndex = index;
                                            LoginUtil.processUserInfoData(LoginSecActivity.this,userInfoBean,chooseCompanyIndex,userInfoBean.getUserInfo().getIsFinish());
                                            dialog.cancel();
                                        }
                                    });
                                    dialog.show();
                                }else{
                                    LoginUtil.processUserInfoData(LoginSecActivity.this,userInfoBean,0,userInfoBean.getUserInfo().getIsFinish());
                                }

                            }else{

                                TipDialog dialog = new TipDialog.Builder().create(LoginSecActivity.this)
                                        .setTitle(getResources().getString(R.string.user_quit_tip))
                                        .setPositiveButton("确定", null);
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The progress dialog is dismissed on completion and again on error, so it
                        // closes however the chain ends.
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onHandleNotJoinAnyCompanyError(UserInfoBean userInfoBean, String message) {
                        if (PlatformIDValues.isShangbanban()) {
                            LoginUtil.shangbanbanLogin(LoginSecActivity.this, userInfoBean);
                        }else{
                            super.onHandleNotJoinAnyCompanyError(userInfoBean,message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing this login screen.
        moveTaskToBack(true);
    }

    private void clearData() {
        // Called from initData. It clears alarms through AlarmManagerUtil, turns off AUTO_LOGIN,
        // and blanks the saved department group name and id, so this screen never starts from a
        // previous session's state.
        AlarmManagerUtil.getInstance(this).clearAlarm();
        PrefUtil.putBoolean(this, "AUTO_LOGIN", false);
        PrefUtil.putString(this, "DEPARTMENT_GROUP_NAME", "");
        PrefUtil.putString(this, "DEPARTMENT_GROUP_ID", "");
    }

    private void requestPermission(){
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_sec;
    }
}
