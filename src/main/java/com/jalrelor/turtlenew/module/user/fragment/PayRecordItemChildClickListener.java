/*
 * Routes a tap on a child view of a pay-record row by that record's pay type: the four listed
 * types resume payment through fragment.mPayHelper, and any other type opens the pay-package
 * screen.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;

class PayRecordItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener{
    final PayRecordFragment fragment;

    PayRecordItemChildClickListener(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String payType = fragment.mAdapter.getItem(position).getPayType();
        // A switch on a null String throws NullPointerException, so getPayType must not return
        // null. The first two cases have no break and fall through, so they mark the payment as
        // started and then resume it like the next two.
        switch (payType){
            case "wechat_app":
            case "alipay_jump":{
                fragment.setPayStarted(true);
            }
            case "google_pay":
            case "wechat_h5":{
                fragment.mPayHelper.resumePay(fragment.mAdapter.getItem(position));
                break;
            }
            default:{
                Navigator.startProfilePage(fragment.getActivity(), Screen.PAY_PACKAGE);
                break;
            }
        }
    }
}
