package com.jalrelor.turtlenew.module.user.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.UseRecordList;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * The next page of the use records: it is added to the list, and the page advances when it
 * brings items.
 */
class UseRecordLoadMoreCallback extends BaseResultCallback<ApiResponse<UseRecordList>> {
    final UseRecordFragment fragment;

    UseRecordLoadMoreCallback(UseRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<UseRecordList> response) {
        // Ends the load-more spinner, 2000 ms later, on success and failure alike.
        fragment.mRereshLayout.finishLoadMore(2000);
        // An empty page leaves mPage as it is, so the next load-more asks for the same page again.
        if (!response.data.getRecords().isEmpty()) {
            fragment.mPage += 1;
            fragment.mDataList.addAll(response.data.getRecords());
            fragment.mAdapter.notifyDataSetChanged();
        }
        fragment.updateEmptyView();
    }

    @Override
    public void onFail(ApiException exception) {
        fragment.mRereshLayout.finishLoadMore(2000);
    }
}
