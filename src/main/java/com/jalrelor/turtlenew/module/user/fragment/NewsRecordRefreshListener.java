/*
 * Passes the refresh layout's pull-to-refresh gesture to NewsRecordFragment.refreshData; the
 * RefreshLayout argument is ignored, so the fragment alone decides what to reload.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class NewsRecordRefreshListener implements OnRefreshListener{
    final NewsRecordFragment fragment;

    NewsRecordRefreshListener(NewsRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.refreshData();
    }
}
