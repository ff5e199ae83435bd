/*
 * Click handler for the coupon switch fragment that opens the add-coupon dialog through Navigator
 * on the fragment's activity, passing an empty string.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import android.view.View;

import com.jalrelor.turtlenew.navigation.Navigator;

class CouponSwitchClickListener implements View.OnClickListener {

  final CouponSwitchFragment fragment;

  CouponSwitchClickListener(CouponSwitchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Navigator.showAddCouponDialog(fragment.getActivity(), "");
  }
}
