/*
 * Bridges the SmartRefreshLayout pull-up gesture to the coupon fragment: each load-more event
 * calls its loadMore and ignores the layout argument.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.annotation.NonNull;

class CouponLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

  final CouponListTitleFragment fragment;

  CouponLoadMoreListener(CouponListTitleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
    fragment.loadMore();
  }
}
