/*
 * Wires an AttendanceRecordActivity to its layout. The constructor looks up seven required
 * TextViews under the source view and stores them directly in the activity's fields. It also
 * attaches a debounced click listener to the attendance-count row, which calls
 * clickAttendanceCount. unbind clears those fields and the listener, then defers to the base
 * binding. The binding holds the activity in target until unbind, and a second unbind throws
 * because target is then null.
 */
package com.jalneria.secol.activity.home.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

/**
 * @describe 打卡记录页面
 */
public class AttendanceRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled on unbind; a null value marks the bindings as already
     * cleared.
     */
    private AttendanceRecordActivity target;

    /**
     * Kept only so unbind can detach the click listener set on it.
     */
    private View attendanceCountView;

    public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceRecordActivity_ViewBinding(final AttendanceRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_record_count, "field 'mTvRecordCount'", TextView.class);
        target.mTvLateSign = Utils.findRequiredViewAsType(source, R.id.tv_late_sign, "field 'mTvLateSign'", TextView.class);
        target.mTvLackSign = Utils.findRequiredViewAsType(source, R.id.tv_lack_sign, "field 'mTvLackSign'", TextView.class);
        target.mTvAbsentSign = Utils.findRequiredViewAsType(source, R.id.tv_absent_sign, "field 'mTvAbsentSign'", TextView.class);
        target.mTvEarlySign = Utils.findRequiredViewAsType(source, R.id.tv_early_sign, "field 'mTvEarlySign'", TextView.class);

        attendanceCountView = Utils.findRequiredView(source, R.id.rl_attendance_count, "method 'clickAttendanceCount'");
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap reaches clickAttendanceCount once.
        attendanceCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAttendanceCount();
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceRecordActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        this.target = null;

        target.mTvName = null;
        target.mTvDate = null;
        target.mTvRecordCount = null;
        target.mTvLateSign = null;
        target.mTvLackSign = null;
        target.mTvAbsentSign = null;
        target.mTvEarlySign = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        attendanceCountView.setOnClickListener(null);
        attendanceCountView = null;

        // The base binding clears its own views only after this class has cleared its fields.
        super.unbind();
    }
}
