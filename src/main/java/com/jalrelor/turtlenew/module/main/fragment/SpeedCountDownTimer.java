/*
 * Timer that stops speed mode on the speed fragment when its time runs out; the ticks in between
 * do nothing.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.os.CountDownTimer;

class SpeedCountDownTimer extends CountDownTimer {
  final SpeedFragment fragment;

  /**
   * Total time and tick interval are in milliseconds, as for any CountDownTimer.
   */
  SpeedCountDownTimer(SpeedFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onTick(long millisUntilFinished) {

  }

  @Override
  public void onFinish() {
    fragment.stopSpeed();
  }
}
