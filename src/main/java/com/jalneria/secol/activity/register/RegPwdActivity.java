/*
 * Screen where the user sets a password after phone verification, serving both new registration
 * and forgotten-password reset. initData reads the mobile number, verification code and an
 * optional FORGET_PWD flag from the launching intent, and the flag decides which network request
 * the next button sends. onClickNext requires both fields to match and be 6 to 30 characters
 * before calling changePwd or regAccount. Text-change callbacks on both fields keep mPwdSame up to
 * date through checkPwdSame.
 */
package com.jalneria.secol.activity.register;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.model.AppManage.RegBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.BaseServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.FormatUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.EditTextUtil;

public class RegPwdActivity extends BaseActivity {

    @BindView(R.id.iv_cancel_pwd)
    ImageView mIvCancelPwd;
    @BindView(R.id.iv_cancel_phone)
    ImageView mIvCancelPhone;
    @BindView(R.id.ed_pwd1)
    EditText mEtPwd1;
    @BindView(R.id.ed_pwd)
    EditText mEtPwd;

    /**
     * Set in initData when the intent carries a non-empty FORGET_PWD extra; on submit it selects
     * changePwd instead of regAccount.
     */
    private boolean mForgetPwd = false;
    /**
     * Stays empty if the intent has no extras; otherwise taken from MOBILE_NUM, and is null if
     * that key is absent.
     */
    public String mMobile = "";  //手机号
    public String mVerifyCode = "";

    /**
     * True only when both fields are equal and each passes FormatUtil.getPassWord.
     */
    public boolean mPwdSame = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarWhiteBackBlackFont();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reg_pwd;
    }

    @Override
    public void initData() {

        Bundle bundle = getIntent().getExtras();
        String forgetPwd = null;
        if (bundle != null) {
            forgetPwd = bundle.getString("FORGET_PWD");
            mMobile = bundle.getString("MOBILE_NUM");
            mVerifyCode = bundle.getString("VERIFY_CODE");
        }
        // Both branches make the same title call; only mForgetPwd differs.
        if (CommonUtil.isEmpty(forgetPwd)) {
            setTitleText("");
        } else {
            setTitleText("");
            mForgetPwd = true;
        }

        showBack();
        editTextChangeListener();
    }

    @OnClick({R.id.layout_next})
    public void onClickNext(View view) {

        // Both clear icons are hidden before validation.
        mIvCancelPwd.setVisibility(View.GONE);
        mIvCancelPhone.setVisibility(View.GONE);
        String pwd1 = mEtPwd1.getText().toString();
        String pwd = mEtPwd.getText().toString();

        // The match is checked before length, so only pwd needs length checks: "abc12" and
        // "abc123" give the mismatch toast, "abc12" twice gives the too-short toast.
        if (!pwd1.equals(pwd)) {
            showToast("密码不一致");
            return;
        }

        //密码小于6位
        if (pwd.length() < 6) {
            showToast("密码不能小于6位数");
            return;
        }

        //太长
        if (pwd.length() > 30) {
            showToast("密码不能超过最大30位数");
            return;
        }

        //忘记密码
        if (mForgetPwd) {
            //修改密码
            changePwd();
        } else {
            //注册
            regAccount();
        }
    }

    //修改密码
    private void changePwd() {

        // The field is read again here; the request sends it with the number and code taken from
        // the intent.
        String pwd = mEtPwd.getText().toString();
        BaseServiceManager.getInstance()
                .CommunitySecOLChangePasswordByPhone(mMobile, pwd, mVerifyCode)
                .subscribe(new BaseObserver<BaseBean>(this, "修改密码...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String ret) {
                        // ret is the message passed back with the result; finishing returns to the
                        // previous screen.
                        RegPwdActivity.this.showToast(ret);
                        RegPwdActivity.this.finish();
                    }
                });
    }

    //注册
    private void regAccount() {

        String pwd = mEtPwd.getText().toString();
        BaseServiceManager.getInstance()
                .CommunitySecOLRegistration(mMobile, pwd)
                .subscribe(new BaseObserver<RegBean>(this, "正在注册...") {
                    @Override
                    protected void onHandleSuccess(RegBean regBean, String ret) {

                        //登陆信息保存
                        PrefUtil.putString(RegPwdActivity.this,
                                "ACCOUNT_ID", mMobile);
                        // Stores the MD5 digest unless the password is exactly 32 characters long,
                        // in which case it is stored as typed.
                        PrefUtil.putString(RegPwdActivity.this,
                                "ACCOUNT_PWD", pwd.length() != 32 ? CommonUtil.getMd5(pwd) : pwd);
                        PrefUtil.putString(RegPwdActivity.this,
                                "UIDENTIFY_ID", regBean.getUIdentifyID());

                        //跳转
                        ActivityUtil.showActivity(RegPwdActivity.this,
                                RegEditInfoActivity.class);

                        // Finishing after starting RegEditInfoActivity keeps this screen off the
                        // back stack.
                        RegPwdActivity.this.finish();
                    }
                });
    }


    @OnTextChanged(value = R.id.ed_pwd,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void pwdAfterTextChanged(Editable editable) {

        // Reset before rechecking so an earlier true cannot survive an edit that breaks the match.
        mPwdSame = false;
        checkPwdSame();
    }


    @OnTextChanged(value = R.id.ed_pwd1,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void pwd1accountAfterTextChanged(Editable editable) {
        mPwdSame = false;
        checkPwdSame();
    }

    private void checkPwdSame() {

        String pwd1 = mEtPwd1.getText().toString();
        String pwd = mEtPwd.getText().toString();

        // Returning here leaves mPwdSame false after the reset in the caller.
        if (!pwd1.equals(pwd)) {
            return;
        }

        if (FormatUtil.getPassWord(pwd)) {
            if (FormatUtil.getPassWord(pwd1)) {
                mPwdSame = true;
            }
        }
    }

    private void editTextChangeListener(){

        // The pwd field, the confirm field and the two clear icons are passed together to
        // EditTextUtil.
        EditTextUtil util = new EditTextUtil(mEtPwd,mEtPwd1,
                mIvCancelPhone,mIvCancelPwd);
        util.phonePwdEditTextChangeListener();
    }
}
