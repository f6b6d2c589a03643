/*
 * Shows one work report read-only. The current user's name and today's date are filled in first,
 * then replaced by the report passed in the launch intent, along with up to three attachment
 * thumbnails. newIntent builds the Bundle the caller puts in the intent, getBundle reads it back
 * under the same key, and setView fills the views. A missing report stops after a toast and leaves
 * the defaults. Tapping a thumbnail opens the full image whose path setView stored in the view's
 * tag.
 */
package com.jalneria.secol.activity.home.daily;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.global.UserInfo;
import com.jalneria.secol.model.AppManage.DailyListBean;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.DateUtil;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.collect.Lists;

import java.util.List;

public class DailyInfoActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_time)
    EditText mTvTime;
    @BindView(R.id.tv_proc_txt)
    TextView mTvProcTxt;
    @BindView(R.id.tv_proc_tommrow)
    TextView mTvProcTommrow;
    @BindView(R.id.iv_add_location_img)
    SimpleDraweeView mIvAddLocationImg;
    @BindView(R.id.iv_add_location_img2)
    SimpleDraweeView mIvAddLocationImg2;
    @BindView(R.id.iv_add_location_img3)
    SimpleDraweeView mIvAddLocationImg3;
    private DailyListBean.Alarm mReportInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_daily_info;
    }

    @Override
    public void initData() {
        showBack();
        setTitleText("日报");


        mTvName.setText(UserInfo.getUserName());
        mTvTime.setText(DateUtil.parseNowDateDefault());

        // Lets long texts for today and tomorrow scroll inside their views.
        mTvProcTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvProcTommrow.setMovementMethod(ScrollingMovementMethod.getInstance());

        this.getBundle();

        // Without the parcelable, setView is skipped so it never dereferences a null report; the
        // screen keeps the user and date filled in above.
        if (mReportInfo == null) {
            showToast("日报数据错误");
            return;
        }
        this.setView();
    }

    /**
     * The "WORKREPORT" key must match the one getBundle reads; the returned Bundle goes into the
     * launch intent's extras.
     */
    public static Bundle newIntent(DailyListBean.Alarm reportBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("WORKREPORT", reportBean);
        return bundle;
    }

    public void getBundle() {
        Intent intent = getIntent();
        mReportInfo = intent.getParcelableExtra("WORKREPORT");
    }

    private void setView() {
        mTvName.setText(mReportInfo.getUserName());
        mTvTime.setText(mReportInfo.getAddTime());

        mTvProcTxt.setText(mReportInfo.getContentToday());
        mTvProcTommrow.setText(mReportInfo.getContentTomorrow());

        List<DailyListBean.Alarm.Annex> annexes = mReportInfo.getAnnexList();

        List<SimpleDraweeView> simpleDraweeViewsList = Lists.newArrayList(
                mIvAddLocationImg,
                mIvAddLocationImg2,
                mIvAddLocationImg3);

        if (annexes != null && annexes.size() > 0) {
            // Shows the smaller of the view count and the attachment count: five attachments fill
            // all three views, while two fill only the first two.
            int num = simpleDraweeViewsList.size() > annexes.size() ? annexes.size() : simpleDraweeViewsList.size();
            for (int i = 0; i < num; i++) {
                // An attachment with an empty path is skipped, so its view keeps the layout's
                // visibility and gets no tag; later attachments still go to their own index.
                if (!CommonUtil.isEmpty(annexes.get(i).getFilePath())) {
                    simpleDraweeViewsList.get(i).setVisibility(View.VISIBLE);
                    // The tag keeps the full-size path for onPhotoClick, while only the thumbnail
                    // path is loaded into the view.
                    simpleDraweeViewsList.get(i).setTag(annexes.get(i).getFilePath());

                    ImageUtil.loadThumbImg(simpleDraweeViewsList.get(i),
                            annexes.get(i).getFileThumbPath());
                }
            }
        }
    }

    @OnClick({R.id.iv_add_location_img, R.id.iv_add_location_img2, R.id.iv_add_location_img3})
    public void onPhotoClick(SimpleDraweeView simpleDraweeView) {
        // Passes mode 0 and awaits no result, unlike WriteDailyActivity, which passes 1 with a
        // request code.
        Intent intent = PicViewerActivity.NewIntent((String) simpleDraweeView.getTag(), 0, null);
        ActivityUtil.showActivity(this, PicViewerActivity.class, intent.getExtras());
    }

}
