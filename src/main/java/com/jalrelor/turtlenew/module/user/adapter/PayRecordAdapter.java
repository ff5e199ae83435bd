package com.jalrelor.turtlenew.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.PayRecordBean;

import java.util.List;

/**
 * Purchase rows: package, price, time and state; an unpaid one offers to pay again.
 */
public class PayRecordAdapter extends BaseQuickAdapter<PayRecordBean, BaseViewHolder> {

    public PayRecordAdapter(List<PayRecordBean> data) {
        super(R.layout.item_pay_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordBean item) {
        // Only status "1" counts as paid. Any other value, null included, shows unpaid and the pay
        // button.
        boolean paid = "1".equals(item.getStatus());
        // Clicks on tv_pay go to the adapter's child click listener. The price is shown as
        // received, so "30" becomes "¥30".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_status, paid ? R.string.t_paid : R.string.t_unpaid)
                .setVisible(R.id.tv_pay, !paid)
                .addOnClickListener(R.id.tv_pay);
    }
}
