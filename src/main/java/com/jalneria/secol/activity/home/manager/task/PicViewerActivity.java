/*
 * Shows one picture from a local path or a URI and offers a delete action that reports back to the
 * caller instead of deleting anything itself. NewIntent packs the address, a mode and an optional
 * id. initData reads them, loads the image fitted to the view, and shows the delete label only in
 * delete mode or when an id was passed. onDelete returns the address, plus the id if one is
 * present, with RESULT_OK.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.global.BundleKey;

import java.io.File;

/**
 * 查看图片；可删除时返回 RESULT_OK，带回图片地址和图片 id
 */
public class PicViewerActivity extends BaseActivity {

    /**
     * 0 只查看，1 可删除
     */
    public static final String PIC_MODE = "PIC_MODE";

    @BindView(R.id.sdv_pic)
    SimpleDraweeView mSdvPic;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    private String mPicUrl;

    public static Intent NewIntent(String picUrl, int mode, Integer dataId) {
        Intent intent = new Intent();
        intent.putExtra(BundleKey.PIC_URL, picUrl);
        intent.putExtra(PIC_MODE, mode);
        // The id extra is added only when given, because initData and onDelete test whether the
        // key is present, not what its value is.
        if (dataId != null) {
            intent.putExtra(BundleKey.PIC_DATA_ID, dataId.intValue());
        }
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pic_viewer;
    }

    @Override
    public void initData() {
        setTitleText("查看图片");
        showBack();
        Bundle extras = getIntent().getExtras();
        // This stays false when the intent has no extras at all.
        boolean deletable = false;
        if (extras != null) {
            mPicUrl = extras.getString(BundleKey.PIC_URL);
            // 带图片 id 打开的图片（如任务处理的图片）也可删除
            deletable = extras.getInt(PIC_MODE, 0) == 1 || extras.containsKey(BundleKey.PIC_DATA_ID);
        }
        if (!TextUtils.isEmpty(mPicUrl)) {
            // A leading slash is taken as a file path, so "/sdcard/a.jpg" becomes a file URI;
            // anything else, such as an http address, is parsed as it is.
            Uri uri = mPicUrl.startsWith("/") ? Uri.fromFile(new File(mPicUrl)) : Uri.parse(mPicUrl);
            mSdvPic.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            mSdvPic.setImageURI(uri);
        }
        mTvDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_delete)
    public void onDelete() {
        Intent data = new Intent();
        data.putExtra(BundleKey.PIC_URL, mPicUrl);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(BundleKey.PIC_DATA_ID)) {
            data.putExtra(BundleKey.PIC_DATA_ID, extras.getInt(BundleKey.PIC_DATA_ID));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
