/*
 * Receives the product order response and passes its inner data to the fragment's UnionPay flow.
 * On failure the base handling runs first, then the fragment's loading indicator is dismissed.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.entity.PayQMBean;

class BuyProductObserver extends BaseResultCallback<ApiResponse<PayQMBean>> {
    final BuyFragment fragment;

    BuyProductObserver(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(ApiResponse<PayQMBean> t) {
        fragment.payByUnionPay(t.data.getData());
    }

    @Override
    public void onFail(ApiException e) {
        super.onFail(e);
        fragment.dismissLoading();
    }
}
