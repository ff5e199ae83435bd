/*
 * Passes each animated value to an IntCallback; the Integer cast holds because animateColor tweens
 * int colours through ArgbEvaluator.
 */
package com.jalrelor.turtlenew.util.animation;

import android.animation.ValueAnimator;

class IntUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final IntCallback callback;

  IntUpdateListener(IntCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    callback.onValue((Integer) animation.getAnimatedValue());
  }
}
