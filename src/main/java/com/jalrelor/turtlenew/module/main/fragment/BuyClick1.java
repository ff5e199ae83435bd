package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler that forwards to the fragment's shared onViewClicked; the passed view identifies
 * the control.
 */
class BuyClick1 extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyClick1(BuyFragment_ViewBinding _pViewBinding, BuyFragment _pBuyFragment) {
        super();
        this.binding = _pViewBinding;
        this.fragment = _pBuyFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
