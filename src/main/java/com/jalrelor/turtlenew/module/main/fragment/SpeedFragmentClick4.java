package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler that forwards to the fragment's shared onViewClicked, which tells controls apart
 * by the passed view; debouncing drops rapid repeat taps.
 */
class SpeedFragmentClick4 extends DebouncingOnClickListener {
    final SpeedFragment_ViewBinding binding;
    final SpeedFragment fragment;

    SpeedFragmentClick4(SpeedFragment_ViewBinding _pViewBinding, SpeedFragment _pSpeedFragment) {
        super();
        this.binding = _pViewBinding;
        this.fragment = _pSpeedFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
