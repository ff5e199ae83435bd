/*
 * Shows the membership dialog on success, with a message built from two string resources around
 * the returned title. Failures are ignored.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.MemberShipBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class SpeedMembershipCallback
    extends BaseResultCallback<ApiResponse<MemberShipBean>> {
  final SpeedFragment fragment;

  SpeedMembershipCallback(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(ApiException e) {

  }

  @Override
  public void onSuccess(ApiResponse<MemberShipBean> response) {
    // The text is the first resource, then the title, then the second resource, joined with no
    // added spaces.
    Navigator.showShipDialog(
        fragment.baseActivity,
        fragment.getString(R.string.t_your_membership_will_be)
            + response.data.getTitle()
            + fragment.getString(R.string.t_expire));
  }
}
