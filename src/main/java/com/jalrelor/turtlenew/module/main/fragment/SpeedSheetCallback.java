/*
 * Ties the speed screen's bottom sheet to the fragment's speed state: it locks the sheet unless
 * the state is 2, and fades views as the sheet slides.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class SpeedSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  final SpeedFragment fragment;

  SpeedSheetCallback(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStateChanged(@NonNull View bottomSheet, int newState) {
    // Any drag while the state is not 2 snaps the sheet back to collapsed, so in practice it can
    // only be opened in state 2.
    if (newState == BottomSheetBehavior.STATE_DRAGGING && fragment.speedState != 2) {
      fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    // On each collapse the slide arrows are shown only in state 2; INVISIBLE keeps their space in
    // the layout.
    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
      if (fragment.speedState == 2) {
        fragment.mIvSpeedSlideDown.setVisibility(View.VISIBLE);
        fragment.mIvSpeedSlideUp.setVisibility(View.VISIBLE);
      } else {
        fragment.mIvSpeedSlideDown.setVisibility(View.INVISIBLE);
        fragment.mIvSpeedSlideUp.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    // slideOffset goes from 0 when collapsed to 1 when expanded. At 0.25, the up arrow's alpha is
    // 0.75 and the ping row, down arrow, delay line and time view are at 0.25.
    fragment.mIvSpeedSlideUp.setAlpha(1.00f - slideOffset);
    fragment.mLlPing.setAlpha(slideOffset);
    fragment.mIvSpeedSlideDown.setAlpha(slideOffset);
    fragment.mTvDelayLine.setAlpha(slideOffset);
    fragment.mSpeedTimeView.setAlpha(slideOffset);
  }
}
