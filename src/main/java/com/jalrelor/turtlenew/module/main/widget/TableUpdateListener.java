package com.jalrelor.turtlenew.module.main.widget;

import android.animation.ValueAnimator;

/**
 * The animator must produce Float values, or the cast in onAnimationUpdate throws
 * ClassCastException.
 */
class TableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final TableView tableView;

  TableUpdateListener(TableView tableView) {
    this.tableView = tableView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Copies the 0-to-1 animated value into animProgress, then redraws so the series widen.
    tableView.animProgress = (Float) valueAnimator.getAnimatedValue();
    // Without invalidate, the new progress is not drawn until some other redraw happens.
    tableView.invalidate();
  }
}
