package com.jalrelor.turtlenew.module.coupon.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.ParcelBean;

import java.util.List;

/**
 * Gift-pack rows: the code, with a copy button, and a description that opens on a tap.
 */
public class ParcelAdapter extends BaseQuickAdapter<ParcelBean, BaseViewHolder> {

    public ParcelAdapter(List<ParcelBean> data) {
        super(R.layout.item_parcel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParcelBean item) {
        helper.setText(R.id.tv_code, item.getCode())
                .setText(R.id.tv_des_content, item.getDes())
                .addOnClickListener(R.id.iv_copy, R.id.tv_des);
        // The description shows only while the item's click flag is set; GONE also frees its space
        // when it is collapsed.
        helper.getView(R.id.tv_des_content).setVisibility(item.isClick() ? View.VISIBLE : View.GONE);
    }
}
