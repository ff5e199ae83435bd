package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of three payment-method controls, all sharing payWayClick, which tells them apart by the
 * passed view.
 */
class BuyAlipayClick extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyAlipayClick(BuyFragment_ViewBinding binding, BuyFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.payWayClick(view);
    }

}
