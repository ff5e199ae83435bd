package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler that forwards to the fragment's shared onViewClicked; the passed view identifies
 * the control.
 */
class BuyAdClick extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyAdClick(BuyFragment_ViewBinding binding, BuyFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
