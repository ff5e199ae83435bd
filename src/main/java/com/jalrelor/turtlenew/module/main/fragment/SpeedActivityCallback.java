/*
 * Shows the activity dialog with the returned data when the activity request succeeds. A failed
 * request is ignored, so no dialog and no error message appear.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.entity.ActivityBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class SpeedActivityCallback extends BaseResultCallback<ApiResponse<ActivityBean>> {
  final SpeedFragment fragment;

  SpeedActivityCallback(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(ApiException e) {

  }

  @Override
  public void onSuccess(ApiResponse<ActivityBean> response) {
    Navigator.showActivityNewDialog(fragment.getActivity(), response.data);
  }
}
