/*
 * Connects a PublishTaskActivity to the views of its layout. The constructor looks up each
 * required view under the source view and stores it in the activity's fields. It also attaches
 * listeners that forward checked-change, click and grid item-click events to the activity's
 * handler methods. Every view that gets a listener is also kept in this object's own fields, so
 * unbind can detach each listener it added and drop the references. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be in place; a second
 * unbind throws.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class PublishTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a later
     * unbind call knows the bindings are already cleared.
     */
    private PublishTaskActivity target;

    /**
     * This field and the ten like it hold the views that received a listener, so unbind can remove
     * exactly those listeners later.
     */
    private View view7f0901b5;

    private View view7f0902c2;

    private View view7f09010e;

    private View view7f0902c1;

    private View view7f0900ea;

    private View view7f0901de;

    private View view7f0901e5;

    private View view7f0901e7;

    private View view7f0901cc;

    private View view7f090065;

    private View view7f09005d;

    public PublishTaskActivity_ViewBinding(PublishTaskActivity target) {
        // Binds against the whole window, so any view in the activity's content can be found by
        // id.
        this(target, target.getWindow().getDecorView());
    }

    public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup searches under source and casts to the given class; the quoted text names
        // the field in the exception thrown when the view is absent.
        target.mTvAssignor = Utils.findRequiredViewAsType(source, R.id.tv_assignor, "field 'mTvAssignor'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mScrollView'", ScrollView.class);
        target.mEtTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'mEtTaskName'", EditText.class);
        target.mEtTaskDesc = Utils.findRequiredViewAsType(source, R.id.et_task_desc, "field 'mEtTaskDesc'", EditText.class);
        // Fetched once as a plain View because the same view both fills mRdBtnInner and receives
        // the checked-change listener.
        View rdBtn_inner =
            Utils.findRequiredView(source, R.id.rdBtn_inner, "field 'mRdBtnInner' and method 'onScenceTypeChanged'");
        target.mRdBtnInner = Utils.castView(rdBtn_inner, R.id.rdBtn_inner, "field 'mRdBtnInner'", RadioButton.class);
        // Kept so unbind can remove the checked-change listener from this exact view.
        view7f0901b5 = rdBtn_inner;
        ((CompoundButton)rdBtn_inner).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    // Forwards the button and its new checked state unchanged.
                    target.onScenceTypeChanged(p0, p1);
                }
            });
        target.mTvTaskUrgent = Utils.findRequiredViewAsType(source, R.id.tv_task_urgent, "field 'mTvTaskUrgent'", TextView.class);
        target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
        target.mTvAdddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAdddress'", TextView.class);
        View tv_pb_time = Utils.findRequiredView(source, R.id.tv_pb_time, "field 'mTvPbTime' and method 'onClick'");
        target.mTvPbTime = Utils.castView(tv_pb_time, R.id.tv_pb_time, "field 'mTvPbTime'", TextView.class);
        view7f0902c2 = tv_pb_time;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled, so a quick double tap reaches onClick once.
        tv_pb_time.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The start-time and end-time views share this handler; it receives the
                    // clicked view, which is the only thing that distinguishes them.
                    target.onClick(p0);
                }
            });
        View tv_pb_edtime = Utils.findRequiredView(source, R.id.tv_pb_edtime, "field 'mTvPbEndTime' and method 'onClick'");
        target.mTvPbEndTime = Utils.castView(tv_pb_edtime, R.id.tv_pb_edtime, "field 'mTvPbEndTime'", TextView.class);
        view7f0902c1 = tv_pb_edtime;
        tv_pb_edtime.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        // These three views are bound as plain View fields with no listener, so unbind only has to
        // null them.
        target.mLlContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
        target.mLLPics = Utils.findRequiredView(source, R.id.ll_pics, "field 'mLLPics'");
        target.mPicsLine = Utils.findRequiredView(source, R.id.v_pics_line, "field 'mPicsLine'");
        View gv_pic = Utils.findRequiredView(source, R.id.gv_pic, "field 'mGvPics' and method 'onPicItemClick'");
        target.mGvPics = Utils.castView(gv_pic, R.id.gv_pic, "field 'mGvPics'", GridView.class);
        view7f0900ea = gv_pic;
        ((AdapterView<?>)gv_pic).setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                    // Passes the adapter view, item view, position and row id straight through.
                    target.onPicItemClick(p0, p1, p2, p3);
                }
            });
        // From here on, views get a click listener but no activity field, so this object's field
        // is the only reference kept to each of them.
        view7f0901de =
            Utils.findRequiredView(source, R.id.rl_select_user, "method 'onClick'");
        view7f0901de.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view7f0901e5 =
            Utils.findRequiredView(source, R.id.rl_task_level, "method 'onClick'");
        view7f0901e5.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view7f0901e7 =
            Utils.findRequiredView(source, R.id.rl_task_type, "method 'onClick'");
        view7f0901e7.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view7f0901cc =
            Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
        view7f0901cc.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view7f09010e =
            Utils.findRequiredView(source, R.id.iv_add_location_img, "method 'onClick'");
        view7f09010e.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view7f090065 =
            Utils.findRequiredView(source, R.id.btn_place, "method 'onClick'");
        view7f090065.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        // Only btn_next goes to onClickPublish, which takes no arguments, so the clicked view is
        // dropped.
        view7f09005d =
            Utils.findRequiredView(source, R.id.btn_next, "method 'onClickPublish'");
        view7f09005d.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickPublish();
                }
            });
    }

    @Override
    public void unbind() {
        PublishTaskActivity target = this.target;
        // Guards against a second unbind, which would otherwise try to call methods on fields that
        // are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields keeps it from holding the views after unbinding.
        target.mTvAssignor = null;
        target.mScrollView = null;
        target.mEtTaskName = null;
        target.mEtTaskDesc = null;
        target.mRdBtnInner = null;
        target.mTvTaskUrgent = null;
        target.mTvTaskType = null;
        target.mTvAdddress = null;
        target.mTvPbTime = null;
        target.mTvPbEndTime = null;
        target.mLlContent = null;
        target.mLLPics = null;
        target.mPicsLine = null;
        target.mGvPics = null;
        ((CompoundButton)this.view7f0901b5).setOnCheckedChangeListener(null);
        this.view7f0901b5 = null;
        this.view7f0902c2.setOnClickListener(null);
        this.view7f0902c2 = null;
        this.view7f0902c1.setOnClickListener(null);
        this.view7f0902c1 = null;
        ((AdapterView<?>)this.view7f0900ea).setOnItemClickListener(null);
        this.view7f0900ea = null;
        this.view7f0901de.setOnClickListener(null);
        this.view7f0901de = null;
        this.view7f0901e5.setOnClickListener(null);
        this.view7f0901e5 = null;
        this.view7f0901e7.setOnClickListener(null);
        this.view7f0901e7 = null;
        this.view7f0901cc.setOnClickListener(null);
        this.view7f0901cc = null;
        this.view7f09010e.setOnClickListener(null);
        this.view7f09010e = null;
        this.view7f090065.setOnClickListener(null);
        this.view7f090065 = null;
        this.view7f09005d.setOnClickListener(null);
        this.view7f09005d = null;

        // The superclass releases its own bindings last, after this class has released all of its
        // own.
        super.unbind();
    }
}
