/*
 * Feeds the alarm record list. Each row shows the first scene photo thumbnail, if any, plus the
 * alarm's text, place, reporter and report time. A row is inflated from item_list_alarm only when
 * none can be reused, and a ViewHolder kept in the view's tag carries its looked-up views.
 * initializeViews refills every part of the holder on each call.
 */
package com.jalneria.secol.adapter.alarmInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.AlarmListBean;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 警情记录列表Adapter
 */
public class AlarmsAdapter extends BaseAdapter {

    /**
     * Overwritten in the constructor; the caller's list is kept, not copied, so changes to it
     * appear after notifyDataSetChanged.
     */
    private List<AlarmListBean.Alarm> objects = new ArrayList<>();

    private Context context;

    private LayoutInflater layoutInflater;

    public AlarmsAdapter(ArrayList<AlarmListBean.Alarm> objects, Context context) {
        this.objects = objects;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public AlarmListBean.Alarm getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, and the ListView adds the row itself.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_list_alarm, parent, false);
            convertView.setTag(new AlarmsAdapter.ViewHolder(convertView));
        }

        // The cast relies on every row reaching this point having been made by the branch above.
        initializeViews(getItem(position), (AlarmsAdapter.ViewHolder) convertView.getTag());

        return convertView;
    }

    private void initializeViews(AlarmListBean.Alarm object, AlarmsAdapter.ViewHolder holder) {
        //加载第一张现场图片
        if (object.getAnnexList() != null && object.getAnnexList().size() > 0) {
            // Visibility is set in both branches because a recycled row may have been hidden for
            // an earlier alarm without photos, or may still show another alarm's thumbnail.
            holder.ivPic.setVisibility(View.VISIBLE);
            ImageUtil.loadThumbImg(holder.ivPic, object.getAnnexList().get(0).getFileThumbPath());
        } else {
            holder.ivPic.setVisibility(View.GONE);
        }
        //警情内容
        holder.tvContent.setText(object.getContent());
        //警情地点
        holder.tvPlace.setText(object.getPlaceName());
        //上报人
        holder.tvName.setText(object.getUserName());
        //上报时间
        holder.tvTime.setText(object.getAddTime());
    }

    /**
     * 列表中每一项的控件
     */
    protected class ViewHolder {

        //图片缩略图
        private SimpleDraweeView ivPic;
        //警情内容
        private TextView tvContent;
        //警情地点
        private TextView tvPlace;
        //上报人
        private TextView tvName;
        //上报时间
        private TextView tvTime;

        public ViewHolder(View view) {
            ivPic = view.findViewById(R.id.iv_pic);
            tvContent = view.findViewById(R.id.tv_content);
            // The place text lives under tv_alarm_place in the row layout.
            tvPlace = view.findViewById(R.id.tv_alarm_place);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
