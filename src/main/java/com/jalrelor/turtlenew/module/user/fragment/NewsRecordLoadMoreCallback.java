/*
 * Appends the next page of news records to NewsRecordFragment after a load-more request. Every
 * path ends the load-more indicator after a 2000 ms delay and refreshes the empty view. Only a
 * non-empty page advances mPage, adds to mDataList and notifies mAdapter, so an empty page or a
 * failure leaves mPage unchanged.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import com.jalrelor.turtlenew.entity.NewsList;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class NewsRecordLoadMoreCallback extends BaseResultCallback<ApiResponse<NewsList>> {
    final NewsRecordFragment fragment;

    NewsRecordLoadMoreCallback(NewsRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<NewsList> response) {
        fragment.mRereshLayout.finishLoadMore(2000);

        // The reply must carry a NewsList object; only its item list may be null or empty, and
        // both count as no more data.
        NewsList dataItem = response.data;
        if (dataItem.getNewsBean() == null || dataItem.getNewsBean().size() == 0) {
            fragment.updateEmptyView();
        } else {
            //加载成功，页码加一
            fragment.mPage += 1;
            fragment.mDataList.addAll(dataItem.getNewsBean());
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
