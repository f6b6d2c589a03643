/*
 * Binds AlarmInfoListActivity's alarm list and empty-state view. A tap on a list item goes to
 * onPlacePicItemClick with the parent, row view, position and id. unbind clears the listener and
 * the fields before the title bar fields.
 */
package com.jalneria.secol.activity.home.alarmInfo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class AlarmInfoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlarmInfoListActivity target;

  private View viewLvAlarm;

  @UiThread
  public AlarmInfoListActivity_ViewBinding(AlarmInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmInfoListActivity_ViewBinding(final AlarmInfoListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view becomes mLvAlarm, checked as a ListView, and also gets the item listener.
    view = Utils.findRequiredView(source, R.id.lv_alarm, "field 'mLvAlarm' and method 'onPlacePicItemClick'");
    target.mLvAlarm = Utils.castView(view, R.id.lv_alarm, "field 'mLvAlarm'", ListView.class);
    viewLvAlarm = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Position and id arrive unchanged from the ListView.
        target.onPlacePicItemClick(p0, p1, p2, p3);
      }
    });
    // mTvNoContent is stored as a plain View.
    target.mTvNoContent = Utils.findRequiredView(source, R.id.tv_no_content, "field 'mTvNoContent'");
  }

  @Override
  public void unbind() {
    AlarmInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvAlarm = null;
    target.mTvNoContent = null;

    ((AdapterView<?>) viewLvAlarm).setOnItemClickListener(null);
    // The listener is removed through the saved view because mLvAlarm has already been nulled.
    viewLvAlarm = null;

    super.unbind();
  }
}
