/*
 * Binds the list view and the no-content label of AttendanceInfoListV2Activity from a root view
 * into the activity's fields. unbind clears those fields once, then defers to the base binding.
 */
package com.jalneria.secol.activity.home.attendance.v2;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

/**
 * @describe 考勤记录列表
 */

public class AttendanceInfoListV2Activity_ViewBinding extends BaseActivity_ViewBinding {

    private AttendanceInfoListV2Activity target;

    public AttendanceInfoListV2Activity_ViewBinding(AttendanceInfoListV2Activity target) {
        // Binds against the window's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceInfoListV2Activity_ViewBinding(AttendanceInfoListV2Activity target,
                                                    View source) {
        super(target, source);

        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'",
                ListView.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'",
                TextView.class);
    }

    @Override
    public void unbind() {
        AttendanceInfoListV2Activity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mListView = null;
        target.mTvNoContent = null;

        super.unbind();
    }
}
