/*
 * Debounced click handler that the generated binding attaches to the coupon area of the buy
 * screen.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a coupon-area tap to onCouponClicked, which takes no view argument.
 */
class BuyCouponClick extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyCouponClick(BuyFragment_ViewBinding binding, BuyFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Butter Knife calls doClick only for clicks that pass its debounce, so a quick double tap
     * reaches onCouponClicked once.
     */
    @Override
    public void doClick(View view) {
        fragment.onCouponClicked();
    }

}
