/*
 * Lists attendance records by date in a plain ListView adapter. Each row is inflated once from
 * item_attendance_count and then recycled, with a ViewHolder stored in its tag. initializeViews
 * writes the record's date into that holder.
 */
package com.jalneria.secol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤天数列表Adapter
 */
public class AttendanceCountAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor's argument; the adapter holds the caller's list itself, so later
     * changes to it show up after notifyDataSetChanged.
     */
    private List<AttendanceRecord.AttendanceRecordList> objects = new ArrayList<>();

    private Context context;

    private LayoutInflater layoutInflater;

    public AttendanceCountAdapter(ArrayList<AttendanceRecord.AttendanceRecordList> objects, Context context) {
        this.objects = objects;
        this.context = context;
        // The inflater is created once here and reused for every new row.
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public AttendanceRecord.AttendanceRecordList getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The record id, not the position: AttendanceListActivity passes it on as RECORD_ID.
        return objects.get(position).getAttendanceRecordID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list has no view to recycle; its holder rides in the
        // tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_attendance_count, parent, false);
            convertView.setTag(new AttendanceCountAdapter.ViewHolder(convertView));
        }

        // Every call rewrites the date, so a recycled row never keeps an older record's text.
        initializeViews(getItem(position), (AttendanceCountAdapter.ViewHolder) convertView.getTag());

        return convertView;
    }

    private void initializeViews(AttendanceRecord.AttendanceRecordList object, AttendanceCountAdapter.ViewHolder holder) {
        //考勤日期
        holder.tvDate.setText(object.getAttendanceRecordDate());
    }

    /**
     * 列表中每一项的控件
     */
    protected class ViewHolder {

        //考勤日期
        private TextView tvDate;

        public ViewHolder(View view) {
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
