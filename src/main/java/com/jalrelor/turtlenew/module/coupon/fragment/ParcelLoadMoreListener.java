package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.annotation.NonNull;

/**
 * Forwards load-more to the parcel fragment.
 */
class ParcelLoadMoreListener implements com.scwang.smartrefresh.layout.c.b_2 {

  final ParcelListFragment fragment;

  ParcelLoadMoreListener(ParcelListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
    fragment.loadMore();
  }
}
