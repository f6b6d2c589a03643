/*
 * Shows each sentry as a row holding its name and its type name. It adds no click handling and
 * keeps no state beyond what it hands to the base adapter: the context and list, the row layout id
 * and a holder built from the row view.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.SentryListBean;

import java.util.ArrayList;

public class SentryScheduleListAdapter extends AbstractBaseAdapter<SentryListBean.SentryInfo, SentryScheduleListAdapter.ViewHolder> {

    public SentryScheduleListAdapter(Context context, ArrayList<SentryListBean.SentryInfo> values) {
        super(context, values);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initializeViews(SentryListBean.SentryInfo item, ViewHolder holder) {
        // Both text views are set on every call, so a reused holder never keeps the previous
        // sentry's text.
        holder.tvSentryName.setText(item.getSentryName());
        holder.tvSentryType.setText(item.getSentryTypeName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sentry_schedule_list;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_sentry_type)
        TextView tvSentryType;
        @BindView(R.id.tv_sentry_name)
        TextView tvSentryName;

        /**
         * Both annotated fields are filled from this view using their ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
