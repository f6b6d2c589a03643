/*
 * Connects AttendanceListV2Activity to its layout. It binds the list view, two date labels, two
 * sentry labels and the no-content label into the activity's fields. List item clicks go to
 * onItemClick, both date rows to onClickTime, and the sentry row to onSentryClick. Each view that
 * gets a listener is also kept in a field here so unbind can detach it. unbind clears the
 * activity's fields and listeners once, then defers to the base binding; a second call throws.
 */
package com.jalneria.secol.activity.home.attendance.v2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

/**
 * @describe 日考勤记录列表
 */

public class AttendanceListV2Activity_ViewBinding extends BaseActivity_ViewBinding {

    private AttendanceListV2Activity target;

    /**
     * These views are held only so their listeners can be removed in unbind.
     */
    private View listItemView;
    private View beginTimeView;
    private View endTimeView;
    private View projView;

    public AttendanceListV2Activity_ViewBinding(AttendanceListV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceListV2Activity_ViewBinding(final AttendanceListV2Activity target,
                                                View source) {
        super(target, source);
        this.target = target;

        View view;
        // The list is looked up once and serves as both the bound field and the source of item
        // clicks.
        view = Utils.findRequiredView(source, R.id.lv_list, "field 'mList' and method 'onItemClick'");
        // castView checks that the found view is a ListView before storing it.
        target.mList = Utils.castView(view, R.id.lv_list, "field 'mList'", ListView.class);
        listItemView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Forwards all four callback arguments unchanged, so onItemClick gets the raw list
                // position.
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvSentryName = Utils.findRequiredViewAsType(source, R.id.tv_proj_name, "field 'mTvSentryName'", TextView.class);
        target.mTvTxtSentryName = Utils.findRequiredViewAsType(source, R.id.tv_txt_proj_name, "field 'mTvTxtSentryName'", TextView.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);

        View beginView;
        beginView = Utils.findRequiredView(source, R.id.ll_begin_time, "method 'onClickTime'");
        beginTimeView = beginView;
        // The begin and end rows share onClickTime. The view passed in lets it tell them apart by
        // id.
        beginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTime(p0);
            }
        });

        View endView;
        endView = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClickTime'");
        endTimeView = endView;
        endView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTime(p0);
            }
        });

        View proView;
        proView = Utils.findRequiredView(source, R.id.rl_proj, "method 'onSentryClick'");
        projView = proView;
        // Debounced, so a quick double tap does not open the sentry picker twice.
        proView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSentryClick();
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceListV2Activity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mList = null;
        target.mTvBeginTime = null;
        target.mTvEndTime = null;
        target.mTvSentryName = null;
        target.mTvTxtSentryName = null;
        target.mTvNoContent = null;

        ((AdapterView<?>) listItemView).setOnItemClickListener(null);
        listItemView = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        beginTimeView.setOnClickListener(null);
        beginTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        projView.setOnClickListener(null);
        projView = null;

        super.unbind();
    }
}
