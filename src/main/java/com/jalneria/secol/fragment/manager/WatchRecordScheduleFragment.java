package com.jalneria.secol.fragment.manager;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.adapter.AbstractBaseAdapter;
import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.global.ScheduleValues;
import com.jalneria.secol.model.AppManage.DutyRecordListBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.SwipyObserver;
import com.jalneria.secol.util.SwipyRefreshLayoutUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 执勤记录列表：当天的执勤记录，点击一项交给宿主打开记录详情
 */
public class WatchRecordScheduleFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    private OnRecordListFragmentInteractionListener mListener;
    protected SwipyRefreshLayoutUtil mSwipyRefreshLayoutUtil;
    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    private ArrayList<DutyRecordListBean.DutyRecord> mDutyRecordList = new ArrayList<>();
    private DutyRecordListAdapter mAdapter;
    private String mDutyDate = "";

    public WatchRecordScheduleFragment() {
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_watch_record_schedule;
    }

    @Override
    public void initView() {
        mAdapter = new DutyRecordListAdapter(getContext(), mDutyRecordList);
        mListView.setAdapter(mAdapter);

        mSwipyRefreshLayoutUtil = new SwipyRefreshLayoutUtil();
        mSwipyRefreshLayoutUtil.initLayout(mRootView, R.id.swipeRefreshMsgs, new SwipyRefreshLayoutUtil.ISwipyRefreshListener() {
            @Override
            public void onTop() {
                getData();
            }

            @Override
            public void onBottom() {

            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mDutyDate = sdf.format(new Date());
        getData();
    }

    private void getData() {
        // One page of up to 1000 records of every duty type for the day.
        AppServiceManager.getInstance()
                .dutyRecordList(ScheduleValues.DUTY_TYPE_ALL_CODE, mDutyDate, 0, 1000)
                .subscribe(new SwipyObserver<DutyRecordListBean>(getActivity(), mSwipyRefreshLayoutUtil) {
                    @Override
                    protected void onHandleSuccess(DutyRecordListBean bean, String msg) {
                        mDutyRecordList.clear();
                        if (bean.getDutyRecordList() != null) {
                            mDutyRecordList.addAll(bean.getDutyRecordList());
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mDutyRecordList.size() == 0) {
                            mTvNoContent.setVisibility(View.VISIBLE);
                        } else {
                            mTvNoContent.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    @Override
    public void forceRefresh() {
        getData();
    }

    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != mListener) {
            mListener.onRecordListFragmentInteraction(mDutyRecordList.get(position));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRecordListFragmentInteractionListener) {
            mListener = (OnRecordListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRecordListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnRecordListFragmentInteractionListener {
        void onRecordListFragmentInteraction(DutyRecordListBean.DutyRecord item);
    }

    /**
     * 执勤记录列表Adapter
     */
    private static class DutyRecordListAdapter
            extends AbstractBaseAdapter<DutyRecordListBean.DutyRecord, DutyRecordListAdapter.ViewHolder> {

        DutyRecordListAdapter(Context context, ArrayList<DutyRecordListBean.DutyRecord> objects) {
            super(context, objects);
        }

        @Override
        public ViewHolder createViewHolder(View v) {
            return new ViewHolder(v);
        }

        @Override
        public void initializeViews(DutyRecordListBean.DutyRecord record, ViewHolder holder) {
            holder.tvSentryName.setText(record.getSentryName());
            holder.tvScheduleName.setText(record.getDutyName());
            holder.tvTime.setText(record.getDutyBeginTime() + " - " + record.getDutyEndTime());
            holder.tvExecutorName.setText(record.getUserName());
            // The record status code is shown through its label; an unknown code shows nothing.
            holder.tvStatus.setText(ScheduleValues.RECORD_STATUS.inverse().get(record.getRecordStatus()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_watch_record_schedule;
        }

        static class ViewHolder {

            private TextView tvSentryName;
            private TextView tvScheduleName;
            private TextView tvTime;
            private TextView tvExecutorName;
            private TextView tvStatus;

            ViewHolder(View v) {
                tvSentryName = (TextView) v.findViewById(R.id.tv_sentry_name);
                tvScheduleName = (TextView) v.findViewById(R.id.tv_schedule_name);
                tvTime = (TextView) v.findViewById(R.id.tv_time);
                tvExecutorName = (TextView) v.findViewById(R.id.tv_executor_name);
                tvStatus = (TextView) v.findViewById(R.id.tv_status);
            }
        }
    }
}
