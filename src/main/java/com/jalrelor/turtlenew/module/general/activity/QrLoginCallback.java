/*
 * Success handler for the QR login request: it shows a login-success toast and finishes the
 * scanner activity. Failures fall to the base callback, since onFail is not overridden.
 */
package com.jalrelor.turtlenew.module.general.activity;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

class QrLoginCallback extends BaseResultCallback<ApiResponse<Void>> {

  final QrGetActivity activity;

  QrLoginCallback(QrGetActivity activity) {
    this.activity = activity;
  }

  @Override public void onData(ApiResponse<Void> data) {
    ToastUtil.show("登录成功！");
    activity.finish();
  }
}
