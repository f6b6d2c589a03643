/*
 * Shows a list of organizations as tappable rows and reports each tap to a listener the caller
 * sets. Every row is drawn with the organization name in font_black2 and the choose-off icon. At
 * bind time the row's position is stored as a tag on its container view. On tap, the position is
 * read back from the tag, saved in mChoosePosition, and passed to the listener.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.UserInfoBean;

import java.util.List;

public class ChooseCompanyAdapter extends RecyclerView.Adapter<ChooseCompanyAdapter.ViewHolder> {

    private Context context;
    /**
     * -1 means no row has been tapped yet.
     */
    private int mChoosePosition = -1;
    private List<UserInfoBean.OrganizationList> mOrganizationList;

    public ChooseCompanyAdapter(Context context, List<UserInfoBean.OrganizationList> userInfoBeans) {
        this.context = context;
        this.mOrganizationList = userInfoBeans;
    }

    /**
     * Receives the tapped view and the adapter position the row was bound at.
     */
    public interface OnRecyclerViewItemClickListener {
        void onClick(View v, int position);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ChooseCompanyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_choose_company, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvCompanyName.setText(mOrganizationList.get(position).getOrganizationName());

        holder.mTvCompanyName.setTextColor(context.getResources().getColor(R.color.font_black2));
        holder.mIvChoose.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_choose_company_off));

        // The click handler reads the position back from this tag rather than using the bind
        // parameter.
        holder.mLlayoutItem.setTag(position);
        holder.mLlayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChoosePosition = (int) holder.mLlayoutItem.getTag();
                // setOnItemClickListener must be called before the first tap, because the listener
                // is invoked without a null check.
                mOnItemClickListener.onClick(v, mChoosePosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mOrganizationList != null ? mOrganizationList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlayoutItem;
        ImageView mIvChoose;
        TextView mTvCompanyName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvChoose = itemView.findViewById(R.id.iv_choose);
            mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
            mLlayoutItem = itemView.findViewById(R.id.layout_item);
        }
    }
}
