/*
 * Lists all duties for the day. request asks AppServiceManager for duties of all types on the
 * given date, and itemsOf takes the duty list out of the answer. The private adapter fills each
 * row with the duty name, the type name, the executor, the date and a sign-status label. A tap
 * goes to the host activity through OnListFragmentInteractionListener, which onAttach requires and
 * onDetach drops.
 */
package com.jalneria.secol.fragment.manager;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.adapter.AbstractBaseAdapter;
import com.jalneria.secol.global.ScheduleValues;
import com.jalneria.secol.model.AppManage.ScheduleListBean;
import com.jalneria.secol.netHelper.AppServiceManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 今日执勤列表：当天的全部执勤，点击一项交给宿主打开执勤详情
 */
public class WatchScheduleFragment extends WatchListFragment<ScheduleListBean, ScheduleListBean.DutyList> {

    /**
     * Set only in onAttach and cleared in onDetach, which is why onItemChosen checks it for null.
     */
    private OnListFragmentInteractionListener mListener;

    public WatchScheduleFragment() {
    }

    @Override
    protected Observable<ScheduleListBean> request(String dutyDate) {
        // One page of up to 1000 duties of every type for the day.
        return AppServiceManager.getInstance().DutyList(ScheduleValues.DUTY_TYPE_ALL_CODE, dutyDate, 0, 1000);
    }

    @Override
    protected List<ScheduleListBean.DutyList> itemsOf(ScheduleListBean bean) {
        // May return null; the base class then treats the answer as an empty list.
        return bean.getDutyList();
    }

    @Override
    protected BaseAdapter createAdapter(ArrayList<ScheduleListBean.DutyList> items) {
        // items is the base class's mItems, so the adapter sees every refill.
        return new DutyListAdapter(getContext(), items);
    }

    @Override
    protected void onItemChosen(ScheduleListBean.DutyList item) {
        // A tap that arrives while detached is ignored.
        if (null != mListener) {
            mListener.onListFragmentInteraction(item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. Otherwise attaching fails at once with a
        // RuntimeException, instead of failing later on the first tap.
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

    /**
     * Implemented by the host activity, which receives the tapped duty.
     */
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
            // The tv_time field shows the duty's date, not a time range.
            holder.tvTime.setText(duty.getDutyDate());
            // The sign status code is shown through its label; an unknown code shows nothing.
            holder.tvStatus.setText(ScheduleValues.SIGN_STATUS.inverse().get(duty.getSignStatus()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_watch_schedule;
        }

        /**
         * Looks up the five row text views once for each inflated item_watch_schedule view, so
         * that initializeViews can fill them without searching again.
         */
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
