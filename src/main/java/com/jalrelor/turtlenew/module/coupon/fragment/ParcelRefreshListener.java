package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.annotation.NonNull;

/**
 * Forwards pull-to-refresh to the parcel fragment.
 */
class ParcelRefreshListener implements com.scwang.smartrefresh.layout.c.d_2 {

  final ParcelListFragment fragment;

  ParcelRefreshListener(ParcelListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a_(@NonNull com.scwang.smartrefresh.layout.a.j refreshlayout) {
    fragment.refresh();
  }
}
