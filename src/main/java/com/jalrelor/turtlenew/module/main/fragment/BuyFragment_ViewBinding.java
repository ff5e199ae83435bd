/*
 * Binds BuyFragment's views and click handlers to a root view. The constructor looks up each view
 * by id and stores it in the fragment's matching field. For clickable views it also sets a
 * DebouncingOnClickListener that calls the fragment method. The description strings name the field
 * or method in the error raised when a required view is absent or of the wrong type. unbind
 * reverses all this once: it nulls the fields, removes each listener and clears target, so a
 * second call throws.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.module.main.widget.Ad2View;

public class BuyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private BuyFragment target;

  /**
   * Each of these view fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131362436;

  private View view2131362206;

  private View view2131362015;

  private View view2131362016;

  private View view2131362204;

  private View view2131362211;

  private View view2131362207;

  private View view2131362434;

  /**
   * Every id listed here is required, so the source must be the fragment's inflated content.
   */
  @UiThread
  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    this.target = target;

    View view;
    target.mListBuy = Utils.findRequiredViewAsType(source, R.id.list_buy, "field 'mListBuy'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'tvToPayClick'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    view2131362436 = view;
    // The anonymous listeners hold the final target, which is why unbind has to remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvToPayClick(p0);
      }
    });
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
    target.mIvPayText = Utils.findRequiredViewAsType(source, R.id.iv_pay_text, "field 'mIvPayText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon' and method 'onCouponClicked'");
    target.mRlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'mRlCoupon'", RelativeLayout.class);
    view2131362206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponClicked();
      }
    });
    // Both first-ad views route to onViewClicked with the clicked view, and that method switches
    // on its id.
    view = Utils.findRequiredView(source, R.id.iv_ad1, "field 'mIvAd1' and method 'onViewClicked'");
    target.mIvAd1 = Utils.castView(view, R.id.iv_ad1, "field 'mIvAd1'", ImageView.class);
    view2131362015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad1_visibility, "field 'mIvAd1Visibility' and method 'onViewClicked'");
    target.mIvAd1Visibility = Utils.castView(view, R.id.iv_ad1_visibility, "field 'mIvAd1Visibility'", ImageView.class);
    view2131362016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlAd1Bg = Utils.findRequiredViewAsType(source, R.id.rl_ad1_bg, "field 'mRlAd1Bg'", RCRelativeLayout.class);
    // The Alipay, WeChat and Google Pay rows all call payWayClick, passing the row itself.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'mRlAlipay' and method 'payWayClick'");
    target.mRlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'mRlAlipay'", RelativeLayout.class);
    view2131362204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weichat, "field 'mRlWeichat' and method 'payWayClick'");
    target.mRlWeichat = Utils.castView(view, R.id.rl_weichat, "field 'mRlWeichat'", RelativeLayout.class);
    view2131362211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_google_pay, "field 'mRlGooglePay' and method 'payWayClick'");
    target.mRlGooglePay = Utils.castView(view, R.id.rl_google_pay, "field 'mRlGooglePay'", RelativeLayout.class);
    view2131362207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWayClick(p0);
      }
    });
    target.mSrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mSrollLayout'", ScrollView.class);
    target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
    target.mLlAdBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_ad_bottom1, "field 'mLlAdBottom1'", LinearLayout.class);
    target.mLlAdBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_ad_bottom2, "field 'mLlAdBottom2'", LinearLayout.class);
    // This view has no field in the fragment; it is kept only so that its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_to_bottom, "method 'toBottomView'");
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBottomView();
      }
    });
    // The list keeps this order, which payWayClick indexes as 0 Alipay, 1 WeChat and 2 Google Pay.
    target.mPayWayList = Utils.listOf(
        Utils.findRequiredView(source, R.id.iv_alipay_click, "field 'mPayWayList'"), 
        Utils.findRequiredView(source, R.id.iv_wechat_click, "field 'mPayWayList'"), 
        Utils.findRequiredView(source, R.id.iv_google_pay_click, "field 'mPayWayList'"));
    // The four foot ad views, in the order that initFootAds fills them.
    target.mFootAdViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ad_foot_1, "field 'mFootAdViews'", Ad2View.class), 
        Utils.findRequiredViewAsType(source, R.id.ad_foot_2, "field 'mFootAdViews'", Ad2View.class), 
        Utils.findRequiredViewAsType(source, R.id.ad_foot_3, "field 'mFootAdViews'", Ad2View.class), 
        Utils.findRequiredViewAsType(source, R.id.ad_foot_4, "field 'mFootAdViews'", Ad2View.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that are gone.
    target.mListBuy = null;
    target.mTvMoney = null;
    target.mTvToPay = null;
    target.mTvCouponNum = null;
    target.mIvPayText = null;
    target.mRlCoupon = null;
    target.mIvAd1 = null;
    target.mIvAd1Visibility = null;
    target.mRlAd1Bg = null;
    target.mRlAlipay = null;
    target.mRlWeichat = null;
    target.mRlGooglePay = null;
    target.mSrollLayout = null;
    target.mTvAdTitle = null;
    target.mLlAdBottom1 = null;
    target.mLlAdBottom2 = null;
    target.mPayWayList = null;
    target.mFootAdViews = null;

    // Removing the listeners breaks the link from each view back to the fragment held inside its
    // listener.
    view2131362436.setOnClickListener(null);
    view2131362436 = null;
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    view2131362015.setOnClickListener(null);
    view2131362015 = null;
    view2131362016.setOnClickListener(null);
    view2131362016 = null;
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
    view2131362211.setOnClickListener(null);
    view2131362211 = null;
    view2131362207.setOnClickListener(null);
    view2131362207 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
  }
}
