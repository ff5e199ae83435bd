package com.jalrelor.turtlenew.module.pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

/**
 * Binds the package grid and the coupon row, whose tap goes to onViewClicked.
 */
public class PayListFragment_ViewBinding implements Unbinder {
    private PayListFragment target;

    private View viewRlCoupon;

    @UiThread
    public PayListFragment_ViewBinding(final PayListFragment target, View source) {
        this.target = target;

        View view;
        target.mListBuy = Utils.findRequiredViewAsType(source, R.id.list_buy, "field 'mListBuy'", RecyclerView.class);
        target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
        target.mIvPayText = Utils.findRequiredViewAsType(source, R.id.iv_pay_text, "field 'mIvPayText'", ImageView.class);
        // The same view is both a field and the click target. It is looked up once, then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon' and method 'onViewClicked'");
        target.mRlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'mRlCoupon'", RelativeLayout.class);
        viewRlCoupon = view;
        // Taps go through PayListClickListener to onViewClicked.
        view.setOnClickListener(new PayListClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PayListFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListBuy = null;
        target.mTvCouponNum = null;
        target.mIvPayText = null;
        target.mRlCoupon = null;

        // Clearing the listener drops its references to the binding and the fragment.
        viewRlCoupon.setOnClickListener(null);
        viewRlCoupon = null;
    }
}
