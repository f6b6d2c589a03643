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
import com.jalneria.secol.model.AppManage.ScheduleListBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.SwipyObserver;
import com.jalneria.secol.util.SwipyRefreshLayoutUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 今日执勤列表：当天的全部执勤，点击一项交给宿主打开执勤详情
 */
public class WatchScheduleFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    private OnListFragmentInteractionListener mListener;
    protected SwipyRefreshLayoutUtil mSwipyRefreshLayoutUtil;
    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    private ArrayList<ScheduleListBean.DutyList> mDutyList = new ArrayList<>();
    private DutyListAdapter mAdapter;
    private String mDutyDate = "";

    public WatchScheduleFragment() {
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_watch_schedule;
    }

    @Override
    public void initView() {
        mAdapter = new DutyListAdapter(getContext(), mDutyList);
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
        // One page of up to 1000 duties of every type for the day.
        AppServiceManager.getInstance()
                .DutyList(ScheduleValues.DUTY_TYPE_ALL_CODE, mDutyDate, 0, 1000)
                .subscribe(new SwipyObserver<ScheduleListBean>(getActivity(), mSwipyRefreshLayoutUtil) {
                    @Override
                    protected void onHandleSuccess(ScheduleListBean bean, String msg) {
                        mDutyList.clear();
                        if (bean.getDutyList() != null) {
                            mDutyList.addAll(bean.getDutyList());
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mDutyList.size() == 0) {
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
            mListener.onListFragmentInteraction(mDutyList.get(position));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(ScheduleListBean.DutyList item);
    }

    /**
     * 执勤列表Adapter
     */
    private static class DutyListAdapter
            extends AbstractBaseAdapter<ScheduleListBean.DutyList, DutyListAdapter.ViewHolder> {

        DutyListAdapter(Context context, ArrayList<ScheduleListBean.DutyList> objects) {
            super(context, objects);
        }

        @Override
        public ViewHolder createViewHolder(View v) {
            return new ViewHolder(v);
        }

        @Override
        public void initializeViews(ScheduleListBean.DutyList duty, ViewHolder holder) {
            holder.tvScheduleName.setText(duty.getDutyName());
            holder.tvDutyType.setText(duty.getDutyTypeSpecName());
            holder.tvExecutorName.setText(duty.getExecutorUserName());
            holder.tvTime.setText(duty.getDutyDate());
            // The sign status code is shown through its label; an unknown code shows nothing.
            holder.tvStatus.setText(ScheduleValues.SIGN_STATUS.inverse().get(duty.getSignStatus()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_watch_schedule;
        }

        static class ViewHolder {

            private TextView tvScheduleName;
            private TextView tvDutyType;
            private TextView tvExecutorName;
            private TextView tvTime;
            private TextView tvStatus;

            ViewHolder(View v) {
                tvScheduleName = (TextView) v.findViewById(R.id.tv_schedule_name);
                tvDutyType = (TextView) v.findViewById(R.id.tv_duty_type);
                tvExecutorName = (TextView) v.findViewById(R.id.tv_executor_name);
                tvTime = (TextView) v.findViewById(R.id.tv_time);
                tvStatus = (TextView) v.findViewById(R.id.tv_status);
            }
        }
    }
}
