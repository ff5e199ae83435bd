/*
 * Shows the gift-package dialog, but only when the response's show flag equals 1. Any other value,
 * and any failed request, show nothing.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.entity.GIftPackageShowBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class SpeedGiftPackageCallback
    extends BaseResultCallback<ApiResponse<GIftPackageShowBean>> {
  final SpeedFragment fragment;

  SpeedGiftPackageCallback(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(ApiException e) {

  }

  @Override
  public void onSuccess(ApiResponse<GIftPackageShowBean> result) {
    // Example: a show value of 0 or 2 skips the dialog; only exactly 1 opens it.
    if (result.data.getShow() == 1) {
      Navigator.showGiftPackageDialog(fragment.getActivity(), result.data);
    }
  }
}
