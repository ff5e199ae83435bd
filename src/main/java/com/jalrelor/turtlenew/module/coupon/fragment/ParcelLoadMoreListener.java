/*
 * Bridges the SmartRefreshLayout pull-up gesture to the parcel fragment: each load-more event
 * calls loadMore and ignores the layout argument.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import android.support.annotation.NonNull;

class ParcelLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

  final ParcelListFragment fragment;

  ParcelLoadMoreListener(ParcelListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
    fragment.loadMore();
  }
}
