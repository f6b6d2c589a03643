/*
 * Fills a grid of scene image thumbnails, each with a selected marker. getView loads the item's
 * thumbnail path through the Fresco drawee and shows the marker from the item's selected flag.
 * updateView sets just one visible cell's marker to a state given by the caller. The file list is
 * taken by reference in the constructor and has no setter.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.TaskPlaceSceneSearchBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class TaskPlaceSceneSearchAdapter extends BaseAdapter {

    private ArrayList<TaskPlaceSceneSearchBean.FileList> mFiles;
    private LayoutInflater mLayoutInflater;

    public TaskPlaceSceneSearchAdapter(ArrayList<TaskPlaceSceneSearchBean.FileList> files, Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mFiles = files;
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    @Override
    public TaskPlaceSceneSearchBean.FileList getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the file entry's hashCode as the item id instead of its position.
        return mFiles.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_gv, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskPlaceSceneSearchBean.FileList sceneSearchFiles = getItem(position);
        // Marker visibility is set in both branches because cells are reused and may still show
        // the last item's state.
        if (sceneSearchFiles.isSelected()){
            holder.imgSeleted.setVisibility(View.VISIBLE);
        } else {
            holder.imgSeleted.setVisibility(View.GONE);
        }
        // The thumbnail path is passed as a URI string, and the drawee loads the image itself.
        holder.img.setImageURI(sceneSearchFiles.getFileThumbPath());
        return convertView;
    }

    /**
     * 单条更新操作，
     *
     * @param pos     要更新的item位置
     * @param gridView 要更新的GridView
     */
    public void updateView(int pos, GridView gridView, Boolean isCheck) {
        int visibleFirstPosi = gridView.getFirstVisiblePosition();
        int visibleLastPosi = gridView.getLastVisiblePosition();
        // Only cells on screen are redrawn. The item's selected flag is not changed here, so the
        // caller must update it, or getView will draw the old state after scrolling.
        if (pos >= visibleFirstPosi && pos <= visibleLastPosi) {
            // 得到要更新的item的view
            View view = gridView.getChildAt(pos - visibleFirstPosi);
            ViewHolder holder = (ViewHolder) view.getTag();
            if (isCheck){
                holder.imgSeleted.setVisibility(View.VISIBLE);
            }else {
                holder.imgSeleted.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the thumbnail view and the selected marker of a grid cell, bound by ButterKnife from
     * the item layout.
     */
    static class ViewHolder {
        @BindView(R.id.image)
        SimpleDraweeView img;
        @BindView(R.id.img_selected)
        ImageView imgSeleted;

        public ViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }
}
