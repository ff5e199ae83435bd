/*
 * Receives the parcel list response for a first-page request and appends its items to the
 * fragment's parcelList. The page counter advances only when items arrived.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.entity.ParcelListBean;

class ParcelListFirstPageCallback extends BaseResultCallback<ApiResponse<ParcelListBean>> {

  final ParcelListFragment fragment;

  ParcelListFirstPageCallback(ParcelListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onData(ApiResponse<ParcelListBean> response) {
    // Either outcome hides the initial loading view once and clears the shared isFirstLoad flag.
    if (fragment.isFirstLoad) {
      fragment.hideLoading();
      fragment.isFirstLoad = false;
    }
    ParcelListBean bean = response.data;
    // A null or empty page appends nothing and leaves page unchanged, yet finishLoad still ends
    // loading.
    if (bean.getData() == null || bean.getData().size() == 0) {
      fragment.finishLoad();
      return;
    }
    fragment.page++;
    fragment.parcelList.addAll(bean.getData());
    fragment.parcelAdapter.notifyDataSetChanged();
    fragment.finishLoad();
  }

  @Override
  public void onFail(ApiException e) {
    super.onFail(e);
    if (fragment.isFirstLoad) {
      fragment.hideLoading();
      fragment.isFirstLoad = false;
    }
    // On failure the refresh indicator closes after 2000 ms and the current parcels stay listed.
    fragment.mRereshLayout.finishRefresh(2000);
  }
}
