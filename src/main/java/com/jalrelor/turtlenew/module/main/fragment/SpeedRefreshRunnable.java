package com.jalrelor.turtlenew.module.main.fragment;

/**
 * Runs the speed fragment's four refresh requests in a fixed order: expiry info, notice,
 * membership tip, then daily activity.
 */
class SpeedRefreshRunnable implements Runnable {
  final SpeedFragment fragment;

  SpeedRefreshRunnable(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.fetchExpireInfo();
    fragment.fetchNotice();
    fragment.fetchMembershipTip();
    fragment.fetchEverydayActivity();
  }
}
