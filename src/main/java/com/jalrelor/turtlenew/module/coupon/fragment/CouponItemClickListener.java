/*
 * Handles taps on coupon rows in a CouponListTitleFragment and keeps the adapter's selected sn in
 * step with what it posts on the default EventBus. Tapping the coupon that is already selected
 * clears the selection, posts a CouponBean whose sn is empty, and closes the fragment. Tapping any
 * other coupon selects it. When that coupon's status is 1, it is tagged with the fragment's
 * package sn and type, posted, and the fragment is closed.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrelor.turtlenew.entity.CouponBean;

import org.greenrobot.eventbus.EventBus;

class CouponItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  final CouponListTitleFragment fragment;

  CouponItemClickListener(CouponListTitleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View v, int position) {

    CouponBean bean = (CouponBean) fragment.couponList.get(position);

    //点中的是已经选中的优惠券  取消优惠券选中
    if (fragment.couponAdapter.getSelectedSn().equals(bean.getSn())) {
      fragment.couponAdapter.setSelectedSn("");
      //发送空事件取消选择
      CouponBean empty = new CouponBean();
      empty.setSn("");
      EventBus.getDefault().post(empty);
      fragment.close();
    } else {
      //设置选中优惠券的sn
      fragment.couponAdapter.setSelectedSn(bean.getSn());
      //状态为1的优惠券才发送事件并关闭
      if (bean.getStatus() == 1) {
        if (ObjectUtils.isNotEmpty(bean)) {
          bean.setPackSn(fragment.packageSn);
          bean.setType(fragment.type);
          EventBus.getDefault().post(bean);
          fragment.close();
        }
      }
    }
  }
}
