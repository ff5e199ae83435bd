/*
 * Bridges the SmartRefreshLayout pull-down gesture to the coupon fragment: each refresh event
 * calls its refresh and ignores the layout argument.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.annotation.NonNull;

class CouponRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

  final CouponListTitleFragment fragment;

  CouponRefreshListener(CouponListTitleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
    fragment.refresh();
  }
}
