package com.jalrelor.turtlenew.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.UseRecordBean;

import java.util.List;

/**
 * Use record rows: line and time.
 */
public class UseRecordAdapter extends BaseQuickAdapter<UseRecordBean, BaseViewHolder> {

    public UseRecordAdapter(List<UseRecordBean> data) {
        super(R.layout.item_use_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseRecordBean item) {
        // item_use_record must hold tv_name and tv_time. The line name goes into tv_name.
        helper.setText(R.id.tv_name, item.getLineName())
                .setText(R.id.tv_time, item.getTime());
    }
}
