/*
 * Looks up views inside a fragment's root view, stores them in the fragment's fields and wires
 * five of them to the fragment's click handlers through debounced listeners. The constructor lets
 * the superclass bind its own views first, then runs each lookup here. unbind undoes this: it
 * clears the fragment's fields, detaches the listeners it attached and finally delegates to the
 * superclass. The fragment reference held here serves as the bound flag, so unbind may run only
 * once per binding.
 */
package com.jalneria.secol.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.fragment.BaseFragment_ViewBinding;
import com.youth.banner.Banner;

public class ShangBanBanTaskFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ShangBanBanTaskFragment target;

  /**
   * Each clickable view is also kept in its own field, because unbind nulls the fragment's fields
   * before it removes the listeners.
   */
  private View downSelectView;

  private View titleView;

  private View moreVipView;

  private View moreView;

  private View serviceView;

  public ShangBanBanTaskFragment_ViewBinding(final ShangBanBanTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout or the view has the wrong type,
    // so a layout missing any of these ids fails at bind time, not on first use.
    target.mRvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'mRvTaskList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_down_img, "field 'mIvDownSelect' and method 'clickDownSelecte'");
    target.mIvDownSelect = Utils.castView(view, R.id.iv_down_img, "field 'mIvDownSelect'", ImageView.class);
    downSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownSelecte();
      }
    });
    // The title row and the down arrow both call the same handler, so a tap on either has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTilte' and method 'clickDownSelecte'");
    target.mRlTilte = Utils.castView(view, R.id.rl_title, "field 'mRlTilte'", RelativeLayout.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownSelecte();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more_vip, "field 'mRlMoreVip' and method 'onClickMoreVip'");
    target.mRlMoreVip = Utils.castView(view, R.id.rl_more_vip, "field 'mRlMoreVip'", RelativeLayout.class);
    moreVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'clickContact'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one receives the clicked view.
        target.clickContact(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onClickCustomerService'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomerService();
      }
    });
  }

  @Override
  public void unbind() {
    ShangBanBanTaskFragment target = this.target;
    // A second unbind, or an unbind after the binding was already released, fails here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTaskList = null;
    target.mIvDownSelect = null;
    target.mRlTilte = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.mFrameLayout = null;
    target.mRlMoreVip = null;
    target.mRlMore = null;
    target.mTvService = null;

    // Listeners are removed so the views stop holding the anonymous listeners, each of which
    // captures the fragment.
    downSelectView.setOnClickListener(null);
    downSelectView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    moreVipView.setOnClickListener(null);
    moreVipView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;

    // Superclass unbinding runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
