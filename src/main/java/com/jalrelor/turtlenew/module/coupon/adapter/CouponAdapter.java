package com.jalrelor.turtlenew.module.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.CouponBean;

import java.util.List;

/**
 * Coupon rows: money off, name and end; the chosen one is marked, unusable ones greyed.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * Never null, because setSelectedSn maps null to "", so the equals call in convert cannot
     * throw.
     */
    private String selectedSn = "";

    public CouponAdapter(List<CouponBean> data) {
        super(R.layout.item_coupon, data);
    }

    public String getSelectedSn() {
        return selectedSn;
    }

    public void setSelectedSn(String selectedSn) {
        this.selectedSn = selectedSn == null ? "" : selectedSn;
        // Redraws every row, since the previously marked row is not tracked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_money, "¥" + item.getMoney())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getExpireTime())
                .setVisible(R.id.iv_select, selectedSn.equals(item.getSn()));
        // Status 1 draws at full opacity; any other status draws at 40% alpha.
        helper.itemView.setAlpha(item.getStatus() == 1 ? 1f : 0.4f);
    }
}
