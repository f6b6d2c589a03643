/*
 * Wires RegEditInfoActivity's fields and click handlers to views found by id under a root view,
 * which is the window's decor view when only the activity is given. Both photo views share
 * onPhotoClick, which tells them apart by id, while the next and accept buttons call onClick and
 * onAcceptClick. Each listener is a DebouncingOnClickListener, so a burst of taps runs the handler
 * once. unbind reverses everything once and throws if called again.
 */
package com.jalneria.secol.activity.register;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class RegEditInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; the null check there is what rejects a second call.
     */
    private RegEditInfoActivity target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View imgbtnP1View;
    private View imgbtnP2View;
    private View btnNextView;
    private View btnAccpetView;

    public RegEditInfoActivity_ViewBinding(RegEditInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegEditInfoActivity_ViewBinding(final RegEditInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.imgbtn_p1, "field 'mImgbtnPic1' and method 'onPhotoClick'");
        target.mImgbtnPic1 = Utils.castView(view, R.id.imgbtn_p1, "field 'mImgbtnPic1'", SimpleDraweeView.class);
        imgbtnP1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.imgbtn_p2, "field 'mImgbtnPic2' and method 'onPhotoClick'");
        target.mImgbtnPic2 = Utils.castView(view, R.id.imgbtn_p2, "field 'mImgbtnPic2'", SimpleDraweeView.class);
        imgbtnP2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClick(p0);
            }
        });

        // Views without click handlers are looked up and cast in a single call.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEtName'", EditText.class);
        target.mEtID = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'mEtID'", EditText.class);
        target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");

        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_accpet, "method 'onAcceptClick'");
        btnAccpetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegEditInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind fails at the null check instead of
        // touching released views.
        this.target = null;

        target.mImgbtnPic1 = null;
        target.mImgbtnPic2 = null;
        target.mEtName = null;
        target.mEtID = null;
        target.mLlContent = null;

        // Listeners are detached as well as the references dropped, so the views stop calling into
        // the activity.
        imgbtnP1View.setOnClickListener(null);
        imgbtnP1View = null;
        imgbtnP2View.setOnClickListener(null);
        imgbtnP2View = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnAccpetView.setOnClickListener(null);
        btnAccpetView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
