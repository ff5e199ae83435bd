/*
 * Replaces PayRecordFragment's list with the page returned by a refresh request. A non-empty page
 * clears mDataList, adds the new records and notifies mAdapter. An empty page or a failure only
 * refreshes the empty view and keeps the old list.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import com.jalrelor.turtlenew.entity.PayRecordList;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class PayRecordRefreshCallback extends BaseResultCallback<ApiResponse<PayRecordList>> {
    final PayRecordFragment fragment;

    PayRecordRefreshCallback(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<PayRecordList> response) {
        // On success hideLoading runs on every refresh, not only the first one. The indicator is
        // ended at once, while onFail ends it after a 2000 ms delay.
        if (fragment.mFirstLoad) {
            fragment.mFirstLoad = false;
        }
        fragment.hideLoading();
        fragment.mRereshLayout.finishRefresh();//结束刷新

        PayRecordList dataItem = response.data;
        if (dataItem.getListData() == null || dataItem.getListData().size() == 0) {
            fragment.updateEmptyView();
        } else {
            fragment.mDataList.clear();
            fragment.mDataList.addAll(dataItem.getListData());
            fragment.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(ApiException exception) {
        if (fragment.mFirstLoad) {
            fragment.hideLoading();
            fragment.mFirstLoad = false;
        }
        fragment.mRereshLayout.finishRefresh(2000);
        fragment.updateEmptyView();
    }
}
