/*
 * Signs a phone user in with a one-time verification code and then picks the company to enter.
 * getPwd checks that the number is registered, requests a code and starts a countdown on the
 * button. onNextButton verifies the code, logs in with the password the server returns, loads user
 * info and then routes it by platform and company count. Each request is an Rx chain whose filter
 * steps show the error and drop the item, so later steps and onHandleSuccess run only on success.
 * mInitPassword is written in one step of the login chain and read in the next.
 */
package com.jalneria.secol.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.component.ChooseCompanyDialog;
import com.jalneria.secol.component.ChooseCompanyShangbanbanDialog;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.global.Login;
import com.jalneria.secol.global.PlatformIDValues;
import com.jalneria.secol.global.UserInfo;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.LoginBean;
import com.jalneria.secol.model.VerifyPasswordBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.BaseServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.FormatUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.util.EditTextUtil;
import com.jalneria.secol.util.FileUtil;
import com.jalneria.secol.util.LoginUtil;
import com.jalneria.secol.util.TimeOut;

import rx.Observable;
import rx.functions.Func1;

/**
 * 加入本公司界面
 *
 */
public class AddToPlatformActivity extends BaseActivity {

    /**
     * Phone number input; it must pass FormatUtil.getPhone before either button starts a request.
     */
    @BindView(R.id.ed_account)
    EditText mAccount;
    /**
     * Holds the verification code the user types.
     */
    @BindView(R.id.ed_verify_code)
    EditText mPwd;
    @BindView(R.id.btn_verify)
    Button mBtnGetVerify;
    @BindView(R.id.iv_cancel_pwd)
    ImageView mIvCancelPwd;
    @BindView(R.id.iv_cancel_phone)
    ImageView mIvCancelPhone;

    //选择公司对话框
    private ChooseCompanyDialog dialog;
    //上版版
    private ChooseCompanyShangbanbanDialog shagnbanbanDialog;

    //记录加入的新公司名称
    private String mOrgName = "";
    //登陆角色
    private String mRoleName = "";
    //登陆用户名称
    private String mUserName = "";

    //登陆的动态密码
    private String mInitPassword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        SystemBarWhiteBackBlackFont();
    }


    @Override
    public void initData() {
        showBack();
        // Wires the clear icons to the two inputs.
        editTextChangeListener();
    }


    @OnClick(R.id.btn_next)
    public void onNextButton(View view) {
        // Stops before any request when the number fails the phone format check or the code is
        // empty.
        if (!FormatUtil.getPhone(mAccount.getText().toString())) {
            showToast(getResources().getString(R.string.txt_input_account_error));
            return;
        }
        if (CommonUtil.isEmpty(mPwd.getText().toString())) {
            showToast(getResources().getString(R.string.input_verify_code));
            return;
        }

        final String account = mAccount.getText().toString();
        String verifyCode = mPwd.getText().toString();

        BaseServiceManager.getInstance()
                .communitySecOLVerifyPassword(account, verifyCode)
                .filter(new Func1<VerifyPasswordBean, Boolean>() {
                    @Override
                    public Boolean call(VerifyPasswordBean bean) {
                        // A null response toasts a failure, and an unsuccessful one toasts the
                        // code error; either way the item is dropped and no login happens.
                        if (bean == null) {
                            showToast("校验失败");
                            return false;
                        }
                        if (!bean.isSuccess()) {
                            showToast(getResources().getString(R.string.verify_code_error));
                        }
                        return bean.isSuccess();
                    }
                })
                .flatMap(new Func1<VerifyPasswordBean, Observable<LoginBean>>() {
                    @Override
                    public Observable<LoginBean> call(VerifyPasswordBean bean) {
                        // Uses the plain initial password unless the server marks the type as
                        // "Md5", in which case the MD5 form is stored under INIT_PASSWORD and used
                        // to log in.
                        mInitPassword = bean.getInitPassword();
                        if ("Md5".equals(bean.getPasswordType())) {
                            mInitPassword = bean.getMd5Password();
                        }
                        PrefUtil.putString(AddToPlatformActivity.this, "INIT_PASSWORD", mInitPassword);
                        return BaseServiceManager.getInstance().CommunitySecOLLogin(account, mInitPassword, AddToPlatformActivity.this);
                    }
                })
                .filter(new Func1<LoginBean, Boolean>() {
                    @Override
                    public Boolean call(LoginBean bean) {
                        // Code -302 shows the update dialog (forced when the force flag is 1) and
                        // stops the chain. Success and code -301 both save the login info and go
                        // on to load user info. Any other code stops here without a message.
                        if (bean.getCode() == -302) {
                            boolean showForce = (bean.getVersionInfo().getForceUpdateFlag() == 1);
                            FileUtil.showUpdateDialog(AddToPlatformActivity.this, bean.getVersionInfo().getVersionTip(), bean.getVersionInfo().getLinkAddr(), showForce, bean.getVersionInfo().getJumpType(), true);
                        } else if (bean.isSuccess() || bean.getCode() == -301) {
                            Login.setLoginInfo(AddToPlatformActivity.this, bean, account, mInitPassword);
                        }

                        return bean.isSuccess() || bean.getCode() == -301;
                    }
                })
                .flatMap(new Func1<LoginBean, Observable<UserInfoBean>>() {
                    @Override
                    public Observable<UserInfoBean> call(LoginBean bean) {
                        // Reached only after login has passed the filter above.
                        return AppServiceManager.getInstance().UserInfoGet();
                    }
                })
                .subscribe(new BaseObserver<UserInfoBean>(this, false) {
                    @Override
                    protected void onHandleSuccess(final UserInfoBean userInfoBean, String message) {
                        // On Shangbanban, the whole user info goes to shangbanbanLogin. Otherwise
                        // the company count decides: more than one opens the chooser, exactly one
                        // is processed at index 0, and none shows the quit tip.
                        if (PlatformIDValues.isShangbanban()){
                            LoginUtil.shangbanbanLogin(AddToPlatformActivity.this, userInfoBean);
                        } else {
                            if (userInfoBean.getOrganizationList() != null && userInfoBean.getOrganizationList().size() > 0) {
                                if (userInfoBean.getOrganizationList().size() > 1) {
                                    dialog = new ChooseCompanyDialog(AddToPlatformActivity.this, userInfoBean.getOrganizationList(), new ChooseCompanyDialog.OnClickListener() {
                                        @Override
                                        public void choose(final int pos) {
                                            // Processes the tapped company's position, then closes
                                            // the dialog.
                                            LoginUtil.processUserInfoData(AddToPlatformActivity.this, userInfoBean, pos, userInfoBean.getUserInfo().getIsFinish());
                                            dialog.cancel();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    LoginUtil.processUserInfoData(AddToPlatformActivity.this, userInfoBean, 0, userInfoBean.getUserInfo().getIsFinish());
                                }
                            } else {
                                new TipDialog.Builder().create(AddToPlatformActivity.this)
                                        .setTitle(AddToPlatformActivity.this.getResources().getString(R.string.user_quit_tip))
                                        .setPositiveButton("确定", null)
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        AddToPlatformActivity.this.dismissProgressDialog();
                    }

                    @Override
                    protected void onHandleNotJoinAnyCompanyError(UserInfoBean bean, String msg) {
                        // Shangbanban users without a company still go through shangbanbanLogin;
                        // other platforms keep the base observer's handling.
                        if (PlatformIDValues.isShangbanban()) {
                            LoginUtil.shangbanbanLogin(AddToPlatformActivity.this, bean);
                        } else {
                            super.onHandleNotJoinAnyCompanyError(bean, msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AddToPlatformActivity.this.dismissProgressDialog();
                    }
                });
    }

    /**
     * Stores the role, identity and department of the first company in preferences and UserInfo,
     * keeps its name and role, and turns on auto login. It needs a non-empty organization list and
     * non-null user info; an empty list throws IndexOutOfBoundsException at the first get(0).
     */
    public void processUserInfoData(UserInfoBean bean) {
        PrefUtil.putString(this, "ROLE_ID", bean.getOrganizationList().get(0).getRoleSpecKey());
        PrefUtil.putString(this, "OIDENTIFY_ID", bean.getOrganizationList().get(0).getOIdentifyID());
        PrefUtil.putString(this, "DEPARTMENT_SPEC_ID", String.valueOf(bean.getOrganizationList().get(0).getDepartmentSpecID()));

        UserInfo.setOrgInfo(bean.getOrganizationList().get(0).getOIdentifyID(), String.valueOf(bean.getOrganizationList().get(0).getDepartmentSpecID()));

        mOrgName = bean.getOrganizationList().get(0).getOrganizationName();
        mRoleName = bean.getOrganizationList().get(0).getRoleSpecName();

        // On Shangbanban, a role named "总经理" is recorded as "系统管理员" instead.
        if (PlatformIDValues.isShangbanban() && mRoleName.equalsIgnoreCase("总经理")) {
            mRoleName = "系统管理员";
        }

        mUserName = bean.getUserInfo().getName();
        PrefUtil.putBoolean(this, "AUTO_LOGIN", true);
        PrefUtil.putString(this, "USER_NAME", bean.getUserInfo().getName());

        UserInfo.setUserName(bean.getUserInfo().getName());
    }

    @OnClick(R.id.btn_verify)
    public void getPwd() {

        if (!FormatUtil.getPhone(mAccount.getText().toString())) {
            showToast(getResources().getString(R.string.txt_input_account_error));
            return;
        }

        final String account = mAccount.getText().toString();
        // Hides both clear icons while the code is requested.
        mIvCancelPhone.setVisibility(View.GONE);
        mIvCancelPwd.setVisibility(View.GONE);

        BaseServiceManager.getInstance()
                .communitySecOLUserInfoWhetherRegister(account)
                .filter(new Func1<BaseBean, Boolean>() {
                    @Override
                    public Boolean call(BaseBean bean) {
                        // An unregistered or rejected number toasts the server message and drops
                        // the item, so no code is requested.
                        if (!bean.isSuccess()) {
                            new ToastUtil(AddToPlatformActivity.this, bean.getMessage()).show();
                        }
                        return bean.isSuccess();
                    }
                })
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean bean) {
                        return BaseServiceManager.getInstance().communitySecOLGetVerifyPassword(account);
                    }
                })
                .subscribe(new BaseObserver<BaseBean>(this, "正在获取验证码...") {
                    @Override
                    protected void onHandleSuccess(BaseBean bean, String message) {
                        // Starts a countdown of 60000 ms in 1000 ms steps on the verify button,
                        // labelled with the get-code text, then toasts the server message.
                        new TimeOut(60000, 1000, AddToPlatformActivity.this, mBtnGetVerify, AddToPlatformActivity.this.getResources().getString(R.string.get_verify_code))
                                .start();
                        AddToPlatformActivity.this.showToast(message);
                    }
                });
    }


    /**
     * 输入框文本监控
     */
    private void editTextChangeListener() {
        // Hands both fields and their clear icons to EditTextUtil, which watches the input.
        new EditTextUtil(mAccount, mPwd, mIvCancelPhone, mIvCancelPwd).phonePwdEditTextChangeListener();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_addto_platform;
    }
}
