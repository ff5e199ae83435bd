package com.jalrelor.turtlenew.module.user.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

/**
 * Refresh listener for the pay records. Every refresh calls refreshData on the fragment it holds.
 */
class PayRecordRefreshListener implements d_2{
    final PayRecordFragment fragment;

    PayRecordRefreshListener(PayRecordFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void a_(@NonNull j refreshLayout) {
        fragment.refreshData();
    }
}
