/*
 * Debounced click handler that passes the tapped view to the fragment's tvToPayClick, the same
 * entry BuyPayCallback uses for a retry.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyPayClick extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyPayClick(BuyFragment_ViewBinding binding, BuyFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.tvToPayClick(view);
    }

}
