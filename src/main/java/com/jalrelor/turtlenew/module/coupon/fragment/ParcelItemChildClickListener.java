/*
 * Handles clicks on child views inside parcel list rows and picks the action by view id. The copy
 * icon puts the row's parcel code on the system clipboard and shows a success toast. The
 * description text flips the item's click flag. Clicks on any other child view do nothing.
 */
package com.jalrelor.turtlenew.module.coupon.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.ParcelBean;
import com.jalrelor.turtlenew.util.ToastUtil;

class ParcelItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

  final ParcelListFragment fragment;

  ParcelItemChildClickListener(ParcelListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.iv_copy) {
      ClipboardManager cm = (ClipboardManager) fragment.getActivity().getSystemService(
          Context.CLIPBOARD_SERVICE);
      //noinspection ConstantConditions
      ClipData mClipData = ClipData.newPlainText("copy from demo",
          fragment.parcelList.get(position).getCode());
      cm.setPrimaryClip(mClipData);
      ToastUtil.show("复制成功");
    } else if (view.getId() == R.id.tv_des) {
      // After the flag is flipped, notifyItemChanged rebinds only this row rather than the whole
      // list.
      fragment.parcelAdapter.getItem(position).setClick(!fragment.parcelAdapter.getItem(position).isClick());
      fragment.parcelAdapter.notifyItemChanged(position);
    }
  }
}
