/*
 * Shows a map with the selected date as the title. Tapping the title or the calendar icon opens a
 * date picker that starts at the title's date, and the picked date replaces the title. The
 * MapView's lifecycle is forwarded by hand: onCreate in onViewCreated, then onResume and onPause,
 * and onDestroy before the view is torn down.
 */
package com.jalneria.secol.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.jalneria.secol.R;
import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.thirdLibs.util.TimeSelector;
import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 今日执勤：地图加日期标题，点击标题或日历图标换日期
 */
public class TodayScheduleFragment extends BaseFragment {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.fab)
    ImageView mImgCalender;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public TodayScheduleFragment() {
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_today_schedule;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The map needs the saved state before initView runs.
        mMapView.onCreate(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Uses the same pattern as handle, so the title always holds one date format for the
        // picker to read back.
        mTvTitle.setText(sdf.format(new Date()));
    }

    @OnClick({R.id.tv_title, R.id.iv_calendar})
    public void onClickCalender() {
        // The title holds the shown date, so it also seeds the picker.
        TimeSelector.initDatePickerCalendar(getContext(), mTvTitle.getText().toString(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // DateFormat.format(Object) accepts the milliseconds from getTime as a Number, so
                // this formats the same moment as date itself.
                mTvTitle.setText(sdf.format(date.getTime()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map resumes after the fragment, and onPause below pauses it after the fragment,
        // keeping the map inside the fragment's resumed span.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Before super, which unbinds and clears mMapView.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
