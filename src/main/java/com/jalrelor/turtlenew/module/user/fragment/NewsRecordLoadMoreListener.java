/*
 * Passes the refresh layout's load-more gesture to NewsRecordFragment.loadMoreData; the
 * RefreshLayout argument is ignored, so the fragment alone decides what to load.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class NewsRecordLoadMoreListener implements OnLoadMoreListener{
    final NewsRecordFragment fragment;

    NewsRecordLoadMoreListener(NewsRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadMoreData();
    }
}
