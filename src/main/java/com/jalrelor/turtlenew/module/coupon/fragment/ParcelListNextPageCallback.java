/*
 * Handles the response to a load-more request for parcels. A non-empty page is appended to
 * parcelList, the adapter is redrawn, and page goes up by one. The isFirstLoad flag is shared with
 * the first-page callback, so whichever response comes first hides the loading view.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.entity.ParcelListBean;

class ParcelListNextPageCallback extends BaseResultCallback<ApiResponse<ParcelListBean>> {

  final ParcelListFragment fragment;

  ParcelListNextPageCallback(ParcelListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onData(ApiResponse<ParcelListBean> response) {
    if (fragment.isFirstLoad) {
      fragment.hideLoading();
      fragment.isFirstLoad = false;
    }
    ParcelListBean bean = response.data;
    // A null or empty page adds nothing and keeps page as it is; finishLoad still stops the
    // footer.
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
    // Failure closes the load-more state after 2000 ms.
    fragment.mRereshLayout.finishLoadMore(2000);
  }
}
