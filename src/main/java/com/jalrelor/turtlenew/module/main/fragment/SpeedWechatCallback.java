/*
 * Shows the subscribe dialog with the returned subscription data when the request succeeds.
 * Failures are ignored, so no dialog and no error message appear.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.entity.WechatSubscriptiBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class SpeedWechatCallback extends BaseResultCallback<ApiResponse<WechatSubscriptiBean>> {
  final SpeedFragment fragment;

  SpeedWechatCallback(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(ApiException e) {

  }

  @Override
  public void onSuccess(ApiResponse<WechatSubscriptiBean> response) {
    Navigator.showWechatSubscribeDialog(fragment.getActivity(), response.data);
  }
}
