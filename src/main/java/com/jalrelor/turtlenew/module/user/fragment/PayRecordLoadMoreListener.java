package com.jalrelor.turtlenew.module.user.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * Load-more listener for the pay records. Every trigger calls loadMoreData on the fragment it
 * holds.
 */
class PayRecordLoadMoreListener implements b_2{
    final PayRecordFragment fragment;

    PayRecordLoadMoreListener(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull j refreshLayout) {
        fragment.loadMoreData();
    }
}
