/*
 * Debounced click handler, built by the Butter Knife binding, that forwards a tap to the
 * fragment's toBottomView whichever view was clicked.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyBottomClick extends DebouncingOnClickListener {
    final BuyFragment_ViewBinding binding;
    final BuyFragment fragment;

    BuyBottomClick(BuyFragment_ViewBinding binding, BuyFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Butter Knife calls doClick only for clicks that pass its debounce, so a rapid double tap
        // scrolls once.
        fragment.toBottomView();
    }

}
