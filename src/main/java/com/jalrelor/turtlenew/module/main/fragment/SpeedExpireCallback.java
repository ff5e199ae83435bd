/*
 * Shows the expiry dialog with the returned expiry data when the request succeeds. Failures are
 * ignored, so the user sees nothing in that case.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.entity.ExpireBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class SpeedExpireCallback extends BaseResultCallback<ApiResponse<ExpireBean>> {
  final SpeedFragment fragment;

  SpeedExpireCallback(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(ApiException e) {

  }

  @Override
  public void onSuccess(ApiResponse<ExpireBean> response) {
    Navigator.showExpireDialog(fragment.getActivity(), response.data);
  }
}
