package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.annotation.NonNull;

/**
 * Load-more hook that forwards to the fragment's loadMore().
 */
class CouponLoadMoreListener implements com.scwang.smartrefresh.layout.c.b_2 {

  final CouponListTitleFragment fragment;

  CouponLoadMoreListener(CouponListTitleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
    fragment.loadMore();
  }
}
