package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.annotation.NonNull;

/**
 * Pull-to-refresh hook that forwards to the fragment's refresh().
 */
class CouponRefreshListener implements com.scwang.smartrefresh.layout.c.d_2 {

  final CouponListTitleFragment fragment;

  CouponRefreshListener(CouponListTitleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a_(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
    fragment.refresh();
  }
}
