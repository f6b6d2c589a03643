/*
 * First step of both sign-up and password reset: the user enters a phone number, requests a code,
 * then enters it for server verification. A FORGET_PWD extra selects reset mode, which changes the
 * title and the check made before a code is sent: sign-up needs CommunitySecOLWhetherRegister to
 * report success, and reset needs response code 2 from it. After a four-character code is
 * verified, the number and mode are passed to RegPwdActivity and this screen finishes. Once a code
 * is sent, the code button gets a 60-second TimeOut.
 */
package com.jalneria.secol.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.BaseServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.FormatUtil;
import com.jalneria.secol.util.EditTextUtil;
import com.jalneria.secol.util.TimeOut;

import rx.Observable;
import rx.functions.Func1;

public class RegPhoneActivity extends BaseActivity {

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
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Set once in onCreate; it decides the title, the check in getVerifyCode and the extra passed
     * on to RegPwdActivity.
     */
    private boolean mForgetPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarWhiteBackBlackFont();

        Bundle bundle = getIntent().getExtras();
        // Extras can be absent when the screen is started without a bundle, which counts as
        // sign-up mode.
        String goForgetPwd = bundle != null ? bundle.getString("FORGET_PWD") : null;
        if (CommonUtil.isEmpty(goForgetPwd)) {
            mTvTitle.setText("注册");
            setTitleText("");
        } else {
            mTvTitle.setText("重置密码");
            setTitleText("");
            mForgetPwd = true;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reg_phone;
    }

    @Override
    public void initData() {
        showBack();
        editTextChangeListener();
    }

    @OnClick(R.id.btn_next)
    public void onNextButton(View view) {
        // Hides both clear icons before validating.
        mIvCancelPwd.setVisibility(View.GONE);
        mIvCancelPhone.setVisibility(View.GONE);

        // FormatUtil.getPhone rejects a malformed number before any network call.
        if (!FormatUtil.getPhone(mAccount.getText().toString())) {
            showToast(getResources().getString(R.string.txt_input_account_error));
            return;
        }
        // Only an exact length of 4 passes; "123" or "12345" is rejected locally with a toast.
        if (mVerifyCode.getText().toString().length() != 4) {
            showToast("验证码错误");
            return;
        }

        final String account = mAccount.getText().toString();
        final String verifyCode = mVerifyCode.getText().toString();
        BaseServiceManager.getInstance().CommunitySecOLVerifyCode(account, verifyCode)
                .subscribe(new BaseObserver<BaseBean>(RegPhoneActivity.this, "验证验证码") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String msg) {
                        Bundle bundle = new Bundle();
                        // FORGET_PWD is added only in reset mode, so sign-up passes only the
                        // number.
                        if (mForgetPwd == true) {
                            bundle.putString("FORGET_PWD", "1");
                        }
                        bundle.putString("MOBILE_NUM", mAccount.getText().toString());
                        ActivityUtil.showActivity(RegPhoneActivity.this, RegPwdActivity.class, bundle);
                        finish();
                    }
                });
    }

    @OnClick(R.id.btn_verify)
    public void getVerifyCode() {
        if (!FormatUtil.getPhone(mAccount.getText().toString())) {
            showToast(getResources().getString(R.string.txt_input_account_error));
            return;
        }

        final String account = mAccount.getText().toString();
        BaseServiceManager.getInstance().CommunitySecOLWhetherRegister(account)
                .filter(new Func1<BaseBean, Boolean>() {
                    @Override
                    public Boolean call(BaseBean baseBean) {
                        // In sign-up mode a successful response lets the chain continue; in reset
                        // mode only code 2 does, and a successful response alone is not enough.
                        // Each rejected response shows the server message and stops the chain.
                        if (!mForgetPwd) {
                            if (baseBean.isSuccess()) {
                                return true;
                            } else {
                                showToast(baseBean.getMessage());
                            }
                        } else {
                            if (baseBean.getCode() == 2) {
                                return true;
                            } else {
                                showToast(baseBean.getMessage());
                            }
                        }
                        return false;
                    }
                })
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        // Runs only for responses that passed the filter, so no code is requested
                        // for a rejected number.
                        return BaseServiceManager.getInstance().CommunitySecOLGetVerifyCode(account);
                    }
                })
                .subscribe(new BaseObserver<BaseBean>(RegPhoneActivity.this, "获取验证码...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String msg) {
                        // A 60000 ms run with 1000 ms ticks gives 60 one-second steps on the code
                        // button.
                        new TimeOut(60000L, 1000L, RegPhoneActivity.this, mBtnGetVerify, "获取验证码").start();
                        showToast(msg);
                    }
                });
    }

    private void editTextChangeListener() {
        // Links the clear icons to the phone and code fields.
        EditTextUtil editTextUtil = new EditTextUtil(mAccount, mVerifyCode, mIvCancelPhone, mIvCancelPwd);
        editTextUtil.phonePwdEditTextChangeListener();
    }
}
