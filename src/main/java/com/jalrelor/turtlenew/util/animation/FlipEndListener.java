/*
 * Runs the second half of the flip begun by AnimationHelper.flipViews: when the first rotation
 * ends, it hides the view that just turned edge-on, starts the second rotation and shows the view
 * that rotation turns in. It holds both views and both animators, and only the end callback does
 * any work.
 */
package com.jalrelor.turtlenew.util.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

class FlipEndListener implements Animator.AnimatorListener {

  final View           visibleView;
  final View           invisibleView;
  final ObjectAnimator visToInvis;
  final ObjectAnimator invisToVis;

  FlipEndListener(View visibleView, View invisibleView, ObjectAnimator visToInvis,
                  ObjectAnimator invisToVis) {
    this.visibleView = visibleView;
    this.invisibleView = invisibleView;
    this.visToInvis = visToInvis;
    this.invisToVis = invisToVis;
  }

  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Visibility is read again here, so this picks the same view to reveal as flipViews did;
    // visToInvis already targets that view.
    if (visibleView.getVisibility() == View.GONE) {
      invisibleView.setVisibility(View.GONE);
      this.visToInvis.start();
      visibleView.setVisibility(View.VISIBLE);
    } else {
      visibleView.setVisibility(View.GONE);
      this.visToInvis.start();
      invisibleView.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}
