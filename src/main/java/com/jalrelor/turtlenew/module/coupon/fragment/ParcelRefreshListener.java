/*
 * Bridges the SmartRefreshLayout pull-down gesture to the parcel fragment: each refresh event
 * calls refresh and ignores the layout argument.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.annotation.NonNull;

class ParcelRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

  final ParcelListFragment fragment;

  ParcelRefreshListener(ParcelListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
    fragment.refresh();
  }
}
