package com.jalrelor.turtlenew.module.user.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

/**
 * Refresh listener for the news list. Every refresh calls refreshData on the fragment it holds.
 */
class NewsRecordRefreshListener implements d_2{
    final NewsRecordFragment fragment;

    NewsRecordRefreshListener(NewsRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a_(@NonNull j refreshLayout) {
        fragment.refreshData();
    }
}
