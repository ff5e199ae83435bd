package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler that forwards to the fragment's shared onViewClicked, which tells controls apart
 * by the passed view; debouncing drops rapid repeat taps.
 */
class SelLineLayoutClickListener extends DebouncingOnClickListener {
    /**
     * Every tap that the debouncer lets through ends up in onViewClicked. A second tap made before
     * the debouncer resets is dropped before doClick.
     */
    final SpeedFragment_ViewBinding binding;
    final SpeedFragment fragment;

    SelLineLayoutClickListener(SpeedFragment_ViewBinding binding, SpeedFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is handed on unchanged, because the fragment picks the control by this view.
        fragment.onViewClicked(view);
    }

}
