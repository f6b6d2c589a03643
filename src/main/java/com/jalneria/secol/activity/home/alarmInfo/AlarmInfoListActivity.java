/*
 * Lists alarm records from the server and opens the details of the tapped record. initData creates
 * the adapter around mAlarmsInfos and sets up pull-to-refresh on swipeRefreshMsgs. It then calls
 * loadData, which pulling from the top also triggers. loadData replaces the whole list with the
 * response and toggles the empty-content view. Pulling from the bottom triggers nothing.
 */
package com.jalneria.secol.activity.home.alarmInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.alarmInfo.AlarmsAdapter;
import com.jalneria.secol.model.AppManage.AlarmListBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.SwipyObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.util.SwipyRefreshLayoutUtil;

import java.util.ArrayList;

public class AlarmInfoListActivity extends BaseActivity {

    @BindView(R.id.lv_alarm)
    ListView mLvAlarm;

    private AlarmsAdapter mAlarmsAdapter;
    /**
     * The adapter wraps this exact list, so loadData changes it in place and then notifies the
     * adapter.
     */
    private ArrayList<AlarmListBean.Alarm> mAlarmsInfos;
    protected SwipyRefreshLayoutUtil mSwipyRefreshLayoutUtil;
    @BindView(R.id.tv_no_content)
    View mTvNoContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        setTitleText("警情记录");
        showBack();
        mAlarmsInfos = new ArrayList<>();
        mAlarmsAdapter = new AlarmsAdapter(mAlarmsInfos, this);
        mLvAlarm.setAdapter(mAlarmsAdapter);
        mSwipyRefreshLayoutUtil = new SwipyRefreshLayoutUtil();
        // The refresh util is passed into SwipyObserver in loadData, so it must be created before
        // the first loadData call.
        mSwipyRefreshLayoutUtil.initLayout(this, R.id.swipeRefreshMsgs, new SwipyRefreshLayoutUtil.ISwipyRefreshListener() {
            @Override
            public void onTop() {
                loadData();
            }

            @Override
            public void onBottom() {
            }
        });
        loadData();

    }

    private void loadData() {
        // Each call requests with the fixed arguments 0 and 200, so a refresh reloads the same
        // range rather than adding to it.
        AppServiceManager.getInstance().alarmRecordList(0, 200).subscribe(new SwipyObserver<AlarmListBean>(this, mSwipyRefreshLayoutUtil) {
            @Override
            protected void onHandleSuccess(AlarmListBean alarmListBean, String mag) {
                // A null or empty alarm list clears the rows and shows the empty view, so an
                // earlier result never stays on screen.
                if (alarmListBean.getAlarmList() != null && alarmListBean.getAlarmList().size() > 0) {
                    mTvNoContent.setVisibility(View.GONE);
                    mAlarmsInfos.clear();
                    mAlarmsInfos.addAll(alarmListBean.getAlarmList());
                    mAlarmsAdapter.notifyDataSetChanged();

                } else {
                    mTvNoContent.setVisibility(View.VISIBLE);
                    mAlarmsInfos.clear();
                    mAlarmsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnItemClick(R.id.lv_alarm)
    public void onPlacePicItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is packed into the Parcelable bundle that
        // AlarmInfoActivity reads.
        ActivityUtil.showActivity(this, AlarmInfoActivity.class, AlarmInfoActivity.newIntent(mAlarmsAdapter.getItem(position)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm_info_list;
    }
}
