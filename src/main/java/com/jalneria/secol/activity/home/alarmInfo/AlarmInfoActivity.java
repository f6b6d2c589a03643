/*
 * Shows the details of one alarm record that arrives as a Parcelable extra built by newIntent.
 * initData fills the place, time, user name and scrollable content fields. It also loads up to
 * three attachment thumbnails into the fixed image slots, storing each thumbnail path in its
 * view's tag. clickImage reads that tag back to open the picture viewer for the tapped image.
 */
package com.jalneria.secol.activity.home.alarmInfo;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.model.AppManage.AlarmListBean;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.collect.Lists;

import java.util.List;

public class AlarmInfoActivity extends BaseActivity {
    @BindView(R.id.tv_alarm_place)
    TextView mTvAlarmPlaceName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_proc_txt)
    TextView mTvProcTxt;
    @BindView(R.id.iv_add_location_img)
    SimpleDraweeView mIvAddLocationImg;
    @BindView(R.id.iv_add_location_img3)
    SimpleDraweeView mIvAddLocationImg3;
    @BindView(R.id.iv_add_location_img2)
    SimpleDraweeView mIvAddLocationImg2;

    /**
     * Returns a Bundle rather than an Intent; callers pass it as the extras of the activity
     * launch, as AlarmInfoListActivity does.
     */
    public static Bundle newIntent(AlarmListBean.Alarm alarm) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ALRAM", alarm);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        setTitleText("警情详情");
        showBack();
        // The key must match the one written in newIntent exactly.
        AlarmListBean.Alarm alram = getIntent().getParcelableExtra("ALRAM");
        // When the extra is missing, a toast is shown and the fields stay unfilled, but the screen
        // stays open.
        if (alram == null) {
            showToast("信息传输错误");
            return;
        }
        mTvAlarmPlaceName.setText(alram.getPlaceName());
        mTvTime.setText(alram.getAddTime());
        mTvName.setText(alram.getUserName());
        mTvProcTxt.setText(alram.getContent());
        // Lets long content scroll inside the TextView itself.
        mTvProcTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The list order fixes which slot each attachment index fills: index 0 goes to img, 1 to
        // img2 and 2 to img3.
        List<SimpleDraweeView> simpleDraweeViews = Lists.newArrayList(mIvAddLocationImg, mIvAddLocationImg2, mIvAddLocationImg3);
        if (alram.getAnnexList() != null && alram.getAnnexList().size() > 0) {
            // Caps the count at the three slots. For example, five annexes give length 3 and two
            // annexes give length 2.
            int length = alram.getAnnexList().size() > 3 ? 3 : alram.getAnnexList().size();
            for (int i = 0; i < length; i++) {
                AlarmListBean.Alarm.Annex annex = alram.getAnnexList().get(i);
                String fileThumbPath = annex.getFileThumbPath();
                // Attachments with an empty thumbnail path are skipped, so their slot is neither
                // made visible nor tagged.
                if (!CommonUtil.isEmpty(fileThumbPath)) {
                    simpleDraweeViews.get(i).setVisibility(View.VISIBLE);
                    // The tag is the only link between a slot and its image path; clickImage
                    // depends on it.
                    simpleDraweeViews.get(i).setTag(fileThumbPath);
                    ImageUtil.loadThumbImg(simpleDraweeViews.get(i), fileThumbPath);
                }
            }
        }
    }


    @OnClick({R.id.iv_add_location_img, R.id.iv_add_location_img2, R.id.iv_add_location_img3})
    void clickImage(SimpleDraweeView sdvv) {
        // Passes the thumbnail path stored in the tapped view's tag to the picture viewer.
        ActivityUtil.showActivity(this, PicViewerActivity.class,
                PicViewerActivity.NewIntent((String) sdvv.getTag(), 0, null).getExtras());

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm_info;
    }
}
