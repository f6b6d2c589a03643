/*
 * Connects DailyInfoActivity's fields to views in the given root and sends clicks on the three
 * thumbnail views to onPhotoClick, passing the clicked view. The four text views are only looked
 * up. Each thumbnail view is also stored in imgView1 to imgView3 so that unbind can remove the
 * listener installed on it. unbind clears the fields and listeners, then calls the base class's
 * unbind.
 */
package com.jalneria.secol.activity.home.daily;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class DailyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DailyInfoActivity target;
    private View imgView1;
    private View imgView2;
    private View imgView3;

    public DailyInfoActivity_ViewBinding(DailyInfoActivity target) {
        // The decor view is the root, so lookups only work after the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DailyInfoActivity_ViewBinding(final DailyInfoActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The views for name and time must be EditText in the layout, because the cast type here
        // matches the declared field type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", EditText.class);
        target.mTvProcTxt = Utils.findRequiredViewAsType(source, R.id.tv_proc_txt, "field 'mTvProcTxt'", TextView.class);
        target.mTvProcTommrow = Utils.findRequiredViewAsType(source, R.id.tv_proc_tommrow, "field 'mTvProcTommrow'", TextView.class);
        // A missing thumbnail id throws here with the field and method in the message, so the
        // layout must contain all three ids.
        view = Utils.findRequiredView(source, R.id.iv_add_location_img, "field 'mIvAddLocationImg' and method 'onPhotoClick'");
        target.mIvAddLocationImg = Utils.castView(view, R.id.iv_add_location_img, "field 'mIvAddLocationImg'", SimpleDraweeView.class);
        imgView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to SimpleDraweeView for onPhotoClick and names
                // the methods and argument positions if the cast fails. The same handler serves
                // all three views and tells them apart only by this argument.
                target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_location_img2, "field 'mIvAddLocationImg2' and method 'onPhotoClick'");
        target.mIvAddLocationImg2 = Utils.castView(view, R.id.iv_add_location_img2, "field 'mIvAddLocationImg2'", SimpleDraweeView.class);
        imgView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_location_img3, "field 'mIvAddLocationImg3' and method 'onPhotoClick'");
        target.mIvAddLocationImg3 = Utils.castView(view, R.id.iv_add_location_img3, "field 'mIvAddLocationImg3'", SimpleDraweeView.class);
        imgView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
            }
        });
    }

    @Override
    public void unbind() {
        DailyInfoActivity target = this.target;
        // The first call sets target to null, so a second unbind throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvProcTxt = null;
        target.mTvProcTommrow = null;
        target.mIvAddLocationImg = null;
        target.mIvAddLocationImg2 = null;
        target.mIvAddLocationImg3 = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through their click handlers.
        imgView1.setOnClickListener(null);
        imgView1 = null;
        imgView2.setOnClickListener(null);
        imgView2 = null;
        imgView3.setOnClickListener(null);
        imgView3 = null;

        super.unbind();
    }
}
