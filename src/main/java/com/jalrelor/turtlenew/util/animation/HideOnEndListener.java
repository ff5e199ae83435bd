/*
 * Sets the view to GONE when its pop-out animation ends, then passes the end event on to an
 * optional caller listener.
 */
package com.jalrelor.turtlenew.util.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnEndListener extends AnimatorListenerAdapter {

  final View                    view;
  final AnimatorListenerAdapter listener;

  HideOnEndListener(View view, AnimatorListenerAdapter listener) {
    this.view = view;
    this.listener = listener;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // Hiding first means the caller's listener already sees the view GONE; a null listener is
    // skipped.
    view.setVisibility(View.GONE);
    if (listener != null) {
      listener.onAnimationEnd(animation);
    }

  }
}
