/*
 * Handles a tap on a purchase option by making it the only selected item and refreshing the
 * fragment's price and coupon display.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrelor.turtlenew.entity.PayBean;

class BuyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final BuyFragment fragment;

  BuyItemClickListener(BuyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Clears the mark on every item first, so only the tapped one ends up marked "true".
    for (PayBean data : fragment.buyAdapter.getData()) {
      data.setmDefault("");
    }
    ((PayBean)(fragment.buyAdapter.getItem(position))).setmDefault("true");
    PayBean payBean = (PayBean) fragment.buyAdapter.getItem(position);
    // The coupon is dropped before the price and coupon updates, so both work on this option
    // without one.
    payBean.setCouponBean(null);
    fragment.updatePayPrice(payBean);
    fragment.updateCouponNum(payBean);
    fragment.packageSn = "";
    // Several rows changed, so the whole list is redrawn rather than one item.
    fragment.buyAdapter.notifyDataSetChanged();
  }
}
