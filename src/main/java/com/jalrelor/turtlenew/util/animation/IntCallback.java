package com.jalrelor.turtlenew.util.animation;

public interface IntCallback {

  /**
   * A callback that gets integer values.
   */
  void onValue(int value);
}
