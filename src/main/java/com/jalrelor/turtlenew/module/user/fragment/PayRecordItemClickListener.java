/*
 * Opens the order-detail screen for a tapped pay-record row and passes the record at that
 * position. The adapter and view arguments are ignored; the record comes from fragment.mAdapter.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;

class PayRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    final PayRecordFragment fragment;

    PayRecordItemClickListener(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Navigator.startProfilePageWithRecord(fragment.getActivity(), Screen.ORDER_DETAIL, fragment.mAdapter.getItem(position));
    }
}
