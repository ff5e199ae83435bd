/*
 * Like the plain expiry callback, but marks the returned expiry data before showing the expiry
 * dialog, so the dialog can tell this path from the other. Failures are ignored.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.entity.ExpireBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class SpeedExpireMarkCallback extends BaseResultCallback<ApiResponse<ExpireBean>> {
  final SpeedFragment fragment;

  SpeedExpireMarkCallback(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(ApiException e) {

  }

  @Override
  public void onSuccess(ApiResponse<ExpireBean> response) {
    // Sets the flag on the response object itself, before it is passed to the dialog.
    response.data.setMark(true);
    Navigator.showExpireDialog(fragment.getActivity(), response.data);
  }
}
