/*
 * Lets a user sign in with a phone number and a four-character verification code. getVerifyCode
 * validates the number, asks the server for a code, and on success starts a TimeOut on the request
 * button. onNextButton validates both fields, sends the login request, filters the response
 * (showing update or error dialogs when it is rejected, saving login info when it is accepted),
 * and then chains a user-info request. The result of that request decides the next step: a
 * platform-specific login, a notice when the user has no organization, a company chooser when
 * there are several, or direct processing of the single one.
 */
package com.jalneria.secol.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.component.ChooseCompanyDialog;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.global.Login;
import com.jalneria.secol.global.PlatformIDValues;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.LoginBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.BaseServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.FormatUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.EditTextUtil;
import com.jalneria.secol.util.FileUtil;
import com.jalneria.secol.util.LoginUtil;
import com.jalneria.secol.util.TimeOut;

import rx.Observable;
import rx.functions.Func1;

public class LoginWithCodeActivity extends BaseActivity {

    @BindView(R.id.ed_account)
    EditText mAccount;
    @BindView(R.id.ed_verify_code)
    EditText mVerifyCode;
    @BindView(R.id.btn_verify)
    Button mBtnGetVerify;
    @BindView(R.id.iv_cancel_pwd)
    ImageView mIvCancelPwd;
    @BindView(R.id.iv_cancel_phone)
    ImageView mIvCancelPhone;


    /**
     * Kept in a field so the chooser's callback can cancel the same dialog after a company is
     * picked.
     */
    private ChooseCompanyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarWhiteBackBlackFont();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_with_code;
    }

    @Override
    public void initData() {
        showBack();
        editTextChangeListener();
        // Prefills the account field from saved preferences; the empty default leaves the field
        // untouched.
        String account_id = PrefUtil.getString(this, "ACCOUNT_ID", "");
        if (!TextUtils.isEmpty(account_id)) {
            mAccount.setText(account_id);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextButton(View view) {
        // Both clear icons are hidden before validation, so they are gone even when the input is
        // rejected.
        mIvCancelPwd.setVisibility(View.GONE);
        mIvCancelPhone.setVisibility(View.GONE);
        if (!FormatUtil.getPhone(mAccount.getText().toString())) {
            showToast(getResources().getString(R.string.txt_input_account_error));
            return;
        }
        // The code length must be exactly 4, so for example "123" or "12345" shows a toast and
        // sends no request.
        if (mVerifyCode.getText().toString().length() != 4) {
            showToast("验证码错误");
            return;
        }

        String account = mAccount.getText().toString();
        String verify = mVerifyCode.getText().toString();
        BaseServiceManager.getInstance().CommunitySecOLLoginForCode(account, verify, this)
                .filter(new Func1<LoginBean, Boolean>() {
                    @Override
                    public Boolean call(LoginBean loginBean) {
                        // A response with code -302 opens the update dialog, one that is
                        // successful or has code -301 saves the login, and any other response
                        // shows its message in a dialog.
                        if (loginBean.getCode() == -302) {
                            // Only a flag value of exactly 1 makes the update forced.
                            boolean ForceUpdateFlag = loginBean.getVersionInfo().getForceUpdateFlag() == 1 ? true : false;
                            FileUtil.showUpdateDialog(LoginWithCodeActivity.this, loginBean.getVersionInfo().getVersionTip(), loginBean.getVersionInfo().getLinkAddr(), ForceUpdateFlag, loginBean.getVersionInfo().getJumpType(), true);
                        } else if (loginBean.isSuccess() || loginBean.getCode() == -301) {
                            // Code -301 is handled the same way as success, and the password
                            // stored is the md5 value from the response's account info.
                            Login.setLoginInfo(LoginWithCodeActivity.this, loginBean, account, loginBean.getAccountInfo().getMd5Password());
                        } else {

                            new TipDialog.Builder().create(LoginWithCodeActivity.this).setTitle(loginBean.getMessage()).setPositiveButton("确定", null).show();

                        }
                        // Repeats the save branch's condition, so only responses whose login was
                        // saved continue to the user-info request; rejected ones end the chain
                        // here.
                        return loginBean.isSuccess() || loginBean.getCode() == -301 ? true : false;
                    }
                }).flatMap(new Func1<LoginBean, Observable<UserInfoBean>>() {
                    @Override
                    public Observable<UserInfoBean> call(LoginBean loginBean) {
                        // The login bean is not passed on, because the user-info request takes no
                        // arguments.
                        return AppServiceManager.getInstance().UserInfoGet();
                    }
                }).subscribe(new BaseObserver<UserInfoBean>(LoginWithCodeActivity.this, false) {
                    @Override
                    protected void onHandleSuccess(final
                                                   UserInfoBean userInfoBean, String message) {
                        if (PlatformIDValues.isShangbanban()) {
                            LoginUtil.shangbanbanLogin(LoginWithCodeActivity.this, userInfoBean);
                        } else {
                            // A null or empty organization list only shows a notice, and no user
                            // data is processed.
                            if (userInfoBean.getOrganizationList() == null || userInfoBean.getOrganizationList().size() <= 0) {
                                new TipDialog.Builder().create(LoginWithCodeActivity.this).setTitle(getResources().getString(R.string.user_quit_tip)).setPositiveButton("确定", null).show();
                            } else if (userInfoBean.getOrganizationList().size() > 1) {
                                // With more than one organization, the user's chosen position is
                                // the index passed to processUserInfoData.
                                dialog = new ChooseCompanyDialog(LoginWithCodeActivity.this, userInfoBean.getOrganizationList(), new ChooseCompanyDialog.OnClickListener() {
                                    @Override
                                    public void choose(int position) {
                                        LoginUtil.processUserInfoData(LoginWithCodeActivity.this, userInfoBean, position, userInfoBean.getUserInfo().getIsFinish());
                                        dialog.cancel();
                                    }
                                });
                                dialog.show();
                            } else {
                                // With exactly one organization, index 0 is used without asking.
                                LoginUtil.processUserInfoData(LoginWithCodeActivity.this, userInfoBean, 0, userInfoBean.getUserInfo().getIsFinish());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The progress dialog is dismissed on both completion and error, so it is
                        // closed on either ending of the chain.
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onHandleNotJoinAnyCompanyError(UserInfoBean userInfoBean, String errorMessage) {
                        // On that platform, a user with no company still goes through the
                        // platform-specific login; otherwise the base observer handles the error.
                        if (PlatformIDValues.isShangbanban()) {
                            LoginUtil.shangbanbanLogin(LoginWithCodeActivity.this, userInfoBean);
                        } else {
                            super.onHandleNotJoinAnyCompanyError(userInfoBean, errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }
                });
    }

    @OnClick(R.id.btn_verify)
    public void getVerifyCode() {
        if (!FormatUtil.getPhone(mAccount.getText().toString())) {
            showToast(getResources().getString(R.string.txt_input_account_error));
            return;
        }
        String account = mAccount.getText().toString();
        BaseServiceManager.getInstance().CommunitySecOLGetVerifyCode(account)
                .subscribe(new BaseObserver<BaseBean>(this, "获取验证码...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String message) {
                        // The countdown starts only after the server accepts the code request, so
                        // a failed request starts no timer.
                        TimeOut timeCount = new TimeOut(60000, 1000, LoginWithCodeActivity.this, mBtnGetVerify, "获取验证码");
                        timeCount.start();
                        showToast(message);
                    }
                });

    }

    private void editTextChangeListener() {
        // The helper is given the account and code fields with their clear icons, and
        // phonePwdEditTextChangeListener sets up its listeners on them.
        EditTextUtil util = new EditTextUtil(mAccount, mVerifyCode, mIvCancelPhone, mIvCancelPwd);
        util.phonePwdEditTextChangeListener();
    }
}
