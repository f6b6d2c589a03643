/*
 * A full-width PopupWindow anchored at the bottom of the screen, holding a ListView of the given
 * strings and a cancel row. Row taps call ClickCallBack.onItemClick with the row's text, and every
 * close, whatever its cause, ends in ClickCallBack.onDismiss. Once the list reaches
 * MAX_ITEM_SIZE_LIMIT items, the window's height is the given dp height converted to pixels;
 * shorter lists wrap their content.
 */
package com.jalneria.secol.component;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalneria.secol.R;

import java.util.ArrayList;

/**
 * Bottom popup listing plain strings. Tapping a row reports its text and closes the window; the
 * cancel row only closes it.
 */
public class PopupWinList extends PopupWindow {

    private View view;
    private ListView mListView;
    /**
     * Also used by PopupAdapter to inflate rows.
     */
    private LayoutInflater mLayoutInfalter;
    private Activity mContext;
    /**
     * Lists with at least this many items get the height passed in; shorter lists wrap their
     * content.
     */
    private final int MAX_ITEM_SIZE_LIMIT = 7;

    /**
     * listViewContentHeight is in dp. items is read during construction, and both items and
     * itemsOnClick are used later from the listeners.
     */
    public PopupWinList(Activity ctx, final ArrayList<String> items, int listViewContentHeight, final ClickCallBack itemsOnClick) {
        this.mContext = ctx;
        mLayoutInfalter = LayoutInflater.from(mContext);
        // Inflated with no parent because the popup window supplies its own container.
        this.view = mLayoutInfalter.inflate(R.layout.popwin_list, null);
        this.mListView = (ListView) view.findViewById(R.id.lv_items);
        // The adapter keeps the same list object, and the click handler reads items from it by
        // position.
        this.mListView.setAdapter(new PopupAdapter(items));
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before dismiss(), so onItemClick arrives ahead of onDismiss.
                itemsOnClick.onItemClick(view, items.get(position));
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Outside touches, the transparent background and focus together let a tap outside the
        // window or the back key close it.
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.setContentView(this.view);
        // With a height of 300 dp on a density-2.0 screen, a list of 7 or more items gets 600
        // pixels, while 6 items wrap their content.
        if (items.size() >= MAX_ITEM_SIZE_LIMIT) {
            this.setHeight(dip2px(listViewContentHeight));
        } else {
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Fires on every close: after a tap, cancel, or an outside touch.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                itemsOnClick.onDismiss();
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 45 dp at density 1.5 is 67.5, plus 0.5 gives 68 after
     * truncation.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows the window at the bottom centre of the window that holds parent.
     */
    public void Show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private class PopupAdapter extends BaseAdapter {
        private ArrayList<String> mls;

        public PopupAdapter(ArrayList<String> items) {
            mls = items;
        }

        @Override
        public int getCount() {
            return mls.size();
        }

        @Override
        public String getItem(int position) {
            return mls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and the text is set on every call so no old text remains.
            if (convertView == null) {
                convertView = mLayoutInfalter.inflate(R.layout.popwin_list_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.txt)).setText(getItem(position));
            return convertView;
        }
    }

    /**
     * Both methods must be implemented; onDismiss is the one place that sees every close.
     */
    public interface ClickCallBack {
        void onItemClick(View v, String name);

        void onDismiss();
    }
}
