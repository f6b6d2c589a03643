/*
 * Lists the day's duty records. request asks AppServiceManager for records of all duty types on
 * the given date, and itemsOf takes the record list out of the answer. The private adapter fills
 * each row with the sentry, the duty name, the time range, the user and a status label. A tap goes
 * to the host activity through OnRecordListFragmentInteractionListener, which onAttach requires
 * and onDetach drops.
 */
package com.jalneria.secol.fragment.manager;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.adapter.AbstractBaseAdapter;
import com.jalneria.secol.global.ScheduleValues;
import com.jalneria.secol.model.AppManage.DutyRecordListBean;
import com.jalneria.secol.netHelper.AppServiceManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 执勤记录列表：当天的执勤记录，点击一项交给宿主打开记录详情
 */
public class WatchRecordScheduleFragment extends WatchListFragment<DutyRecordListBean, DutyRecordListBean.DutyRecord> {

    /**
     * Set only in onAttach and cleared in onDetach, which is why onItemChosen checks it for null.
     */
    private OnRecordListFragmentInteractionListener mListener;

    public WatchRecordScheduleFragment() {
    }

    @Override
    protected Observable<DutyRecordListBean> request(String dutyDate) {
        // One page of up to 1000 records of every duty type for the day.
        return AppServiceManager.getInstance().dutyRecordList(ScheduleValues.DUTY_TYPE_ALL_CODE, dutyDate, 0, 1000);
    }

    @Override
    protected List<DutyRecordListBean.DutyRecord> itemsOf(DutyRecordListBean bean) {
        // May return null; the base class then treats the answer as an empty list.
        return bean.getDutyRecordList();
    }

    @Override
    protected BaseAdapter createAdapter(ArrayList<DutyRecordListBean.DutyRecord> items) {
        // items is the base class's mItems, so the adapter sees every refill.
        return new DutyRecordListAdapter(getContext(), items);
    }

    @Override
    protected void onItemChosen(DutyRecordListBean.DutyRecord item) {
        // A tap that arrives while detached is ignored.
        if (null != mListener) {
            mListener.onRecordListFragmentInteraction(item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. Otherwise attaching fails at once with a
        // RuntimeException, instead of failing later on the first tap.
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

    /**
     * Implemented by the host activity, which receives the tapped record.
     */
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
            // The begin and end are joined by " - ", so a begin of 08:00 and an end of 12:00 show
            // "08:00 - 12:00". A null value shows as "null" through string concatenation.
            holder.tvTime.setText(record.getDutyBeginTime() + " - " + record.getDutyEndTime());
            holder.tvExecutorName.setText(record.getUserName());
            // The record status code is shown through its label; an unknown code shows nothing.
            holder.tvStatus.setText(ScheduleValues.RECORD_STATUS.inverse().get(record.getRecordStatus()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_watch_record_schedule;
        }

        /**
         * Looks up the five row text views once for each inflated item_watch_record_schedule view,
         * so that initializeViews can fill them without searching again.
         */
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
