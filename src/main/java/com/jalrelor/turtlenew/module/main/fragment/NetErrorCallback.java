/*
 * Restarts the network-error fragment whenever the start sequence reports a result, whatever the
 * step, error code or message.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.entity.HomeInitBean;
import com.jalrelor.turtlenew.module.start.StartCallback;
import com.jalrelor.turtlenew.module.start.StartStep;

class NetErrorCallback implements StartCallback {
  final NetErrorFragment fragment;

  NetErrorCallback(NetErrorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onInitResult(StartStep step, int errorCode, String message, HomeInitBean data) {
    // Error code and data are not checked: success and failure both lead to the same retry.
    fragment.retry();
  }
}
