/*
 * Replaces NewsRecordFragment's list with the page returned by a refresh request. Both outcomes
 * hide the initial loading view only once, guarded by mFirstLoad, and end the refresh indicator
 * after a 2000 ms delay. A non-empty page clears mDataList before adding the new items and
 * notifies mAdapter. An empty page or a failure only refreshes the empty view and leaves mDataList
 * as it was.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import com.jalrelor.turtlenew.entity.NewsList;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class NewsRecordRefreshCallback extends BaseResultCallback<ApiResponse<NewsList>> {
    final NewsRecordFragment fragment;

    NewsRecordRefreshCallback(NewsRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<NewsList> response) {
        if(fragment.mFirstLoad) {
            fragment.hideLoading();
            fragment.mFirstLoad = false;
        }

        fragment.mRereshLayout.finishRefresh(2000);

        NewsList dataItem = response.data;
        if (dataItem.getNewsBean() == null || dataItem.getNewsBean().size() == 0) {
            fragment.updateEmptyView();
        } else {
            fragment.mDataList.clear();
            fragment.mDataList.addAll(dataItem.getNewsBean());
            fragment.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(ApiException exception) {
        if(fragment.mFirstLoad) {
            fragment.hideLoading();
            fragment.mFirstLoad = false;
        }
        fragment.mRereshLayout.finishRefresh(2000);
        fragment.updateEmptyView();
    }
}
