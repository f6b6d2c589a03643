/*
 * Lists schedule alarms, showing per row the first attachment thumbnail, the content, the poster's
 * name and the time. getView inflates a row only when none is given for reuse and keeps a holder
 * in its tag. initializeViews then rewrites every view of that holder from the alarm at the
 * position. Positions double as item ids.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.DailyListBean;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程中心列表Adapter
 */
public class DailyItemListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this initial list with the caller's own, so the adapter reads that
     * list directly, and changes show only after the adapter is notified.
     */
    private List<DailyListBean.Alarm> objects = new ArrayList<>();

    private Context context;

    private LayoutInflater layoutInflater;

    public DailyItemListAdapter(Context context, ArrayList<DailyListBean.Alarm> objects) {
        this.objects = objects;
        this.context = context;
        // Built once and reused for every row inflated in getView.
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public DailyListBean.Alarm getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view already carries its holder in the tag, so only a new row needs one. The
        // cast below relies on every row getting its holder here.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_list_daily, parent, false);
            convertView.setTag(new DailyItemListAdapter.ViewHolder(convertView));
        }

        initializeViews(getItem(position), (DailyItemListAdapter.ViewHolder) convertView.getTag());

        return convertView;
    }

    /**
     * 初始化view
     *
     * @param object 对象
     * @param holder viewHolder
     */
    private void initializeViews(DailyListBean.Alarm object, DailyItemListAdapter.ViewHolder holder) {
        //加载图片
        if(object.getAnnexList() != null && object.getAnnexList().size() > 0){
            // Only the first attachment's thumbnail is shown. When the list is null or empty the
            // image is cleared, so a recycled row does not show the previous item's picture.
            ImageUtil.loadThumbImg(holder.ivPic, object.getAnnexList().get(0).getFileThumbPath());
        } else {
            ImageUtil.loadThumbImg(holder.ivPic, null);
        }
        //事项内容
        holder.tvContent.setText(object.getContentToday());
        //发布人
        holder.tvPostName.setText(object.getUserName());
        //发布时间
        holder.tvTime.setText(object.getAddTime());
    }

    /**
     * 列表中每一项的控件
     */
    protected class ViewHolder {

        //图片缩略图
        private SimpleDraweeView ivPic;
        //事项内容
        private TextView tvContent;
        //发布人
        private TextView tvPostName;
        //发布时间
        private TextView tvTime;

        /**
         * Looks up the four views once per inflated row, so recycling a row skips these searches.
         */
        public ViewHolder(View view) {
            ivPic = view.findViewById(R.id.iv_pic);
            tvContent = view.findViewById(R.id.tv_content);
            tvPostName = view.findViewById(R.id.tv_post_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
