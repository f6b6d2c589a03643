/*
 * Binds LoginWithCodeActivity's fields to its layout views and, through debounced listeners, wires
 * the request-code button to getVerifyCode and the next button to onNextButton. The two clickable
 * views are kept so unbind can remove their listeners. unbind clears the activity's fields, works
 * only once, and hands off to the base binding last.
 */
package com.jalneria.secol.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class LoginWithCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginWithCodeActivity target;

    private View viewVerify;
    private View viewNext;

    public LoginWithCodeActivity_ViewBinding(LoginWithCodeActivity target) {
        // The decor view as root means the activity's content must already be set, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginWithCodeActivity_ViewBinding(final LoginWithCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mAccount'", EditText.class);
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'mVerifyCode'", EditText.class);
        // The verify button both fills mBtnGetVerify and receives the click listener, so it is
        // found first and cast separately.
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnGetVerify' and method 'getVerifyCode'");
        target.mBtnGetVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnGetVerify'", Button.class);
        viewVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because getVerifyCode takes no parameter.
                target.getVerifyCode();
            }
        });
        target.mIvCancelPwd = Utils.findRequiredViewAsType(source, R.id.iv_cancel_pwd, "field 'mIvCancelPwd'", ImageView.class);
        target.mIvCancelPhone = Utils.findRequiredViewAsType(source, R.id.iv_cancel_phone, "field 'mIvCancelPhone'", ImageView.class);
        // The next button gets only a listener and no activity field.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextButton'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginWithCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call throw "Bindings already cleared.".
        this.target = null;

        target.mAccount = null;
        target.mVerifyCode = null;
        target.mBtnGetVerify = null;
        target.mIvCancelPwd = null;
        target.mIvCancelPhone = null;

        viewVerify.setOnClickListener(null);
        viewVerify = null;

        viewNext.setOnClickListener(null);
        viewNext = null;

        super.unbind();
    }
}
