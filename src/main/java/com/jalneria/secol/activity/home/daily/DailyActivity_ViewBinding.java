/*
 * Connects DailyActivity's fields and handlers to views in the given root. The list, the write
 * button and the no-content text are looked up and assigned; the list's item clicks go to
 * onPostItemClick and the button's clicks go to clickWrite. unbind undoes this by clearing the
 * fields and listeners before the base class's own unbind.
 */
package com.jalneria.secol.activity.home.daily;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class DailyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DailyActivity target;

    private View view2131296587;
    private View view2131296372;

    public DailyActivity_ViewBinding(DailyActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public DailyActivity_ViewBinding(final DailyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent,
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.list, "field 'mListView' and method 'onPostItemClick'");
        target.mListView = Utils.castView(view, R.id.list, "field 'mListView'", ListView.class);
        // Kept so that unbind can remove the item listener installed here.
        view2131296587 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onPostItemClick(p0, p1, p2, p3);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_write, "field 'mBtnWrite' and method 'clickWrite'");
        target.mBtnWrite = Utils.castView(view, R.id.btn_write, "field 'mBtnWrite'", Button.class);
        view2131296372 = view;
        // The debouncing listener drops a click that arrives while one is still being handled, so
        // a fast double tap opens the write screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWrite();
            }
        });
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    }

    @Override
    public void unbind() {
        DailyActivity target = this.target;
        // The first call sets target to null, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mBtnWrite = null;
        target.mTvNoContent = null;

        ((AdapterView<?>) view2131296587).setOnItemClickListener(null);
        view2131296587 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;

        super.unbind();
    }
}
