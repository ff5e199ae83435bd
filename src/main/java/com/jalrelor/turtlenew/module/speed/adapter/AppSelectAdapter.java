package com.jalrelor.turtlenew.module.speed.adapter;

import android.content.pm.ResolveInfo;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrelor.turtlenew.R;

import java.util.List;
import java.util.Set;

/**
 * The device's apps, each with a check for going through the VPN.
 */
public class AppSelectAdapter extends BaseQuickAdapter<ResolveInfo, BaseViewHolder> {
    /**
     * This is the caller's set, not a copy. Ticking a box adds to it or removes from it directly.
     */
    private final Set<String> checked;

    public AppSelectAdapter(List<ResolveInfo> apps, Set<String> checked) {
        super(R.layout.item_app_select, apps);
        this.checked = checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResolveInfo item) {
        String packageName = item.activityInfo.packageName;
        CheckBox check = helper.getView(R.id.cb_app);
        // The old listener is removed before setChecked. Otherwise a recycled row's listener would
        // edit the set for its previous app.
        check.setOnCheckedChangeListener(null);
        check.setText(item.loadLabel(check.getContext().getPackageManager()));
        check.setChecked(checked.contains(packageName));
        // The new listener captures this row's packageName.
        check.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                checked.add(packageName);
            } else {
                checked.remove(packageName);
            }
        });
    }
}
