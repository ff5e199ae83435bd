/*
 * Handles the response to a load-more request for coupons. A non-empty page is appended to the
 * shared couponList, the adapter is redrawn, and page goes up by one. The isFirstLoad flag is
 * shared with the first-page callback, so whichever response comes first hides the loading view.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.entity.CouponListBean;

class CouponListNextPageCallback extends BaseResultCallback<ApiResponse<CouponListBean>> {

  final CouponListTitleFragment fragment;

  CouponListNextPageCallback(CouponListTitleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onData(ApiResponse<CouponListBean> response) {
    if (fragment.isFirstLoad) {
      fragment.hideLoading();
      fragment.isFirstLoad = false;
    }
    CouponListBean bean = response.data;
    // A null or empty page adds nothing and does not move page; finishLoad still runs so the
    // footer stops loading.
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
    // Failure closes the load-more state after 2000 ms; already loaded items stay.
    fragment.mRereshLayout.finishLoadMore(2000);
  }
}
