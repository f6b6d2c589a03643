/*
 * Shows picked pictures as grid cells, each a thumbnail with a selection mark. Selection is kept
 * per position in mChecked. getView reads it whenever a cell is drawn, while updateView writes it
 * and, if the cell is on screen, switches that cell's mark at once without redrawing the grid.
 * Cells are reused through a holder kept in each view's tag.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.secol.R;
import com.jalneria.secol.model.Parcelable.SelectedPic;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 选择照片 adapter
 */
public class PublishTaskPicsAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;

    /**
     * Held without copying, so getCount and getItem read the caller's list directly.
     */
    private ArrayList<SelectedPic> mFiles;

    /**
     * 各位置的选中状态，getView 据此显示选中标记
     */
    private SparseBooleanArray mChecked = new SparseBooleanArray();

    public PublishTaskPicsAdapter(ArrayList<SelectedPic> files, Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mFiles = files;
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    @Override
    public SelectedPic getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, not from its position.
        return mFiles.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With no parent given, the layout parameters on the cell's XML root are not applied.
            convertView = mLayoutInflater.inflate(R.layout.item_gv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SelectedPic item = getItem(position);
        //展示缩略图
        viewHolder.img.setAdjustViewBounds(true);
        // When there is no thumbnail path, the image is cleared, so a recycled cell does not keep
        // the previous image. The selection mark follows the position's state.
        ImageUtil.loadThumbImg(viewHolder.img, item.getPicThumbPath());
        // SparseBooleanArray.get gives false for positions never set, so cells start unmarked.
        viewHolder.imgSeleted.setVisibility(mChecked.get(position) ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * 更新图片状态为 选中 或 未选中
     *
     * @param position 位置
     * @param gridView  gridView对象
     * @param isChecked 是否被选中
     */
    public void updateView(int position, GridView gridView, Boolean isChecked) {
        // Stored before the visibility check, so an off-screen cell still shows the state once
        // getView draws it.
        mChecked.put(position, isChecked);
        int start = gridView.getFirstVisiblePosition();
        int end = gridView.getLastVisiblePosition();
        if (position < start || position > end) {
            return;
        }
        // Children are counted from the first visible cell: with first visible 10 and position 12,
        // the cell is child 2. Its tag holds the holder set in getView.
        View view = gridView.getChildAt(position - start);
        ViewHolder holder = (ViewHolder) view.getTag();
        if (isChecked) {
            holder.imgSeleted.setVisibility(View.VISIBLE);
        } else {
            holder.imgSeleted.setVisibility(View.GONE);
        }
    }

    /**
     * ui状态缓存
     */
    static class ViewHolder {
        @BindView(R.id.image)
        SimpleDraweeView img;
        @BindView(R.id.img_selected)
        ImageView imgSeleted;

        public ViewHolder(View view) {
            // Fills img and imgSeleted from the cell view. Both are null before this call.
            ButterKnife.bind(this, view);
        }
    }
}
