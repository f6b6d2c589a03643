/*
 * Lists shift content entries, each showing its text and a chosen or unchosen icon taken from the
 * entry's chose flag. getView binds rows through a ButterKnife holder kept in each row's tag.
 * updateView flips one visible entry's flag and swaps its icon in place. The icon and the flag
 * therefore stay in step without a full list refresh. setData only swaps the list reference, so
 * the caller must notify the adapter afterwards.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.HandOverInfoBean;

import java.util.List;

public class HandOverContentAdapter extends BaseAdapter {

    private List<HandOverInfoBean.ShiftContent> mNames;
    private LayoutInflater mLayoutInflater;

    public HandOverContentAdapter(List<HandOverInfoBean.ShiftContent> names,Context context){
        this.mNames = names;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<HandOverInfoBean.ShiftContent> names){
        mNames = names;
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public HandOverInfoBean.ShiftContent getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's hashCode, so its stability depends on how ShiftContent
        // defines hashCode.
        return mNames.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.item_handover_content,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HandOverInfoBean.ShiftContent info = getItem(position);
        // When content is null the TextView keeps its current text, which on a recycled row is the
        // previous entry's text.
        if (info.getContent() != null){
            holder.name.setText(info.getContent());
        }
        if (info.isChose()){
            holder.img.setImageResource(R.drawable.icon_success_small);
        } else {
            holder.img.setImageResource(R.drawable.icon_unselected);
        }

        return  convertView;
    }

    public void updateView(int itemIndex, ListView listView) {
        int visiblePos = listView.getFirstVisiblePosition();
        int lastPos = listView.getLastVisiblePosition();
        // An entry that is off screen is left untouched here, so its chose flag is not flipped
        // either.
        if (itemIndex < visiblePos || itemIndex > lastPos) {
            return;
        }

        View view = listView.getChildAt(itemIndex - visiblePos);
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        HandOverInfoBean.ShiftContent item = getItem(itemIndex);
        // The new value is computed first and stored only after the icon is set. getView later
        // reads the same flag, so a row redrawn after scrolling shows the same icon.
        boolean chosen = !item.isChose();
        if (chosen){
            viewHolder.img.setImageResource(R.drawable.icon_success_small);
        } else {
            viewHolder.img.setImageResource(R.drawable.icon_unselected);
        }
        item.setChose(chosen);
    }

    /**
     * ButterKnife fills these fields from tv_name and iv_flag, so they must stay non-private.
     */
    static class ViewHolder{
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_flag)
        ImageView img;

        public ViewHolder(View convertView){
            ButterKnife.bind(this,convertView);
        }
    }
}
