package com.jalrelor.turtlenew.module.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.entity.PayRecordBean;

/**
 * One purchase in full.
 */
public class PayRecordDetailFragment extends BaseTitleFragment {

    public static PayRecordDetailFragment newInstance(PayRecordBean record) {
        Bundle args = new Bundle();
        // Stored under "order_detail", the key initView reads. PayRecordBean must stay
        // Serializable for putSerializable.
        args.putSerializable("order_detail", record);
        PayRecordDetailFragment fragment = new PayRecordDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pay_record_detail;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_order_detail);
        // Status "1" shows paid and anything else unpaid, as in the list. The price gets a "¥"
        // prefix as received.
        PayRecordBean record = (PayRecordBean) getArguments().getSerializable("order_detail");
        ((TextView) view.findViewById(R.id.tv_name)).setText(record.getName());
        ((TextView) view.findViewById(R.id.tv_order)).setText(record.getOrderSn());
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + record.getPrice());
        ((TextView) view.findViewById(R.id.tv_pay_type)).setText(record.getPayType());
        ((TextView) view.findViewById(R.id.tv_time)).setText(record.getTime());
        ((TextView) view.findViewById(R.id.tv_status)).setText("1".equals(record.getStatus()) ? R.string.t_paid : R.string.t_unpaid);
    }
}
