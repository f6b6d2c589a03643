/*
 * Generic list adapter that leaves the per-row work to subclasses: a subclass supplies the row
 * layout, builds a view holder from a freshly inflated row, and binds an item to that holder.
 * getView inflates a row only when nothing is recycled and stores the holder in the row's tag, so
 * later binds reuse it. updateView refreshes one on-screen row through updateSingleView without
 * rebinding the whole list.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseAdapter<T, VH>
        extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so items the
     * caller adds or removes show up in getCount.
     */
    private List<T> objects = new ArrayList<T>();
    private LayoutInflater layoutInflater;

    public AbstractBaseAdapter(Context context, ArrayList<T> objects) {
        this.context = context;
        this.objects = objects;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public T getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items are inserted or
        // removed before it.
        return position;
    }

    /**
     * The view holder is being created.
     */
    public abstract VH createViewHolder(View v);

    /**
     * Layout resource inflated for each item.
     */
    public abstract int getLayoutId();

    /**
     * Binds the item data to its view holder.
     */
    public abstract void initializeViews(T object, VH holder);

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // A holder is created only when a row is inflated, and a recycled row keeps its tag, so
        // every tag must hold the holder that createViewHolder returned.
        if (convertView == null) {
            convertView = layoutInflater.inflate(getLayoutId(), parent, false);
            convertView.setTag(createViewHolder(convertView));
        }
        initializeViews(getItem(position), (VH) convertView.getTag());
        return convertView;
    }

    public void updateView(int itemIndex, ListView listView) {
        int visiblePos = listView.getFirstVisiblePosition();
        int lastPos = listView.getLastVisiblePosition();
        // Rows off screen are skipped, e.g. with rows 5 to 12 visible, index 3 returns here and
        // index 8 uses child 3.
        if (itemIndex < visiblePos || itemIndex > lastPos) {
            return;
        }

        View view = listView.getChildAt(itemIndex - visiblePos);
        VH viewHolder = (VH) view.getTag();

        T item = getItem(itemIndex);
        updateSingleView(item, viewHolder);
    }

    /**
     * This does nothing unless a subclass overrides it, so updateView has no visible effect by
     * default.
     */
    protected void updateSingleView(T item, VH viewHolder) {

    }
}
