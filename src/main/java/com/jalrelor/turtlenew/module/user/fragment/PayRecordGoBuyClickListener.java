package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by ButterKnife's base class, so a quick second tap does not call onViewClicked again.
 */
class PayRecordGoBuyClickListener extends DebouncingOnClickListener{
    /**
     * Kept with the fragment; a click only uses the fragment.
     */
    final PayRecordFragment_ViewBinding binding;
    final PayRecordFragment fragment;

    PayRecordGoBuyClickListener(PayRecordFragment_ViewBinding binding, PayRecordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Runs only for a tap the base class lets through, and passes the tapped view on as it is.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
