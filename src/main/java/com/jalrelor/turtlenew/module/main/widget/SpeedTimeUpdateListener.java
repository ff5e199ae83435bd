/*
 * Animator callback for SpeedTimeView.startAnimation: each frame copies the animated float (0 to
 * 1) into the view's progress field and invalidates, so the clip widens.
 */
package com.jalrelor.turtlenew.module.main.widget;

import android.animation.ValueAnimator;

class SpeedTimeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final SpeedTimeView            timeView;

  SpeedTimeUpdateListener(SpeedTimeView timeView) {
    this.timeView = timeView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    timeView.progress = (Float) valueAnimator.getAnimatedValue();
    timeView.invalidate();
  }
}
