/*
 * Connects a LoginSecActivity to its layout. The constructor looks up each required view in the
 * source tree, stores it in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onClick method. The six clickable views are also kept in this
 * class so unbind can detach their listeners later. The base binding is built first and unbound
 * last; unbind clears the activity's view fields and listeners, and it works only once because a
 * second call finds target null and throws.
 */
package com.jalneria.secol.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class LoginSecActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; a null value means the bindings were already cleared.
     */
    private LoginSecActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners; the login and
     * forget-password views have no matching field on the activity.
     */
    private View viewReg;
    private View viewAddPlatform;
    private View viewService;
    private View viewPrivacyPolicy;
    private View viewLogin;

    private View viewForgetPwd;

    public LoginSecActivity_ViewBinding(LoginSecActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window and the
        // activity's content must already be set for the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public LoginSecActivity_ViewBinding(final LoginSecActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type; the
        // description string names the field in that error message.
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mEtAccount'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEtPwd'", EditText.class);
        target.mTvVer = Utils.findRequiredViewAsType(source, R.id.txt_ver, "field 'mTvVer'", TextView.class);
        target.mIvCancelPwd = Utils.findRequiredViewAsType(source, R.id.iv_cancel_pwd, "field 'mIvCancelPwd'", ImageView.class);
        target.mIvCancelPhone = Utils.findRequiredViewAsType(source, R.id.iv_cancel_phone, "field 'mIvCancelPhone'", ImageView.class);
        target.mTvInitpwd = Utils.findRequiredViewAsType(source, R.id.tv_initpwd, "field 'mTvInitpwd'", TextView.class);
        target.mTvShangbanbanTip = Utils.findRequiredViewAsType(source, R.id.tv_shangbanbantip, "field 'mTvShangbanbanTip'", TextView.class);
        // Finding and casting are separate steps because the same view both fills a field and
        // receives a listener, which is why the description mentions both.
        view = Utils.findRequiredView(source, R.id.btn_reg, "field 'mTvReg' and method 'onClick'");
        target.mTvReg = Utils.castView(view, R.id.btn_reg, "field 'mTvReg'", TextView.class);
        viewReg = view;
        // The debouncing listener ignores further clicks until its reset runs on the next
        // main-loop pass, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so the activity's one onClick must tell the
                // buttons apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_to, "field 'mTvAddPlatform' and method 'onClick'");
        target.mTvAddPlatform = Utils.castView(view, R.id.btn_add_to, "field 'mTvAddPlatform'", TextView.class);
        viewAddPlatform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCbAgreePrivacy = Utils.findRequiredViewAsType(source, R.id.rb_agree_privacy, "field 'mCbAgreePrivacy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.txt_service, "field 'mTvService' and method 'onClick'");
        target.mTvService = Utils.castView(view, R.id.txt_service, "field 'mTvService'", TextView.class);
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onClick'");
        target.mTvPrivacyPolicy = Utils.castView(view, R.id.txt_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The login button only gets a listener; no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "method 'onClick'");
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared before the activity's own fields are nulled.
        LoginSecActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before anything else makes a second unbind call throw instead of
        // repeating the work.
        this.target = null;

        target.mEtAccount = null;
        target.mEtPwd = null;
        target.mTvVer = null;
        target.mIvCancelPwd = null;
        target.mIvCancelPhone = null;
        target.mTvInitpwd = null;
        target.mTvShangbanbanTip = null;
        target.mTvReg = null;
        target.mTvAddPlatform = null;
        target.mCbAgreePrivacy = null;
        target.mTvService = null;
        target.mTvPrivacyPolicy = null;

        // Removing the listener drops the anonymous listener's reference to the activity along
        // with the view reference.
        viewReg.setOnClickListener(null);
        viewReg = null;

        viewAddPlatform.setOnClickListener(null);
        viewAddPlatform = null;

        viewService.setOnClickListener(null);
        viewService = null;

        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;

        viewLogin.setOnClickListener(null);
        viewLogin = null;

        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;

        // The base binding is released last, mirroring the constructor, which called it first.
        super.unbind();
    }
}
