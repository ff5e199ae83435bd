package com.jalrelor.turtlenew.module.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.PayBean;

/**
 * Package tiles: name, days and price; the one chosen (mDefault "true") is marked.
 */
public class BuyAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {

    public BuyAdapter() {
        super(R.layout.item_buy);
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // At most one item is marked "true" and the rest get ""; an out-of-range position
            // leaves none marked.
            getData().get(i).setmDefault(i == position ? "true" : "");
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_day, item.getDay() + "天")
                .setText(R.id.tv_price, "¥" + item.getPayPrice());
        // The selected state drives the tile's drawable states; any mDefault other than "true"
        // draws unselected.
        helper.itemView.setSelected("true".equals(item.getmDefault()));
    }
}
