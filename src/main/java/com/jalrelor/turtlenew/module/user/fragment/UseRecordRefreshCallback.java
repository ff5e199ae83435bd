package com.jalrelor.turtlenew.module.user.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.UseRecordList;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * The first page of the use records: it replaces the list.
 */
class UseRecordRefreshCallback extends BaseResultCallback<ApiResponse<UseRecordList>> {
    final UseRecordFragment fragment;

    UseRecordRefreshCallback(UseRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<UseRecordList> response) {
        // Runs first, so the spinner and the first-load loading end whatever the answer holds.
        finish();
        fragment.mDataList.clear();
        fragment.mDataList.addAll(response.data.getRecords());
        fragment.mAdapter.notifyDataSetChanged();
        fragment.updateEmptyView();
    }

    @Override
    public void onFail(ApiException exception) {
        // A failure keeps the old list and only updates the empty view.
        finish();
        fragment.updateEmptyView();
    }

    /**
     * hideLoading runs once, for the loading lazyLoad showed. Later pulls only end the refresh
     * header.
     */
    private void finish() {
        if (fragment.mFirstLoad) {
            fragment.hideLoading();
            fragment.mFirstLoad = false;
        }
        fragment.mRereshLayout.finishRefresh(2000);
    }
}
