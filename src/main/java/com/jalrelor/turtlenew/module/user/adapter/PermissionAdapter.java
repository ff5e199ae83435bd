package com.jalrelor.turtlenew.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.PermissionEntity;

import java.util.List;

/**
 * A permission's picture over its name.
 */
public class PermissionAdapter extends BaseQuickAdapter<PermissionEntity, BaseViewHolder> {

    public PermissionAdapter(List<PermissionEntity> data) {
        super(R.layout.item_permission, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionEntity item) {
        // getImg must be a drawable resource id, as it goes straight to setImageResource.
        helper.setImageResource(R.id.iv_img, item.getImg()).setText(R.id.tv_name, item.getName());
    }
}
