/*
 * Applies each integer from AnimationHelper.animateHeight as the view's layout height, so the view
 * is laid out again every frame.
 */
package com.jalrelor.turtlenew.util.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final View view;

  HeightUpdateListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The Integer cast relies on the animator being built with ValueAnimator.ofInt.
    int value = (Integer) animation.getAnimatedValue();
    ViewGroup.LayoutParams params = this.view.getLayoutParams();
    params.height = value;
    // Passing the params back through setLayoutParams requests the layout pass that changing the
    // field alone would not.
    this.view.setLayoutParams(params);
  }
}
