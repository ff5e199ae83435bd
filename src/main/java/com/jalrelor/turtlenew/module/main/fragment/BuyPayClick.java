package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the pay button to tvToPayClick, the same entry point the payment retry uses.
 */
class BuyPayClick extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyPayClick(BuyFragment_ViewBinding _pViewBinding, BuyFragment _pBuyFragment) {
        super();
        this.binding = _pViewBinding;
        this.fragment = _pBuyFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.tvToPayClick(view);
    }

}
