/*
 * Wires RegPhoneActivity's six view fields (two inputs, a button, two clear icons and the title)
 * to views found by id under a root, by default the window's decor view. The code button and the
 * next button get DebouncingOnClickListeners that call getVerifyCode and onNextButton. unbind
 * clears every field and both listeners once and throws on a second call.
 */
package com.jalneria.secol.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class RegPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; the null check there is what rejects a second call.
     */
    private RegPhoneActivity target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View btnVerifyView;
    private View btnNextView;

    public RegPhoneActivity_ViewBinding(RegPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegPhoneActivity_ViewBinding(final RegPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        target.mAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mAccount'", EditText.class);
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'mVerifyCode'", EditText.class);

        // The code button is both a field and a click target, so the same view is cast, stored and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnGetVerify' and method 'getVerifyCode'");
        target.mBtnGetVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnGetVerify'", Button.class);
        btnVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // getVerifyCode takes no argument, so the clicked view is not passed on.
                target.getVerifyCode();
            }
        });

        target.mIvCancelPwd = Utils.findRequiredViewAsType(source, R.id.iv_cancel_pwd, "field 'mIvCancelPwd'", ImageView.class);
        target.mIvCancelPhone = Utils.findRequiredViewAsType(source, R.id.iv_cancel_phone, "field 'mIvCancelPhone'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextButton'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind fails at the null check.
        this.target = null;

        target.mAccount = null;
        target.mVerifyCode = null;
        target.mBtnGetVerify = null;
        target.mIvCancelPwd = null;
        target.mIvCancelPhone = null;
        target.mTvTitle = null;

        // Detaching the listeners stops the released views from calling into the activity.
        btnVerifyView.setOnClickListener(null);
        btnVerifyView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        super.unbind();
    }
}
