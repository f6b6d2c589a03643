/*
 * Shows a bottom-anchored, single-choice list popup. The constructor inflates the layout, binds
 * the caller's Item list to an inner adapter and sizes the window from the item count. Tapping a
 * row clears showImg on every item, sets it on the tapped one, reports it through ClickCallBack
 * and dismisses the popup. The dismiss listener then calls onDismiss, so a selection delivers
 * onItemClick followed by onDismiss. The caller, the adapter and the click handler share the same
 * list object, so the selection flag stays in the caller's list.
 */
package com.jalneria.secol.thirdLibs.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalneria.secol.thirdLibs.R;

import java.util.ArrayList;

public class FilterPopupWin extends PopupWindow {

    private View view;
    private ListView mListView;
    private LayoutInflater mLayoutInfalter;
    private PopupAdapter mAdapter;
    private Context mContext;
    /**
     * At 7 items or more the popup takes the fixed height passed in, converted from dp; with fewer
     * it wraps its content.
     */
    private final  int MAX_ITEM_SIZE_LIMIT = 7;
    public FilterPopupWin(Context ctx , ArrayList<Item> items, ClickCallBack itemsOnClick) {
        // Default fixed height of 375 dp, used only when the size limit is reached.
        this(ctx , items, 375 , itemsOnClick);
    }

    public FilterPopupWin(Context ctx , ArrayList<Item> items, int listViewContentHeight , ClickCallBack itemsOnClick) {
        this.mContext = ctx;
        mLayoutInfalter = LayoutInflater.from(mContext);
        this.view = LayoutInflater.from(ctx).inflate(R.layout.popwin_filter, null);
        this.mListView = (ListView)view.findViewById(R.id.lv_items);
        this.mListView.setVerticalScrollBarEnabled(true);
        this.mListView.setDivider(null);
        mAdapter = new PopupAdapter(items);
        this.mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //设置监听器
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the flag on the whole shared list so that only one item stays marked, and
                // a popup built later from the same list opens with that choice highlighted.
                for (Item i:items) {
                    i.showImg = false;
                }
                items.get(position).showImg = true;
                // The adapter holds the same list, so getItem(position) is the object that was
                // just flagged.
                itemsOnClick.onItemClick(parent , view , mAdapter.getItem(position), position);
                // Dismissing fires the OnDismissListener set below, so onDismiss always follows
                // onItemClick.
                dismiss();
            }
        });

        //设置外部可触摸
        this.setOutsideTouchable(true);
        //设置窗口动画
        this.setAnimationStyle(R.style.filter_pwin_anim_style);
        //设置内容
        this.setContentView(this.view);
        //设置弹窗大小
        if (items.size() >= MAX_ITEM_SIZE_LIMIT){
            //item 不少于 7 则使用传入的高度
            this.setHeight(dip2px(listViewContentHeight));
        }else{
            //如果item 小于7则适应大小
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置焦点为可点击
        this.setFocusable(true);
        //设置窗口背景颜色
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // Translucent black background for the popup window.
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                itemsOnClick.onDismiss();
            }
        });
    }

    /**
     * Multiplies by the screen density and adds 0.5 so the cast rounds to the nearest pixel: 375
     * dp at density 1.5 gives 562.5 + 0.5 = 563 px, and at density 2.0 gives 750 px.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public void Show(View parent){
        // Anchors to the bottom edge of the parent's window, centered horizontally, with no
        // offset.
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /*
    * 适配器Adapter
    * */
    private class PopupAdapter extends BaseAdapter {
        /**
         * The same list object the caller passed in, so flag changes made by the click handler
         * show on the next redraw.
         */
        private ArrayList<Item> mls;
        public PopupAdapter(ArrayList<Item> items){
            mls = items;
        }
        @Override
        public int getCount() {
            return mls.size();
        }

        @Override
        public Item getItem(int position) {
            return mls.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows are told apart by position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is offered, and caches its child lookups
            // in the view's tag.
            if(convertView == null) {
                convertView = mLayoutInfalter.inflate(R.layout.popwin_filter_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            Item i = getItem(position);
            if(i.txt != null)
                holder.txt.setText(i.txt);
            // The selected row gets blue text and a visible icon. INVISIBLE hides the icon on
            // other rows but keeps its space, so row layout does not shift.
            if (i.showImg){
                holder.txt.setTextColor(mContext.getResources().getColor(R.color.font_blue));
            }else{
                holder.txt.setTextColor(mContext.getResources().getColor(R.color.font_black));
            }
            holder.img.setVisibility(i.showImg?View.VISIBLE:View.INVISIBLE);

            return convertView;
        }
    }

    /**
     * Holds the two child views of a row so getView does not search for them on every bind.
     */
    public class ViewHolder {

        TextView txt;
        ImageView img;
        public ViewHolder(View view) {
            txt = (TextView)view.findViewById(R.id.txt);
            img = (ImageView)view.findViewById(R.id.icon);
        }
    }

    /*
    * Item Entity
    * */
    public static class Item
    {
        public String txt;
        /**
         * Set only through the three-argument constructor and never read inside this class.
         */
        public String flag;
        /**
         * Selection marker, rewritten by the popup on each tap.
         */
        public boolean showImg;
        public Item(String txt , boolean showImg){
            this.txt =txt;
            this.showImg = showImg;
        }

        public Item(String txt , boolean showImg, String flag){
            this.txt =txt;
            this.showImg = showImg;
            this.flag = flag;
        }
    }
    /*
     * Item Click Listener
     * */
    public interface ClickCallBack{
        /**
         * Receives the tapped Item, which is the caller's own object with showImg already set to
         * true.
         */
        public abstract void onItemClick(AdapterView<?> adapter, View view, FilterPopupWin.Item item, int position);
        public abstract void onDismiss();
    }

}
