/*
 * Supplies the pages of an image banner. Each page is a full-size SimpleDraweeView created in code
 * rather than inflated from a layout. Each bind loads the matching BannerEntity's image into that
 * view through ImageUtil.
 */
package com.jalneria.secol.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalneria.secol.model.AppManage.BannerListBean;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CBannerImageAdapter
        extends BannerAdapter<BannerListBean.BannerEntity, CBannerImageAdapter.BannerViewHolder> {

    public CBannerImageAdapter(List<BannerListBean.BannerEntity> data) {
        super(data);
    }

    //此方法用于返回布局，使用者可以更加自由的构建 item;
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView draweeView = new SimpleDraweeView(parent.getContext());
        // MATCH_PARENT in both directions makes the image fill the whole banner page.
        draweeView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // CENTER_CROP fills the page without distortion and crops the edges that do not fit the
        // page's aspect ratio.
        draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(draweeView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerListBean.BannerEntity data,
                           int position, int size) {
        ImageUtil.loadImg(holder.imageView, data.getImage());
    }

    /**
     * Keeps a typed reference to the root view, so binding needs no lookup or cast.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;

        public BannerViewHolder(SimpleDraweeView view) {
            super(view);
            this.imageView = view;
        }
    }
}
