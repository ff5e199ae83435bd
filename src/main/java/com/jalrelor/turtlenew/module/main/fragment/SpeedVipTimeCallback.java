/*
 * Handles the reply to the request that starts speed mode. On failure it stops the countdown,
 * resets the state and picks a response from the error code. On success it starts the countdown
 * with the returned duration, stores the data on the fragment, and either asks for VPN permission
 * and continues as if the result came back, or refreshes the line.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.VipTimeBean;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

class SpeedVipTimeCallback extends BaseResultCallback<ApiResponse<VipTimeBean>> {
  final SpeedFragment fragment;

  SpeedVipTimeCallback(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(ApiException e) {
    // Reset comes first for every failure, so the screen leaves speed mode whichever message
    // follows.
    fragment.startCountDown(0);
    fragment.setSpeedState(0);
    // Code 1 opens the VIP tip dialog, 4 the binding tip, 2 shows an expiry toast and logs out, 10
    // the real-name dialog; any other code toasts the server message.
    if (e.getCode() == 1) {
      Navigator.showVipPowerTipDialog(fragment.getActivity());
    } else if (e.getCode() == 4){
      Navigator.showWechatBindTipDialog(fragment.getActivity());
    } else if (e.getCode() == 2) {
      ToastUtil.showToast(fragment.getString(R.string.t_your_account_has_expired));
      fragment.logoutToLogin();
    } else if (e.getCode() == 10) {
      Navigator.showRealNameAuthDialog(fragment.getActivity());
    } else {
      ToastUtil.showToast(e.getMsg());
    }
  }

  @Override
  public void onSuccess(ApiResponse<VipTimeBean> response) {
    // A success with no data is treated as a failed start: the state goes back to 0 and nothing
    // else happens.
    if (response.data != null) {
      fragment.startCountDown(response.data.getVipDuration());
    } else {
      fragment.setSpeedState(0);
      return;
    }
    // Stored only after the countdown has started, and kept so the fragment can read it later.
    fragment.vipTime = response.data;
    if (fragment.vipTime.getCloseVpn().equals("1")) {
      // VpnService.prepare returns an intent when the user must still give consent, and null when
      // permission is already granted.
      Intent intent = VpnService.prepare(fragment.baseActivity);
      if (intent != null) {
        fragment.getActivity().startActivityForResult(intent, MainActivityV2.REQUEST_VPN_PERMISSION);
      } else {
        // Permission is already held, so the fragment's result handler is called directly with
        // RESULT_OK, the same path a granted request would take.
        fragment.onActivityResult(0, Activity.RESULT_OK, null);
      }
    } else {
      // Any closeVpn value other than "1" skips the VPN step and only refreshes the line.
      fragment.refreshLine();
    }
  }
}
