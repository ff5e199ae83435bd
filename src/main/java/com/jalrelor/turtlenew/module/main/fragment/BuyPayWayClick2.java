package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of three payment-method controls, all sharing payWayClick, which tells them apart by the
 * passed view.
 */
class BuyPayWayClick2 extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyPayWayClick2(BuyFragment_ViewBinding _pViewBinding, BuyFragment _pBuyFragment) {
        super();
        this.binding = _pViewBinding;
        this.fragment = _pBuyFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.payWayClick(view);
    }

}
