/*
 * Builds the indoor plan screen at run time: for each drawing entry passed in the intent it adds a
 * name label and a picture view to a vertical container. ImageUtil.loadImg draws each entry's
 * points and lines onto its plan image, and its callback resizes the view to the decoded bitmap's
 * proportions. newIntent packs the entries and the title. initView finds the container that
 * initData fills, so it must run first.
 */
package com.jalneria.secol.activity.inroom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.thirdLibs.util.DensityUtil;
import com.jalneria.secol.thirdLibs.util.ImageUtil;

import java.util.ArrayList;

/**
 * Indoor plan of a building on the duty route: one image per floor plan (scene data), with the
 * sign points drawn on it (signed, unsigned or abnormal) and the signed points joined in order.
 */
public class InRoomMapActivity extends BaseActivity {

    /**
     * These extra keys are shared by newIntent and initData.
     */
    private static final String DRAW_DATA = "DRAW_DATA";
    private static final String ROUTE_SCENE_NAME = "ROUTE_SCENE_NAME";

    private LinearLayout mLlContent;

    /**
     * The plans to draw and the building's name, as extras.
     */
    public static Intent newIntent(ArrayList<ImageUtil.DrawBitmapData> datas, String routeSceneName) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(DRAW_DATA, datas);
        intent.putExtra(ROUTE_SCENE_NAME, routeSceneName);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_in_room_map;
    }

    @Override
    protected void initView() {
        mLlContent = findViewById(R.id.ll_content);
    }

    @Override
    public void initData() {
        showBack();
        String name = getIntent().getStringExtra(ROUTE_SCENE_NAME);
        setTitleText(name == null ? "" : name);

        ArrayList<ImageUtil.DrawBitmapData> datas = getIntent().getParcelableArrayListExtra(DRAW_DATA);
        // With no entries the screen keeps only its title and an empty container.
        if (datas == null) {
            return;
        }
        // This is 10 dp converted to pixels, for example 30 px at density 3.0, and it is used as
        // the label padding with half of it below the name.
        int margin = DensityUtil.dip2px(this, 10);
        for (ImageUtil.DrawBitmapData data : datas) {
            TextView tvName = new TextView(this);
            tvName.setText(data.name == null ? "" : data.name);
            tvName.setTextColor(getResources().getColor(R.color.font_black));
            tvName.setTextSize(15);
            tvName.setPadding(margin, margin, margin, margin / 2);
            mLlContent.addView(tvName);

            // The view is final so the load callback can reach the view for this entry.
            final SimpleDraweeView ivPlan = new SimpleDraweeView(this);
            // A 4:3 placeholder ratio gives the view a height before the image loads, since its
            // height is wrap_content.
            ivPlan.setAspectRatio(4f / 3f);
            mLlContent.addView(ivPlan, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageUtil.loadImg(this, ivPlan, data.url, data.datas, data.lines, new ImageUtil.BitmapListener() {
                @Override
                public void onBitmap(final Bitmap bitmap) {
                    // The plan keeps its own proportions once it is decoded.
                    if (bitmap.getHeight() > 0) {
                        // The height check avoids dividing by zero, and post queues the change on
                        // the view's UI thread; for example, a 1200 by 800 bitmap gives a ratio of
                        // 1.5.
                        ivPlan.post(new Runnable() {
                            @Override
                            public void run() {
                                ivPlan.setAspectRatio(bitmap.getWidth() * 1f / bitmap.getHeight());
                            }
                        });
                    }
                }
            });
        }
    }
}
