package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the tap to toBottomView and passes no view.
 */
class BuyBottomClick extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyBottomClick(BuyFragment_ViewBinding _pViewBinding, BuyFragment _pBuyFragment) {
        super();
        this.binding = _pViewBinding;
        this.fragment = _pBuyFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toBottomView();
    }

}
