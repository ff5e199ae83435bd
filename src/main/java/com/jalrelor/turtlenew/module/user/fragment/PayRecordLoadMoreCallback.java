/*
 * Appends the next page of pay records to PayRecordFragment after a load-more request. Every path
 * ends the load-more indicator after a 2000 ms delay and refreshes the empty view. Only a
 * non-empty page advances mPage, adds to mDataList and notifies mAdapter, so an empty page or a
 * failure leaves mPage unchanged.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import com.jalrelor.turtlenew.entity.PayRecordList;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class PayRecordLoadMoreCallback extends BaseResultCallback<ApiResponse<PayRecordList>> {

    final PayRecordFragment fragment;

    PayRecordLoadMoreCallback(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<PayRecordList> response) {
        fragment.mRereshLayout.finishLoadMore(2000);

        PayRecordList dataItem = response.data;
        if (dataItem.getListData() == null || dataItem.getListData().size() == 0) {
            fragment.updateEmptyView();
        } else {
            //加载成功，页码加一
            fragment.mPage += 1;
            fragment.mDataList.addAll(dataItem.getListData());
            fragment.mAdapter.notifyDataSetChanged();
            fragment.updateEmptyView();
        }
    }

    @Override
    public void onFail(ApiException exception) {
        fragment.mRereshLayout.finishLoadMore(2000);
        fragment.updateEmptyView();
    }
}
