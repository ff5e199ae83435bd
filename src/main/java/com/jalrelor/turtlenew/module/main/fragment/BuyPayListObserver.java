/*
 * Fills the buy screen once the payment package list arrives: it flags the first item, hands the
 * list to the adapter, picks the selected package with its price and coupon, may start billing,
 * and then reveals the price and coupon views. A non-empty packageSn on the fragment selects the
 * package with that sn together with the fragment's couponBean. Otherwise each item the server
 * marked default updates the price and coupon. Billing starts only when the pay switch is not "0".
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.entity.PayBean;
import com.jalrelor.turtlenew.entity.PayListBean;

class BuyPayListObserver extends BaseResultCallback<ApiResponse<PayListBean>> {
    final BuyFragment fragment;

    BuyPayListObserver(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(ApiResponse<PayListBean> t) {
        // The size check keeps get(0) from failing on an empty list.
        if (t.data.getmPayList().size() > 0) {
            t.data.getmPayList().get(0).setFirst(true);
        }
        fragment.buyAdapter.addData(t.data.getmPayList());
        if (ObjectUtils.isNotEmpty(fragment.packageSn)) {
            for (int i = 0; i < t.data.getmPayList().size(); i++) {
                // Each item whose sn matches becomes the default, and every other item has its
                // default flag cleared.
                if (t.data.getmPayList().get(i).getSn().equals(fragment.packageSn)) {
                    t.data.getmPayList().get(i).setmDefault("true");
                    fragment.mPayBean = t.data.getmPayList().get(i);
                    fragment.mPayBean.setCouponBean(fragment.couponBean);
                    fragment.packageSn = fragment.couponBean.getSn();
                    fragment.updatePayPrice(fragment.mPayBean);
                    // For example, a coupon whose money is 5 shows as "-¥5", and the label is
                    // marked selected.
                    fragment.mTvCouponNum.setText("-¥" + fragment.couponBean.getMoney());
                    fragment.mTvCouponNum.setSelected(true);
                } else {
                    t.data.getmPayList().get(i).setmDefault("");
                }
            }
        } else {
            for (PayBean payBean : t.data.getmPayList()) {
                // Here the server's flag decides: if several items are marked "true", each one
                // updates the price and coupon in turn and the last one wins.
                if ("true".equals(payBean.getmDefault())) {
                    fragment.updatePayPrice(payBean);
                    fragment.updateCouponNum(payBean);
                }
            }
        }
        if (!"0".equals(AppConfig.getInstance().getPaySwitch())) {
            // The billing helper receives the sn of every package in list order; three packages
            // give a three-element array.
            String[] strings = new String[t.data.getmPayList().size()];
            for (int i = 0; i < t.data.getmPayList().size(); i++) {
                strings[i] = t.data.getmPayList().get(i).getSn();
            }
            fragment.mPayHelper.initBilling(strings);
        }
        // The price and coupon views appear, and loading is hidden, only after the list has been
        // handled.
        fragment.mIvPayText.setVisibility(View.VISIBLE);
        fragment.mRlCoupon.setVisibility(View.VISIBLE);
        fragment.hideLoading();
    }
}
