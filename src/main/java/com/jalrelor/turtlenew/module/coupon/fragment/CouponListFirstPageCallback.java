/*
 * Receives the coupon list response for a first-page request and appends its items to the
 * fragment's couponList, which the adapter shows. The page counter goes up by one only when items
 * arrived.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.entity.CouponListBean;

class CouponListFirstPageCallback extends BaseResultCallback<ApiResponse<CouponListBean>> {

  final CouponListTitleFragment fragment;

  CouponListFirstPageCallback(CouponListTitleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onData(ApiResponse<CouponListBean> response) {
    // Both outcomes hide the initial loading view once, then clear isFirstLoad so later responses
    // skip this step.
    if (fragment.isFirstLoad) {
      fragment.hideLoading();
      fragment.isFirstLoad = false;
    }
    CouponListBean bean = response.data;
    // A null or empty page appends nothing and leaves page as it is, but finishLoad still ends the
    // loading state.
    if (bean.getData() == null || bean.getData().size() == 0) {
      fragment.finishLoad();
      return;
    }
    fragment.page++;
    fragment.couponList.addAll(bean.getData());
    fragment.couponAdapter.notifyDataSetChanged();
    fragment.finishLoad();
  }

  @Override
  public void onFail(ApiException e) {
    super.onFail(e);
    if (fragment.isFirstLoad) {
      fragment.hideLoading();
      fragment.isFirstLoad = false;
    }
    // On failure the refresh indicator closes after 2000 ms and the items already in the list
    // stay.
    fragment.mRereshLayout.finishRefresh(2000);
  }
}
