package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;

/**
 * A tap on the row itself opens the order detail page for the item at that position in the
 * fragment's adapter.
 */
class PayRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    final PayRecordFragment fragment;

    PayRecordItemClickListener(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Navigator.startProfilePageWithRecord(fragment.getActivity(), Screen.ORDER_DETAIL, fragment.mAdapter.getItem(i));
    }
}
