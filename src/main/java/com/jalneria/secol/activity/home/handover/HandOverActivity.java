/*
 * Shows one shift-handover record passed in by intent and submits the user's decision on it.
 * NewIntent stores a HandOverInfoBean under "HANDOVER_DATA"; initData reads it back, chooses
 * handing-over (FROM) or taking-over (TO) mode from the shift type, fills in the place, time,
 * names and content checklist, and locks the controls when a handover is already waiting for
 * confirmation. onHandover checks the distance to the shift point unless the user is postponing,
 * sends the selected items as JSON with a status code, and on success disables editing. Both
 * buttons end in onHandover and pass the postpone choice through the one-shot mUnHandOver flag.
 */
package com.jalneria.secol.activity.home.handover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.HandOverContentAdapter;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.model.AppManage.HandOverInfoBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 交班界面
 */
public class HandOverActivity extends BaseActivity {
    @BindView(R.id.tv_handover_address)
    TextView mTvHandoverAddress;
    @BindView(R.id.tv_handover_time)
    TextView mTvHandoverTime;
    @BindView(R.id.tv_handover_from)
    TextView mTvHandoverFrom;
    @BindView(R.id.tv_handover_to)
    TextView mTvHandoverTo;

    @BindView(R.id.et_proc_txt)
    EditText mEtProcTxt;
    @BindView(R.id.lv_contents)
    ListView mLvContents;
    @BindView(R.id.btn_handover)
    Button mBtnHandover;
    @BindView(R.id.btn_unhandover)
    Button mBtnUnHandOver;

    /**
     * The intent carries no component, so the caller has to set the target class before starting
     * it.
     */
    public static Intent NewIntent(HandOverInfoBean bean) {
        Intent intent = new Intent();
        intent.putExtra("HANDOVER_DATA", bean);
        return intent;
    }

    /**
     * True means handing over, false taking over; initData() sets it from the shift type, and it
     * starts as handing over.
     */
    boolean mFrom = true;
    private HandOverInfoBean mHandOverBean;
    /**
     * Set only by onUnHandover(), for the single submit that follows.
     */
    private boolean mUnHandOver = false;
    /**
     * Created only when the bean carries a content list.
     */
    private HandOverContentAdapter mHandoverContentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        showBack();
        mHandOverBean = (HandOverInfoBean) getIntent().getSerializableExtra("HANDOVER_DATA");
        // With no bean the views stay empty, and onHandover() later refuses to submit.
        if (mHandOverBean == null) {
            showToast("数据传输错误");
            return;
        }

        setTitleText("交班");
        // A null shift type falls through to the empty check below and keeps the handing-over
        // mode.
        if ("FROM".equalsIgnoreCase(mHandOverBean.getShiftType())) {
            mFrom = true;
            setTitleText("交班");
        } else if ("TO".equalsIgnoreCase(mHandOverBean.getShiftType())) {
            mFrom = false;
            setTitleText("接班");
            // Only TO mode makes the postpone button visible here.
            mBtnUnHandOver.setVisibility(View.VISIBLE);
        } else if (!CommonUtil.isEmpty(mHandOverBean.getShiftType())) {
            setTitleText("交接班");
            showToast("无交接班记录");
            return;
        }

        if (mHandOverBean.getShiftInfo() != null) {
            HandOverInfoBean.ShiftInfo shiftInfo = mHandOverBean.getShiftInfo();
            mTvHandoverAddress.setText(shiftInfo.getShiftPlaceName());
            mTvHandoverTime.setText(shiftInfo.getShiftTime());
            // "S0I" is the status onHandover() sends when handing over, so on the FROM side this
            // record was already submitted; the button, remark and list are locked to match.
            if (shiftInfo.getHandleStatus().equalsIgnoreCase("S0I")
                    && "FROM".equalsIgnoreCase(mHandOverBean.getShiftType())) {
                mBtnHandover.setEnabled(false);
                mBtnHandover.setText("等待确认中");
                mBtnHandover.setBackgroundResource(R.drawable.btn_gray_round_press);
                mEtProcTxt.setText(shiftInfo.getFromRemard());
                mEtProcTxt.setEnabled(false);
                mLvContents.setEnabled(false);
            } else if (shiftInfo.getHandleStatus().equalsIgnoreCase("S0I")
                    && "TO".equalsIgnoreCase(mHandOverBean.getShiftType())) {
                mBtnHandover.setText("确认接班");
            }
            // The taking-over side always sees the sender's remark, read-only, whatever the
            // status.
            if ("TO".equalsIgnoreCase(mHandOverBean.getShiftType())) {
                mEtProcTxt.setText(shiftInfo.getFromRemard());
                mEtProcTxt.setEnabled(false);
            }
        }
        if (mHandOverBean.getFromUserInfo() != null) {
            mTvHandoverFrom.setText(mHandOverBean.getFromUserInfo().getUserName());
        }
        if (mHandOverBean.getToUserInfo() != null) {
            mTvHandoverTo.setText(mHandOverBean.getToUserInfo().getUserName());
        }
        if (mHandOverBean.getShiftContentList() != null) {
            // When handing over, every item starts selected; when taking over, items keep the
            // chosen state they arrived with.
            if (mFrom) {
                for (HandOverInfoBean.ShiftContent shiftContent : mHandOverBean.getShiftContentList()) {
                    shiftContent.setChose(true);
                }
            }
            mHandoverContentAdapter = new HandOverContentAdapter(mHandOverBean.getShiftContentList(), this);
            mLvContents.setAdapter(mHandoverContentAdapter);
            mHandoverContentAdapter.notifyDataSetChanged();
        }

    }

    @OnItemClick(R.id.lv_contents)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hands the row update to the adapter; onHandover() later reads each item's isChose() to
        // build the selection.
        mHandoverContentAdapter.updateView(position, mLvContents);
    }

    @OnClick(R.id.btn_unhandover)
    public void onUnHandover() {
        // The flag applies to this submit only; onHandover() reads and clears it.
        mUnHandOver = true;
        onHandover();
    }

    @OnClick(R.id.btn_handover)
    public void onHandover() {
        // Copied into a final local because the success callback runs later and needs this
        // submit's value after the field has been reset.
        final boolean unHandOver = mUnHandOver;
        mUnHandOver = false;
        if (mHandOverBean == null || mHandOverBean.getShiftInfo() == null) {
            showToast("未找到交班信息");
            return;
        }
        if (!unHandOver) { // 不是暂不交接班, 判断距离
            // Expects the shift coordinates to be present and numeric; otherwise parseDouble
            // throws.
            double lat = Double.parseDouble(mHandOverBean.getShiftInfo().getShiftLatitude());
            double lng = Double.parseDouble(mHandOverBean.getShiftInfo().getShiftLongitude());
            LatLng latLng = new LatLng(lat, lng);
            // Straight-line distance in metres between the last position stored in LocationService
            // and the shift point.
            float distance = AMapUtils.calculateLineDistance(new LatLng(LocationService.Lat, LocationService.Lng),
                    latLng);
            // The check uses strictly greater, so a distance exactly at the limit is still
            // accepted.
            if (distance > PlatformConfig.MAX_SIGN_DISTANCE) {
                showToast("还未到达交接点");
                return;
            }
        }
        List<HandOverInfoBean.ShiftContent> chooses = new ArrayList<>();
        // A null content list, which initData() allows, leaves the selection empty.
        if (mHandOverBean.getShiftContentList() != null) {
            for (HandOverInfoBean.ShiftContent content : mHandOverBean.getShiftContentList()) {
                if (content.isChose()) {
                    chooses.add(content);
                }
            }
        }
        // Gives S0I when handing over and S0A when taking over; S0R overrides either when
        // postponing, so a TO user pressing postpone sends S0R.
        String shiftStatus = mFrom ? "S0I" : "S0A";
        shiftStatus = unHandOver ? "S0R" : shiftStatus;
        // Serialises only the selected items; an empty selection gives "[]".
        String shiftContent = new Gson().toJson(chooses);
        String shiftRemark = mEtProcTxt.getText().toString();
        // IDs are sent as strings through String.valueOf, and the current position comes from
        // LocationService's static fields, with longitude passed before latitude.
        AppServiceManager.getInstance().
                shiftHandle(String.valueOf(mHandOverBean.getShiftInfo().getSentryID()),
                        mHandOverBean.getShiftType(),
                        LocationService.Address,
                        String.valueOf(LocationService.Lng),
                        String.valueOf(LocationService.Lat),
                        shiftRemark, shiftStatus, shiftContent,
                        String.valueOf(mHandOverBean.getShiftInfo().getFromDutyID()),
                        String.valueOf(mHandOverBean.getShiftInfo().getToDutyID()))
                .subscribe(new BaseObserver<BaseBean>(this, "正在提交...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String msg) {
                        HandOverActivity.this.showToast(msg);
                        mBtnHandover.setEnabled(false);
                        // After a successful handover the label matches the waiting state that
                        // initData() shows when the record is opened again.
                        mBtnHandover.setText(mFrom ? "等待确认中" : "确认接班");
                        mBtnHandover.setBackgroundResource(R.drawable.btn_gray_round_press);
                        mLvContents.setEnabled(false);
                        mEtProcTxt.setEnabled(false);
                        // Taking over without postponing completes the exchange, so the dialog's
                        // button closes the screen.
                        if (!mFrom && !unHandOver) {
                            new TipDialog.Builder()
                                    .create(HandOverActivity.this)
                                    .setTitle("交接班已完成")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    }).show();
                        }
                        // Postponing also disables the postpone button, and its dialog closes the
                        // screen as well; a TO user who postpones sees only this dialog.
                        if (unHandOver) {
                            mBtnUnHandOver.setEnabled(false);
                            new TipDialog.Builder()
                                    .create(HandOverActivity.this)
                                    .setTitle("暂不交接班")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    }).show();
                        }
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain every id that HandOverActivity_ViewBinding requires, or binding
        // throws.
        return R.layout.activity_hand_over;
    }
}
